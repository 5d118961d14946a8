/*
 * Returns the text after the last slash, or the whole path if there is none.
 */
package com.belvivia.www.belvivia.common.util;

public class FileUtils {

    /**
     * 从路径中取文件名
     */
    public static String getFileName(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}

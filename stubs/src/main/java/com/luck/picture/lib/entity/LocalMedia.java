// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for android.support): written from the app's calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** A picked image, as a local file path. */
public class LocalMedia implements Serializable {

    private String path;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** This stand-in does not compress: the image stays at getPath(). */
    public boolean isCompressed() {
        return false;
    }

    /**
     * Always null here, while the library fills it after compressing.
     */
    public String getCompressPath() {
        return null;
    }
}

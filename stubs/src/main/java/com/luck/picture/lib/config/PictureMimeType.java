// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for android.support): written from the app's calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    private PictureMimeType() {
    }
}

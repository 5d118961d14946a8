// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for android.support): written from the app's calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int TYPE_IMAGE = 1;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** Result-intent extra holding the ArrayList<LocalMedia> (see PictureSelector.putIntentResult). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}

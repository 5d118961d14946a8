// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for android.support): written from the app's calls.
package com.luck.picture.lib;

import com.luck.picture.lib.config.PictureConfig;

/** The chained settings; only single/multiple choice and the count limit matter here. */
public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final boolean mCamera;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private int mMaxSelectNum = 9;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        mSelector = selector;
        mCamera = camera;
    }

    public PictureSelectionModel selectionMode(int mode) {
        mSelectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** The system picker decides whether it offers the camera. */
    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    /** No compression here (LocalMedia.isCompressed() is false). */
    public PictureSelectionModel compress(boolean enable) {
        return this;
    }

    /**
     * This and the next three setters ignore their argument; the library applies each to its own
     * picker.
     */
    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        return this;
    }

    /** No cropping here. */
    public PictureSelectionModel cropWH(int width, int height) {
        return this;
    }

    /** Starts the system picker (or camera); the images come back to onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        boolean multiple = mSelectionMode == PictureConfig.MULTIPLE;
        mSelector.start(mCamera, multiple, multiple ? mMaxSelectNum : 1, requestCode);
    }
}

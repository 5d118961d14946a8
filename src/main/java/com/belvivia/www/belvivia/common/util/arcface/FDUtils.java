/*
 * Runs face detection on a photo on an IO thread and delivers the outcome to the subscriber on the
 * main thread. Exactly one face yields an empty ResultBean; zero or several faces end the stream
 * with a BaseException.
 */
package com.belvivia.www.belvivia.common.util.arcface;

import com.arcsoft.face.FaceEngine;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 人脸检测(虹软ArcFace): 照片中须有且只有一张人脸, 否则以BaseException回调onError
 */
public class FDUtils {

    private static final int CODE_FACE_FAIL = 0;

    public static void checkFace(final String imagePath, ErrorHandlerSubscriber<ResultBean> subscriber) {
        Observable.fromCallable(() -> {
            int faceCount = new FaceEngine().detectFaces(imagePath);
            // Both failures share one code and differ only in message, so the subscriber must read
            // the message to tell them apart.
            if (faceCount == 0) {
                throw new BaseException(CODE_FACE_FAIL, "未检测到人脸");
            }
            if (faceCount > 1) {
                throw new BaseException(CODE_FACE_FAIL, "检测到多张人脸");
            }
            return new ResultBean();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}

/*
 * Opens the PictureSelector gallery or camera for images, from either a Fragment or an Activity,
 * and reads the chosen image path from the result. Each entry point builds a selection model and
 * passes it to selectorConfig. That method applies the shared options and launches with
 * PictureConfig.CHOOSE_REQUEST, so the result must be handled in onActivityResult for that request
 * code and passed to getImagePath.
 */
package com.belvivia.www.belvivia.common.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PicSelectUtil {
    /**
     * 启动相册选择，直接调用Fragment内部方法完成启动
     */
    public static void gotoSelector(Fragment fragment, int maxNum){
        PictureSelectionModel selectionModel = PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage());//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        selectorConfig(selectionModel, maxNum);
    }

    /**
     * 启动相册选择，通过Activity完成启动
     */
    public static void gotoSelector(Activity activity, int maxNum){
        PictureSelectionModel selectionModel = PictureSelector.create(activity).openGallery(PictureMimeType.ofImage());//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        selectorConfig(selectionModel, maxNum);
    }

    /**
     * 去拍照
     * @param fragment
     */
    public static void goToCamera(Fragment fragment){
        PictureSelectionModel selectionModel = PictureSelector.create(fragment).openCamera(PictureMimeType.ofImage());//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        // Camera capture always uses a limit of 1, which selectorConfig turns into
        // single-selection mode.
        selectorConfig(selectionModel, 1);
    }

    public static void goToCamera(Activity activity){
        PictureSelectionModel selectionModel = PictureSelector.create(activity).openCamera(PictureMimeType.ofImage());//全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        selectorConfig(selectionModel, 1);
    }

    /**
     * 相册选择设置
     * @param selectionModel
     */
    private static void selectorConfig(PictureSelectionModel selectionModel, int maxSelectNum){
        // A maxSelectNum of 1 selects single mode with no count limit set. Any other value, for
        // example 9, selects multiple mode capped at 9; values below 1 also take the multiple
        // branch.
        if(maxSelectNum == 1){
            selectionModel.selectionMode(PictureConfig.SINGLE);
        }else {
            selectionModel
                    .selectionMode(PictureConfig.MULTIPLE)// 单选or多选
                    .maxSelectNum(maxSelectNum);// 最大图片选择数量
        }
        selectionModel.isCamera(false)// 是否显示拍照按钮
                .compress(true)//是否压缩
                .previewImage(false)// 是否可预览图片 true or false
                .imageSpanCount(3)// 每行显示个数
                .minimumCompressSize(1024)// 小于1024kb的图片不压缩
                .synOrAsy(true)//同步true或异步false压缩
                .cropWH(1080,1920)// 裁剪宽高比，设置如果大于图片本身宽高则无效
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 获取压缩或原图地址,看压缩设置isCompressed
     * @return
     */
    public static String getImagePath(Intent data){
        String imagePath;
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        // Only the first selected item is read, so the result list must be non-empty; with
        // multiple selection the remaining items are ignored.
        LocalMedia media = list.get(0);
        // Returns the compressed file path when compression ran for this item, otherwise the
        // original path.
        if(media.isCompressed()){
            imagePath = media.getCompressPath();
        }else{
            imagePath = media.getPath();
        }
        return imagePath;
    }
}

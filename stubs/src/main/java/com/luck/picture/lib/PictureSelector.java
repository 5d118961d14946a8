// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served for android.support): written from the app's calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images through the system: ACTION_GET_CONTENT for the gallery, ACTION_IMAGE_CAPTURE for the camera
 * (full size through the app's "<package>.fileprovider" if it covers the cache dir, else the camera's thumbnail).
 * obtainMultipleResult copies what comes back into cache files and returns their paths.
 */
public class PictureSelector {

    private static Context sAppContext;
    private static String sCameraPath;
    private static int sMaxSelectNum = 1;
    private final Activity mActivity;
    private final Fragment mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Images only (the app passes PictureMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    /**
     * The mimeType is ignored and only a still image is captured, whereas the library's openCamera
     * records video when asked for ofVideo().
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    void start(boolean camera, boolean multiple, int maxSelectNum, int requestCode) {
        Intent intent;
        sMaxSelectNum = maxSelectNum;
        sCameraPath = null;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(sAppContext.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            try {
                Uri uri = FileProvider.getUriForFile(sAppContext, sAppContext.getPackageName() + ".fileprovider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sCameraPath = file.getPath();
            } catch (RuntimeException e) {
                // no such provider: the camera hands back a thumbnail in the result
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        }
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, requestCode);
        } else {
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /** A result intent carrying these images, as obtainMultipleResult reads it. */
    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null && data.hasExtra(PictureConfig.EXTRA_RESULT_SELECTION)) {
            return (List<LocalMedia>) data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        }
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            // Items past the limit are dropped without notice, since the system picker does not
            // hold to the count as the library's own picker does.
            for (int i = 0; i < clip.getItemCount() && result.size() < sMaxSelectNum; i++) {
                addFile(result, clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            addFile(result, data.getData());
        } else if (sCameraPath != null && new File(sCameraPath).length() > 0) {
            addPath(result, sCameraPath);
        } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            File file = newCacheFile();
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
                addPath(result, file.getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static void addFile(List<LocalMedia> result, Uri uri) {
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            addPath(result, uri.getPath());
            return;
        }
        // Content URIs are copied into new cache files, so the returned paths point at those
        // copies rather than at the media's own location as in the library.
        File file = newCacheFile();
        try (InputStream in = sAppContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            addPath(result, file.getPath());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static File newCacheFile() {
        return new File(sAppContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
    }

    private static void addPath(List<LocalMedia> result, String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        result.add(media);
    }
}

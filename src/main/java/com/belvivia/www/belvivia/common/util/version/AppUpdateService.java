/*
 * Downloads an APK with OkHttp, writes it to a cache directory and opens the system installer for
 * it. The network callback runs off the main thread, so both the failure toast and the install
 * intent are posted to a main-looper Handler. HTTP errors and write failures take the same failure
 * path.
 */
package com.belvivia.www.belvivia.common.util.version;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.belvivia.www.belvivia.common.widget.RxToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 后台下载新版本APK到应用缓存目录, 下载完成后交给系统安装器
 */
public class AppUpdateService {

    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final String APK_NAME = "update.apk";

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public AppUpdateService(Context context) {
        // The application context outlives any activity, so a slow download does not keep the
        // caller's activity alive. It is also why install must add FLAG_ACTIVITY_NEW_TASK.
        mContext = context.getApplicationContext();
    }

    public void downloadAndInstall(String apkUrl) {
        Request request = new Request.Builder().url(apkUrl).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mMainHandler.post(() -> RxToast.error("下载失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        // Non-2xx statuses become an IOException, so they reach the catch below
                        // and show the same toast as network errors.
                        throw new IOException("HTTP " + response.code());
                    }
                    File apk = save(response.body().byteStream());
                    mMainHandler.post(() -> install(apk));
                } catch (IOException e) {
                    onFailure(call, e);
                } finally {
                    // Closing the response releases the body stream and connection whether saving
                    // succeeded or failed.
                    response.close();
                }
            }
        });
    }

    private File save(InputStream in) throws IOException {
        // External cache is preferred, with internal cache used when external storage is
        // unavailable. The file name is fixed, so each download overwrites the previous one.
        File dir = mContext.getExternalCacheDir() != null ? mContext.getExternalCacheDir() : mContext.getCacheDir();
        File apk = new File(dir, APK_NAME);
        try (OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return apk;
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0起不能把file://交给其他应用
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", apk);
            // Lets the installer read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_MIME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}

/*
 * Asks for Android runtime permissions and reports one yes/no answer to an optional RxJava
 * Consumer. If every permission is already held, the answer is true at once. Otherwise a
 * FragmentActivity gets a view-less RequestFragment, which asks the system, removes itself and
 * passes on whether all permissions were granted. Other activities get a plain system request and
 * an immediate false.
 */
package com.belvivia.www.belvivia.common.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import io.reactivex.functions.Consumer;

/**
 * 运行时权限: 已授予直接回调true, 否则弹出系统申请框, 结果(是否全部授予)回调给consumer
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 0x5e;
    private static final String TAG = "PermissionUtils";

    public static void checkWriteStorage(Activity activity) {
        // With a null consumer the prompt still appears if needed, but the outcome is not
        // reported.
        request(activity, null, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void checkWriteStorage(Activity activity, Consumer<Boolean> consumer) {
        request(activity, consumer, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void checkPhoneState(Activity activity, Consumer<Boolean> consumer) {
        request(activity, consumer, Manifest.permission.READ_PHONE_STATE);
    }

    public static void checkCallPhone(Activity activity, Consumer<Boolean> consumer) {
        request(activity, consumer, Manifest.permission.CALL_PHONE);
    }

    private static void request(Activity activity, Consumer<Boolean> consumer, String... permissions) {
        // Starts true and ANDs in each check, so one missing permission gives false; an empty list
        // counts as granted.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            accept(consumer, true);
        } else if (activity instanceof FragmentActivity) {
            RequestFragment fragment = new RequestFragment();
            fragment.mPermissions = permissions;
            fragment.mConsumer = consumer;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, TAG).commitAllowingStateLoss();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            // The dialog's outcome never reaches the consumer on this path; it receives false
            // before the user answers.
            accept(consumer, false);
        }
    }

    private static void accept(Consumer<Boolean> consumer, boolean granted) {
        if (consumer == null) {
            return;
        }
        // Consumer.accept declares a checked Exception, so any failure is rethrown unchecked.
        try {
            consumer.accept(granted);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 无界面Fragment, 用来接收申请结果
     */
    public static class RequestFragment extends Fragment {
        String[] mPermissions;
        Consumer<Boolean> mConsumer;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment re-created by the system comes back through the no-arg constructor with
            // these fields null, so it removes itself without asking or reporting.
            if (mPermissions == null) {
                remove();
            } else {
                requestPermissions(mPermissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, which the system sends when a request is interrupted, counts
            // as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // Removal is scheduled before the consumer runs, so it still happens if the consumer
            // throws.
            remove();
            accept(mConsumer, granted);
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}

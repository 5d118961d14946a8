/*
 * Shows and hides a single reusable loading dialog, tied to the context given at construction,
 * that touches outside it cannot close.
 */
package com.belvivia.www.belvivia.common.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载框的显示与关闭
 */
public class ProgressDialogHandler {

    private Context mContext;
    private ProgressDialog mDialog;

    public ProgressDialogHandler(Context context) {
        mContext = context;
    }

    public void showProgressDialog() {
        // A ProgressDialog needs a live Activity window; with any other context, or an activity
        // that is finishing, the call does nothing.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage("加载中...");
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated show calls reuse the same dialog instead of stacking several.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}

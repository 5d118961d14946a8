/*
 * Alert with a title, a message and cancel/confirm buttons, whose text and handlers are set
 * through chainable setters before showing. Both buttons route through click: a registered
 * listener receives the dialog and decides whether to dismiss it, while an unset listener just
 * closes it. The cancel button and its divider can be hidden together to leave a single-button
 * alert.
 */
package com.belvivia.www.belvivia.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.util.CommonUtil;

/**
 * 标题 + 内容 + 取消/确定 两个按钮的对话框, 按钮监听为空时点击即关闭
 */
public class CustomDialog extends Dialog {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private View mBtnSplit;
    private OnCustomClickListener mCancelListener;
    private OnCustomClickListener mConfirmListener;

    public CustomDialog(Context context) {
        super(context, R.style.alert_dialog);
        setContentView(R.layout.custom_dialog);
        // Width is 80% of the screen width, for example 864 px on a 1080 px screen; height wraps
        // the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvTitle = findViewById(R.id.dialog_title);
        mTvContent = findViewById(R.id.dialog_content);
        mTvCancel = findViewById(R.id.dialog_cancel);
        mTvConfirm = findViewById(R.id.dialog_confirm);
        mBtnSplit = findViewById(R.id.dialog_btn_split);
        CommonUtil.setTextColor(mTvConfirm, R.color.colorAccent);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(mCancelListener);
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(mConfirmListener);
            }
        });
    }

    private void click(OnCustomClickListener listener) {
        if (listener != null) {
            // The dialog stays open here; the listener must call dismiss itself if it wants the
            // dialog closed.
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public CustomDialog setTitleText(String title) {
        mTvTitle.setText(title);
        // Empty or null titles collapse the title view, so message-only dialogs leave no blank
        // space.
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog setContentText(String content) {
        mTvContent.setText(content);
        return this;
    }

    public CustomDialog setCancelText(String text) {
        mTvCancel.setText(text);
        return this;
    }

    public CustomDialog setConfirmText(String text) {
        mTvConfirm.setText(text);
        return this;
    }

    public CustomDialog setCancelClickListener(OnCustomClickListener listener) {
        mCancelListener = listener;
        return this;
    }

    public CustomDialog setConfirmClickListener(OnCustomClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    /**
     * Unlike the setters this returns nothing, so it cannot sit in a setter chain.
     */
    public void setCancelVisible(boolean visible) {
        mTvCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBtnSplit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface OnCustomClickListener {
        void onClick(CustomDialog customDialog);
    }
}

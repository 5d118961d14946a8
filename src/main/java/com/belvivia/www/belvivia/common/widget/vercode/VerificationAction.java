/*
 * Contract for a verification-code input: callers register one listener that hears each text
 * change and also the moment the code is fully entered.
 */
package com.belvivia.www.belvivia.common.widget.vercode;

/**
 * 验证码输入框的行为
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {

        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}

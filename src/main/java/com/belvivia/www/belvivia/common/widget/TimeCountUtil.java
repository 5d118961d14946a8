/*
 * Counts down on a TextView, keeping it disabled and showing the remaining seconds through a
 * format string resource on each tick. When the countdown ends, it re-enables the view and shows
 * the enabled text. The caller must call start() to begin. Both texts are looked up through the
 * application's resources each time they are shown.
 */
package com.belvivia.www.belvivia.common.widget;

import android.os.CountDownTimer;
import android.support.annotation.StringRes;
import android.widget.TextView;

import com.belvivia.www.belvivia.MyApplication;
import com.belvivia.www.belvivia.R;

public class TimeCountUtil extends CountDownTimer {
    private int disableTextResId;
    private int enabledTextResId;

    private TextView mButton;//按钮

    private final static int TOTAL = 60000;//总时间60秒
    private final static int INTERVAL = 1000;//间隔一秒

    public TimeCountUtil(TextView button, long millisInFuture, long countDownInterval) {
        //参数依次为总时长,以及倒计时的间隔
        super(millisInFuture, countDownInterval);
        this.disableTextResId=R.string.common_sms_time_count_format;
        this.enabledTextResId=R.string.common_get_sms;
        mButton = button;
    }


    public TimeCountUtil(TextView button) {
        //参数依次为总时长,以及倒计时的间隔
        super(TOTAL, INTERVAL);
        this.disableTextResId=R.string.common_sms_time_count_format;
        this.enabledTextResId=R.string.common_get_sms;
        mButton = button;
    }

    /**
     * The disabled text resource must take the remaining seconds as its format argument.
     */
    public TimeCountUtil(TextView button,@StringRes int enabledTextResId,@StringRes int disableTextResId) {
        super(TOTAL, INTERVAL);
        this.disableTextResId=disableTextResId;
        this.enabledTextResId=enabledTextResId;
        mButton = button;
    }



    @Override
    public void onTick(long millisUntilFinished) {
        // The view is disabled again on every tick, so a click cannot get through mid-countdown.
        mButton.setEnabled(false);//设置不能点击
        // Integer division by the fixed INTERVAL gives whole seconds even when a custom
        // countDownInterval was passed, e.g. 42500 ms shows as 42.
        String showText= MyApplication.get().getResources().getString(disableTextResId,millisUntilFinished/INTERVAL);
        mButton.setText(showText);
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);//恢复可点击
        mButton.setText(MyApplication.get().getResources().getString(enabledTextResId));//恢复按钮原有的文字
    }
}

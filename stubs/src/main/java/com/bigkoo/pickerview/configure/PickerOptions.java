// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): written from the app's calls.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What the builders collect for the picker views. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public String titleText;
    public String cancelText = "取消";
    public String submitText = "确定";
    public int cancelColor;
    public int submitColor;
    public boolean outSideCancelable = true;
    public boolean cyclic;
    // time picker
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    // options picker
    public int option1;
}

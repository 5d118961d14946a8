// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): written from the app's calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** Date/time picker: one NumberPicker per shown field (year, month, day, hour, minute, second). */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private Calendar mDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        setDate(options.date);
    }

    public void setDate(Calendar date) {
        mDate = (Calendar) (date == null ? Calendar.getInstance() : date.clone());
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout row = newRow(context);
        int startYear = mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900;
        int endYear = mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100;
        // The day column always offers 1 to 31, unlike Android-PickerView, whose day wheel follows
        // the month's length; setField clamps the stored day instead, so picking 31 in a 30-day
        // month returns the 30th.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (!mOptions.type[i]) {
                continue;
            }
            NumberPicker picker = addColumn(row, mOptions.labels[i]);
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            picker.setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            picker.setWrapSelectorWheel(mOptions.cyclic);
            final int index = i;
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    setField(index, newVal);
                }
            });
        }
        return row;
    }

    private void setField(int index, int value) {
        int day = index == 2 ? value : mDate.get(Calendar.DAY_OF_MONTH);
        mDate.set(Calendar.DAY_OF_MONTH, 1);
        if (index != 2) {
            mDate.set(FIELDS[index], index == 1 ? value - 1 : value);
        }
        mDate.set(Calendar.DAY_OF_MONTH, Math.min(day, mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    @Override
    public void returnData() {
        Calendar date = mDate;
        // Only the year column is limited by the range here, so an out-of-range date is replaced
        // by the start or end date on confirm; Android-PickerView limits the month and day wheels
        // to the range as well.
        if (mOptions.startDate != null && date.before(mOptions.startDate)) {
            date = mOptions.startDate;
        } else if (mOptions.endDate != null && date.after(mOptions.endDate)) {
            date = mOptions.endDate;
        }
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(date.getTime(), null);
        }
        dismiss();
    }
}

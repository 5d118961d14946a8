// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): written from the app's calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** Linked 1-3 level options picker; items show their toString(). */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private final int[] mSelected = new int[3];
    private NumberPicker mPicker2;
    private NumberPicker mPicker3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mSelected[0] = options.option1;
    }

    /** Levels 2 and 3 may be null. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        mSelected[0] = clamp(mSelected[0], mOptions1);
        mSelected[1] = 0;
        mSelected[2] = 0;
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout row = newRow(context);
        NumberPicker picker1 = addColumn(row, null);
        fill(picker1, mOptions1, mSelected[0]);
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                mSelected[0] = newVal;
                mSelected[1] = 0;
                mSelected[2] = 0;
                refreshColumns();
            }
        });
        mPicker2 = mOptions2 == null ? null : addColumn(row, null);
        mPicker3 = mOptions3 == null ? null : addColumn(row, null);
        if (mPicker2 != null) {
            mPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    mSelected[1] = newVal;
                    mSelected[2] = 0;
                    refreshColumns();
                }
            });
        }
        if (mPicker3 != null) {
            mPicker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    mSelected[2] = newVal;
                }
            });
        }
        refreshColumns();
        return row;
    }

    private void refreshColumns() {
        if (mPicker2 != null) {
            fill(mPicker2, level2(), mSelected[1]);
        }
        if (mPicker3 != null) {
            fill(mPicker3, level3(), mSelected[2]);
        }
    }

    private List<T> level2() {
        return mOptions2 == null || mSelected[0] >= mOptions2.size() ? null : mOptions2.get(mSelected[0]);
    }

    private List<T> level3() {
        if (mOptions3 == null || mSelected[0] >= mOptions3.size()) {
            return null;
        }
        List<List<T>> third = mOptions3.get(mSelected[0]);
        return third == null || mSelected[1] >= third.size() ? null : third.get(mSelected[1]);
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] names = new String[Math.max(count, 1)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            // This shows only toString(); the library shows getPickerViewText() for items
            // implementing its IPickerViewData.
            names[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
        picker.setWrapSelectorWheel(false);
    }

    private static int clamp(int position, List<?> items) {
        return items == null || position < 0 || position >= items.size() ? 0 : position;
    }

    @Override
    public void returnData() {
        if (mOptions.optionsSelectListener != null) {
            // The view is always null here; the library passes the clicked confirm view.
            mOptions.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], null);
        }
        dismiss();
    }
}

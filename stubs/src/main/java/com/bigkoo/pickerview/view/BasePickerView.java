// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served): written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/** Shows the picker columns in a plain dialog; its confirm button calls returnData(). */
public abstract class BasePickerView {

    protected final PickerOptions mOptions;
    private AlertDialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
    }

    /** Builds the columns from the current selection. */
    protected abstract View createContent(Context context);

    /** Hands the current selection to the listener (what the confirm button does) and closes the dialog. */
    public abstract void returnData();

    public void show() {
        if (isShowing()) {
            return;
        }
        Context context = mOptions.context;
        mDialog = new AlertDialog.Builder(context)
                .setTitle(mOptions.titleText)
                .setView(createContent(context))
                .setNegativeButton(mOptions.cancelText, null)
                .setPositiveButton(mOptions.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        returnData();
                    }
                })
                .create();
        mDialog.setCanceledOnTouchOutside(mOptions.outSideCancelable);
        mDialog.show();
        if (mOptions.submitColor != 0) {
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mOptions.submitColor);
        }
        if (mOptions.cancelColor != 0) {
            mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mOptions.cancelColor);
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    /** Adds a column to the row, with an optional label after it. */
    protected NumberPicker addColumn(LinearLayout row, String label) {
        Context context = row.getContext();
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker);
        if (label != null && label.length() > 0) {
            TextView tv = new TextView(context);
            tv.setText(label);
            row.addView(tv);
        }
        return picker;
    }
}

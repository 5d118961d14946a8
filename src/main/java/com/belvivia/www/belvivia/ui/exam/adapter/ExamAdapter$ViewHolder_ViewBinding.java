/*
 * Looks up each view of an ExamAdapter row and assigns it to the matching ViewHolder field; each
 * id must exist and have the expected type. unbind clears the same fields and can run only once,
 * because a second call throws IllegalStateException. No click listener is attached here, since
 * the ViewHolder sets its own row click.
 */
package com.belvivia.www.belvivia.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ExamAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExamAdapter.ViewHolder target;

    @UiThread
    public ExamAdapter$ViewHolder_ViewBinding(ExamAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mIvTag'", ImageView.class);
        target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'mTvExamName'", TextView.class);
        target.mTvExamCount = Utils.findRequiredViewAsType(source, R.id.tv_exam_count, "field 'mTvExamCount'", TextView.class);
        target.mTvExamMaxFs = Utils.findRequiredViewAsType(source, R.id.tv_exam_max_fs, "field 'mTvExamMaxFs'", TextView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.mRltTips = Utils.findRequiredViewAsType(source, R.id.rlt_tips, "field 'mRltTips'", LinearLayout.class);
        // mViewSplit is declared as a plain View, so this lookup needs no type cast.
        target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
        target.mTvAddXf = Utils.findRequiredViewAsType(source, R.id.tv_add_xf, "field 'mTvAddXf'", TextView.class);
        target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamAdapter.ViewHolder target = this.target;
        // Clearing target first makes a repeated unbind fail instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTag = null;
        target.mTvExamName = null;
        target.mTvExamCount = null;
        target.mTvExamMaxFs = null;
        target.mTvResult = null;
        target.mRltTips = null;
        target.mViewSplit = null;
        target.mTvAddXf = null;
        target.mIvEdit = null;

    }
}

/*
 * Fills the view fields of an AnswerHolder from a row view and later clears them. The constructor
 * resolves each view id under the source view with ButterKnife's Utils.findRequiredViewAsType and
 * stores the holder as its target. unbind drops that target and nulls every field it set. The
 * holder's setData and option helpers read these fields, so binding has to happen before any of
 * them runs, and no holder method may run after unbind.
 */
package com.belvivia.www.belvivia.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ExamResultListAdapter$AnswerHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private ExamResultListAdapter.AnswerHolder target;

    @UiThread
    public ExamResultListAdapter$AnswerHolder_ViewBinding(ExamResultListAdapter.AnswerHolder target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts the result to the given class. If the
        // view is absent or of another type, the call throws, and the quoted field name appears in
        // the error message.
        target.mTvTypes = Utils.findRequiredViewAsType(source, R.id.tv_types, "field 'mTvTypes'", TextView.class);
        target.mTvFs = Utils.findRequiredViewAsType(source, R.id.tv_fs, "field 'mTvFs'", TextView.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvA = Utils.findRequiredViewAsType(source, R.id.tv_A, "field 'mTvA'", TextView.class);
        target.mTvADesc = Utils.findRequiredViewAsType(source, R.id.tv_A_desc, "field 'mTvADesc'", TextView.class);
        // The llt_A to llt_F containers matter beyond display: setOptionText reads their view tag
        // and compares it with the answer string and the selections.
        target.mLltA = Utils.findRequiredViewAsType(source, R.id.llt_A, "field 'mLltA'", LinearLayout.class);
        target.mTvB = Utils.findRequiredViewAsType(source, R.id.tv_B, "field 'mTvB'", TextView.class);
        target.mTvBDesc = Utils.findRequiredViewAsType(source, R.id.tv_B_desc, "field 'mTvBDesc'", TextView.class);
        target.mLltB = Utils.findRequiredViewAsType(source, R.id.llt_B, "field 'mLltB'", LinearLayout.class);
        target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_C, "field 'mTvC'", TextView.class);
        target.mTvCDesc = Utils.findRequiredViewAsType(source, R.id.tv_C_desc, "field 'mTvCDesc'", TextView.class);
        target.mLltC = Utils.findRequiredViewAsType(source, R.id.llt_C, "field 'mLltC'", LinearLayout.class);
        target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_D, "field 'mTvD'", TextView.class);
        target.mTvDDesc = Utils.findRequiredViewAsType(source, R.id.tv_D_desc, "field 'mTvDDesc'", TextView.class);
        target.mLltD = Utils.findRequiredViewAsType(source, R.id.llt_D, "field 'mLltD'", LinearLayout.class);
        target.mTvE = Utils.findRequiredViewAsType(source, R.id.tv_E, "field 'mTvE'", TextView.class);
        target.mTvEDesc = Utils.findRequiredViewAsType(source, R.id.tv_E_desc, "field 'mTvEDesc'", TextView.class);
        target.mLltE = Utils.findRequiredViewAsType(source, R.id.llt_E, "field 'mLltE'", LinearLayout.class);
        target.mTvF = Utils.findRequiredViewAsType(source, R.id.tv_F, "field 'mTvF'", TextView.class);
        target.mTvFDesc = Utils.findRequiredViewAsType(source, R.id.tv_F_desc, "field 'mTvFDesc'", TextView.class);
        target.mLltF = Utils.findRequiredViewAsType(source, R.id.llt_F, "field 'mLltF'", LinearLayout.class);
        target.mLltRoot = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'mLltRoot'", LinearLayout.class);
        target.mTvTagRight = Utils.findRequiredViewAsType(source, R.id.tv_tagRight, "field 'mTvTagRight'", TextView.class);
        target.mTvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'mTvRightAnswer'", TextView.class);
        target.mTvResultAnswer = Utils.findRequiredViewAsType(source, R.id.tv_result_answer, "field 'mTvResultAnswer'", TextView.class);
        target.mTvTagwrong = Utils.findRequiredViewAsType(source, R.id.tv_tagwrong, "field 'mTvTagwrong'", TextView.class);
        target.mNstRoot = Utils.findRequiredViewAsType(source, R.id.nst_root, "field 'mNstRoot'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the stored reference is cleared before the fields
        // are nulled. A repeated call therefore hits the null check and throws instead of silently
        // running twice.
        ExamResultListAdapter.AnswerHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the holder no longer references the row's views after
        // unbinding.
        target.mTvTypes = null;
        target.mTvFs = null;
        target.mTvNumber = null;
        target.mTvTitle = null;
        target.mTvA = null;
        target.mTvADesc = null;
        target.mLltA = null;
        target.mTvB = null;
        target.mTvBDesc = null;
        target.mLltB = null;
        target.mTvC = null;
        target.mTvCDesc = null;
        target.mLltC = null;
        target.mTvD = null;
        target.mTvDDesc = null;
        target.mLltD = null;
        target.mTvE = null;
        target.mTvEDesc = null;
        target.mLltE = null;
        target.mTvF = null;
        target.mTvFDesc = null;
        target.mLltF = null;
        target.mLltRoot = null;
        target.mTvTagRight = null;
        target.mTvRightAnswer = null;
        target.mTvResultAnswer = null;
        target.mTvTagwrong = null;
        target.mNstRoot = null;
    }
}

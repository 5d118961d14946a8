/*
 * Connects ExamStartActivity's annotated fields to views in its layout and routes start-button
 * clicks to onViewClicked. The one-argument constructor searches the activity's decor view, and
 * each lookup fails if a view is missing or has the wrong type. unbind undoes this once by
 * clearing the fields and the click listener; a second call throws IllegalStateException.
 */
package com.belvivia.www.belvivia.ui.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ExamStartActivity_ViewBinding implements Unbinder {
    private ExamStartActivity target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View btnStartExamView;

    @UiThread
    public ExamStartActivity_ViewBinding(ExamStartActivity target) {
        // Searches the whole window's decor view, so every bound id must exist somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamStartActivity_ViewBinding(final ExamStartActivity target, View source) {
        this.target = target;

        View view;
        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'mTvExamName'", TextView.class);
        target.mTvExamStandard = Utils.findRequiredViewAsType(source, R.id.tv_exam_standard, "field 'mTvExamStandard'", TextView.class);
        target.mTvTotalScores = Utils.findRequiredViewAsType(source, R.id.tv_total_scores, "field 'mTvTotalScores'", TextView.class);
        target.mTvPassStandard = Utils.findRequiredViewAsType(source, R.id.tv_pass_standard, "field 'mTvPassStandard'", TextView.class);
        // One lookup of the start button serves both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_start_exam, "field 'mTvStartExam' and method 'onViewClicked'");
        target.mTvStartExam = Utils.castView(view, R.id.btn_start_exam, "field 'mTvStartExam'", TextView.class);
        btnStartExamView = view;
        // The debouncing listener ignores taps that arrive before it re-enables itself on the main
        // thread, which limits repeated paper requests from fast double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamStartActivity target = this.target;
        // Clearing target before the fields makes any second unbind fail immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgHead = null;
        target.mTvName = null;
        target.mTvExamName = null;
        target.mTvExamStandard = null;
        target.mTvTotalScores = null;
        target.mTvPassStandard = null;
        target.mTvStartExam = null;

        btnStartExamView.setOnClickListener(null);
        btnStartExamView = null;

    }
}

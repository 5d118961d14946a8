/*
 * Binds the fragment's view fields from its root view and sends clicks on the status text, the
 * place text and the next button to onViewClicked. The constructor finds each view by id. For the
 * three clickable views it finds the view first and then casts it, keeping the plain View so the
 * listener can be removed later, and wraps the click call in a DebouncingOnClickListener. unbind
 * clears the target first, nulls every field and then detaches the three listeners; calling it a
 * second time throws.
 */
package com.belvivia.www.belvivia.ui.job.resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ResumeActionFragment_ViewBinding implements Unbinder {
  private ResumeActionFragment target;

  /**
   * Held apart from the typed field so unbind can still remove the listener after the fragment's
   * fields are nulled.
   */
  private View viewTvQzStatus;

  private View viewTvGzdd;

  private View viewBtnNext;

  @UiThread
  public ResumeActionFragment_ViewBinding(final ResumeActionFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and serves both as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_qz_status, "field 'mTvQzStatus' and method 'onViewClicked'");
    target.mTvQzStatus = Utils.castView(view, R.id.tv_qz_status, "field 'mTvQzStatus'", TextView.class);
    viewTvQzStatus = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, which switches on the view id.
        target.onViewClicked(p0);
      }
    });
    target.mLltQzStatus = Utils.findRequiredViewAsType(source, R.id.llt_qz_status, "field 'mLltQzStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gzdd, "field 'mTvGzdd' and method 'onViewClicked'");
    target.mTvGzdd = Utils.castView(view, R.id.tv_gzdd, "field 'mTvGzdd'", TextView.class);
    viewTvGzdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLltGzdd = Utils.findRequiredViewAsType(source, R.id.llt_gzdd, "field 'mLltGzdd'", LinearLayout.class);
    target.mEtQwzw = Utils.findRequiredViewAsType(source, R.id.et_qwzw, "field 'mEtQwzw'", EditText.class);
    target.mLltQwzw = Utils.findRequiredViewAsType(source, R.id.llt_qwzw, "field 'mLltQwzw'", LinearLayout.class);
    target.mTvMothMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_moth_money1, "field 'mTvMothMoney1'", EditText.class);
    target.mTvMothMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_moth_money2, "field 'mTvMothMoney2'", EditText.class);
    target.mLltMothMoney = Utils.findRequiredViewAsType(source, R.id.llt_moth_money, "field 'mLltMothMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeActionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call reaches the throw above.
    this.target = null;

    target.mTvQzStatus = null;
    target.mLltQzStatus = null;
    target.mTvGzdd = null;
    target.mLltGzdd = null;
    target.mEtQwzw = null;
    target.mLltQwzw = null;
    target.mTvMothMoney1 = null;
    target.mTvMothMoney2 = null;
    target.mLltMothMoney = null;
    target.mBtnNext = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    viewTvQzStatus.setOnClickListener(null);
    viewTvQzStatus = null;
    viewTvGzdd.setOnClickListener(null);
    viewTvGzdd = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}

/*
 * Binds the follow text, split view and call button of a ResumeDetailActivity, and sends clicks on
 * the follow text and the button to onViewClicked. The two clickable views are kept so unbind can
 * detach their listeners; unbind clears the fields and throws if called twice.
 */
package com.belvivia.www.belvivia.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ResumeDetailActivity_ViewBinding implements Unbinder {
  private ResumeDetailActivity target;

  private View tvGuanzhuView;
  private View btnEnrolView;

  @UiThread
  public ResumeDetailActivity_ViewBinding(ResumeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailActivity_ViewBinding(final ResumeDetailActivity target, View source) {
    this.target = target;

    // One lookup fills the field and receives a debouncing listener; both clickable views share
    // onViewClicked, which switches on the view id.
    View view = Utils.findRequiredView(source, R.id.tv_guanzhu, "field 'mTvGuanzhu' and method 'onViewClicked'");
    target.mTvGuanzhu = Utils.castView(view, R.id.tv_guanzhu, "field 'mTvGuanzhu'", TextView.class);
    tvGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View lookup, so no cast or listener.
    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
    view = Utils.findRequiredView(source, R.id.btn_enrol, "field 'mBtnEnrol' and method 'onViewClicked'");
    target.mBtnEnrol = Utils.castView(view, R.id.btn_enrol, "field 'mBtnEnrol'", Button.class);
    btnEnrolView = view;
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
    ResumeDetailActivity target = this.target;
    // The target is cleared first, so a second unbind hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGuanzhu = null;
    target.mViewSplit = null;
    target.mBtnEnrol = null;

    // Removes the listeners, which hold the activity, from the views.
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
    btnEnrolView.setOnClickListener(null);
    btnEnrolView = null;
  }
}

/*
 * Binds the two buttons of ResumeAgreementWebActivity by id and clears them in unbind; the
 * one-argument constructor searches the window's decor view as the source.
 */
package com.belvivia.www.belvivia.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

/**
 * 简历注册前的协议
 */

public class ResumeAgreementWebActivity_ViewBinding implements Unbinder {
  private ResumeAgreementWebActivity target;

  @UiThread
  public ResumeAgreementWebActivity_ViewBinding(ResumeAgreementWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeAgreementWebActivity_ViewBinding(ResumeAgreementWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the source
    // or the view is not a Button.
    target.mBtnNo = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'mBtnNo'", Button.class);
    target.mBtnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'mBtnYes'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeAgreementWebActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNo = null;
    target.mBtnYes = null;
  }
}

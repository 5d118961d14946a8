/*
 * Connects ResetPwdActivity's annotated view fields to views found by ID, and later disconnects
 * them. The one-argument constructor searches the window's decor view, while the two-argument one
 * fills every field from the given root. Calling unbind sets all the fields back to null.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.util.KeyboardLayout;
import com.belvivia.www.belvivia.common.widget.CancelEditView;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  private ResetPwdActivity target;

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the whole window as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    this.target = target;

    // Butterknife's findRequired helpers throw if an ID is missing or, for the typed variants, if
    // the view has the wrong class; the quoted field name appears in that error.
    target.titleBack = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.mCePwd = Utils.findRequiredViewAsType(source, R.id.ce_pwd, "field 'mCePwd'", CancelEditView.class);
    target.mCePwdAgain = Utils.findRequiredViewAsType(source, R.id.ce_pwd_again, "field 'mCePwdAgain'", CancelEditView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mKeyLayout = Utils.findRequiredViewAsType(source, R.id.keyLayout, "field 'mKeyLayout'", KeyboardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPwdActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.mCePwd = null;
    target.mCePwdAgain = null;
    target.mBtnSubmit = null;
    target.mScrollView = null;
    target.mKeyLayout = null;
  }
}

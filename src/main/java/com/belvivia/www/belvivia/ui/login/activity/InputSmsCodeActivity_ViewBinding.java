/*
 * Binds InputSmsCodeActivity's four views: title_back as a plain View, and tv_phone, vc_text and
 * tv_sms with checks that each is the declared type. The one-argument constructor uses the
 * window's decor view as the search root. unbind nulls target first, so a second call throws
 * IllegalStateException, and then clears each field.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.vercode.VerificationCodeEditText;

public class InputSmsCodeActivity_ViewBinding implements Unbinder {
  private InputSmsCodeActivity target;

  @UiThread
  public InputSmsCodeActivity_ViewBinding(InputSmsCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputSmsCodeActivity_ViewBinding(InputSmsCodeActivity target, View source) {
    this.target = target;

    // Unlike the typed lookups, findRequiredView does no type check, because titleBack is declared
    // as a View.
    target.titleBack = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mVcText = Utils.findRequiredViewAsType(source, R.id.vc_text, "field 'mVcText'", VerificationCodeEditText.class);
    target.mTvSMSTis = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'mTvSMSTis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputSmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.mTvPhone = null;
    target.mVcText = null;
    target.mTvSMSTis = null;
  }
}

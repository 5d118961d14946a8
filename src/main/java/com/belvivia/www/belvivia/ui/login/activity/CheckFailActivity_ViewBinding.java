/*
 * Binds CheckFailActivity's title_back and btn_again views to its fields, checking each one's
 * type, and clears them in unbind. The one-argument constructor searches the window's decor view.
 * unbind may run only once: after it target is null, and another call throws
 * IllegalStateException.
 */
package com.belvivia.www.belvivia.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class CheckFailActivity_ViewBinding implements Unbinder {
  private CheckFailActivity target;

  @UiThread
  public CheckFailActivity_ViewBinding(CheckFailActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckFailActivity_ViewBinding(CheckFailActivity target, View source) {
    this.target = target;

    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageView.class);
    target.mBtnAgain = Utils.findRequiredViewAsType(source, R.id.btn_again, "field 'mBtnAgain'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mBtnAgain = null;
  }
}

/*
 * Points CancelEditView's two annotated fields at the views with ids et_text and iv_cancel under
 * the given source view, using ButterKnife's required-view lookup, which fails if either is
 * missing or of the wrong type. unbind sets both fields back to null.
 */
package com.belvivia.www.belvivia.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class CancelEditView_ViewBinding implements Unbinder {
  private CancelEditView target;

  @UiThread
  public CancelEditView_ViewBinding(CancelEditView target) {
    // The view is its own source, so the lookup searches its own children.
    this(target, target);
  }

  @UiThread
  public CancelEditView_ViewBinding(CancelEditView target, View source) {
    this.target = target;

    target.mEtText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEtText'", PBEditText.class);
    target.mIvCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'mIvCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelEditView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtText = null;
    target.mIvCancel = null;
  }
}

/*
 * ButterKnife binding for QuestionVipActivity. The constructor finds the back button, title, add
 * button and status view under a root view and writes them into the activity's fields. unbind
 * reverses this. No click listeners are bound here, so only the field references need clearing.
 */
package com.belvivia.www.belvivia.ui.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;

public class QuestionVipActivity_ViewBinding implements Unbinder {
  private QuestionVipActivity target;

  @UiThread
  public QuestionVipActivity_ViewBinding(QuestionVipActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionVipActivity_ViewBinding(QuestionVipActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mIbAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'mIbAdd'", ImageButton.class);
    target.mMultiView = Utils.findRequiredViewAsType(source, R.id.multiView, "field 'mMultiView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionVipActivity target = this.target;
    // A second unbind throws. The target is dropped before the fields, so the binding holds no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitle = null;
    target.mIbAdd = null;
    target.mMultiView = null;
  }
}

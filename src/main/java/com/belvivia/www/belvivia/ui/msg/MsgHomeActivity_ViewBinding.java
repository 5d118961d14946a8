/*
 * ButterKnife binding for MsgHomeActivity. The constructor finds the multiView view under a root
 * view and writes it into the activity's field. unbind clears that field and drops the target, so
 * calling unbind a second time throws.
 */
package com.belvivia.www.belvivia.ui.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;

public class MsgHomeActivity_ViewBinding implements Unbinder {
  private MsgHomeActivity target;

  @UiThread
  public MsgHomeActivity_ViewBinding(MsgHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgHomeActivity_ViewBinding(MsgHomeActivity target, View source) {
    this.target = target;

    target.mMultiView = Utils.findRequiredViewAsType(source, R.id.multiView, "field 'mMultiView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgHomeActivity target = this.target;
    // The target is cleared before the field so the binding keeps no reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiView = null;
  }
}

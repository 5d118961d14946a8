/*
 * ButterKnife Unbinder for MyCerActivity. The constructor looks up multiView in the source view,
 * which defaults to the window's decor view, and assigns it to mMultiView. unbind clears that
 * field again.
 */
package com.belvivia.www.belvivia.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;

public class MyCerActivity_ViewBinding implements Unbinder {
  private MyCerActivity target;

  @UiThread
  public MyCerActivity_ViewBinding(MyCerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCerActivity_ViewBinding(MyCerActivity target, View source) {
    this.target = target;

    target.mMultiView = Utils.findRequiredViewAsType(source, R.id.multiView, "field 'mMultiView'", MultipleStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCerActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiView = null;
  }
}

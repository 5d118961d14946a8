/*
 * Binds and releases the divider view of a DivideViewBinder ViewHolder for ButterKnife. The
 * constructor looks up view_split in the row and fails if it is absent. unbind clears the field
 * and may run only once; a second call throws.
 */
package com.belvivia.www.belvivia.ui.enrol.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class DivideViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private DivideViewBinder.ViewHolder target;

  @UiThread
  public DivideViewBinder$ViewHolder_ViewBinding(DivideViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DivideViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewSplit = null;
  }
}

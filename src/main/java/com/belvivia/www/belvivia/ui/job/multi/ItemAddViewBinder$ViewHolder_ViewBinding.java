/*
 * Gives an ItemAddViewBinder.ViewHolder its single view. The constructor looks up tv_add as a
 * TextView in the source view and assigns it. unbind clears it and throws if called a second time.
 */
package com.belvivia.www.belvivia.ui.job.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ItemAddViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ItemAddViewBinder.ViewHolder target;

  @UiThread
  public ItemAddViewBinder$ViewHolder_ViewBinding(ItemAddViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemAddViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field marks this binding as released.
    this.target = null;

    target.mTvAdd = null;
  }
}

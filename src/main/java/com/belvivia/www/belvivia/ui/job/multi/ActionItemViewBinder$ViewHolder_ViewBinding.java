/*
 * Connects an ActionItemViewBinder.ViewHolder to the five views of its row. The constructor finds
 * each view by id inside the source view and stores it in the matching holder field. unbind later
 * clears those fields. The holder fields stay null until the constructor runs. A lookup throws an
 * exception naming the field when an id is absent or its view has another type.
 */
package com.belvivia.www.belvivia.ui.job.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ActionItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ActionItemViewBinder.ViewHolder target;

  @UiThread
  public ActionItemViewBinder$ViewHolder_ViewBinding(ActionItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mLltAction = Utils.findRequiredViewAsType(source, R.id.llt_action, "field 'mLltAction'", LinearLayout.class);
    target.mTvQzStatus = Utils.findRequiredViewAsType(source, R.id.tv_qz_status, "field 'mTvQzStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionItemViewBinder.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws here; each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewSplit = null;
    target.mTvAction = null;
    target.mTvEdit = null;
    target.mLltAction = null;
    target.mTvQzStatus = null;
  }
}

/*
 * Fills the view fields of a WorkItemViewBinder.ViewHolder from its row view by resource id, and
 * empties them again on unbind. The constructor looks up each view inside the given source and
 * assigns it to the matching holder field. unbind drops its own target reference first and then
 * nulls every field, so a second call is rejected with an exception.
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
import com.belvivia.www.belvivia.common.widget.JustifyTextView;

public class WorkItemViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private WorkItemViewBinder.ViewHolder target;

  @UiThread
  public WorkItemViewBinder$ViewHolder_ViewBinding(WorkItemViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is not found
    // under source.
    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
    target.mTvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'mTvZw'", JustifyTextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mLltAction = Utils.findRequiredViewAsType(source, R.id.llt_action, "field 'mLltAction'", LinearLayout.class);
    target.mTvJobTime = Utils.findRequiredViewAsType(source, R.id.tv_job_time, "field 'mTvJobTime'", TextView.class);
    target.mTvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'mTvMs'", JustifyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkItemViewBinder.ViewHolder target = this.target;
    // A null target means unbind already ran; a repeat call throws rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewSplit = null;
    target.mTvZw = null;
    target.mTvEdit = null;
    target.mLltAction = null;
    target.mTvJobTime = null;
    target.mTvMs = null;
  }
}

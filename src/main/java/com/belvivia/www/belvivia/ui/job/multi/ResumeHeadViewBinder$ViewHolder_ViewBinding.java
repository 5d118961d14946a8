/*
 * Attaches the eight views of the resume header row to a ResumeHeadViewBinder.ViewHolder. The
 * constructor looks up each view by id in the source view, checks its type, and writes it into the
 * holder field of the same name. unbind sets all eight back to null. A lookup throws, naming the
 * field, when an id is missing or its view type differs, so the layout and these types must change
 * together.
 */
package com.belvivia.www.belvivia.ui.job.multi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class ResumeHeadViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ResumeHeadViewBinder.ViewHolder target;

  @UiThread
  public ResumeHeadViewBinder$ViewHolder_ViewBinding(ResumeHeadViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mFltHead = Utils.findRequiredViewAsType(source, R.id.flt_head, "field 'mFltHead'", FrameLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'mTvXueli'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'mTvWorkTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeHeadViewBinder.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeat unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEdit = null;
    target.mIvHead = null;
    target.mIvSex = null;
    target.mFltHead = null;
    target.mTvName = null;
    target.mTvXueli = null;
    target.mTvAge = null;
    target.mTvWorkTime = null;
  }
}

/*
 * Links an EduBeanViewBinder.ViewHolder to the five views of its education row. The constructor
 * finds each view by id in the source view and assigns it to the holder, and unbind sets them back
 * to null. The action text is looked up as a JustifyTextView, so the layout must declare that
 * widget under tv_action or the lookup throws.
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

public class EduBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private EduBeanViewBinder.ViewHolder target;

  @UiThread
  public EduBeanViewBinder$ViewHolder_ViewBinding(EduBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
    target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", JustifyTextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mLltAction = Utils.findRequiredViewAsType(source, R.id.llt_action, "field 'mLltAction'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduBeanViewBinder.ViewHolder target = this.target;
    // Because target is cleared first, any later unbind call reaches this check and throws instead
    // of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewSplit = null;
    target.mTvAction = null;
    target.mTvEdit = null;
    target.mLltAction = null;
    target.mTvTime = null;
  }
}

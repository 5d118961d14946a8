/*
 * Binds the three text views of a NoViewHolder from its item root into the holder's fields and
 * releases them on unbind; after unbind this object holds no target and rejects a further unbind.
 */
package com.belvivia.www.belvivia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class LatestInformationAdapter$NoViewHolder_ViewBinding implements Unbinder {
  private LatestInformationAdapter.NoViewHolder target;

  @UiThread
  public LatestInformationAdapter$NoViewHolder_ViewBinding(
      LatestInformationAdapter.NoViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the exception thrown when a required id is absent or has
    // the wrong view type.
    target.mTvTitleList1 = Utils.findRequiredViewAsType(source, R.id.tv_title_list1, "field 'mTvTitleList1'", TextView.class);
    target.mTvFromList1 = Utils.findRequiredViewAsType(source, R.id.tv_from_list1, "field 'mTvFromList1'", TextView.class);
    target.mTvTimeList1 = Utils.findRequiredViewAsType(source, R.id.tv_time_list1, "field 'mTvTimeList1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestInformationAdapter.NoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleList1 = null;
    target.mTvFromList1 = null;
    target.mTvTimeList1 = null;
  }
}

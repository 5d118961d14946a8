/*
 * Binds and releases the six views of a LargeViewHolder. The constructor looks up each view id
 * inside the item root and stores it in the matching holder field, and unbind drops those
 * references so the holder no longer keeps the view tree alive.
 */
package com.belvivia.www.belvivia.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class LatestInformationAdapter$LargeViewHolder_ViewBinding implements Unbinder {
  private LatestInformationAdapter.LargeViewHolder target;

  @UiThread
  public LatestInformationAdapter$LargeViewHolder_ViewBinding(
      LatestInformationAdapter.LargeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the
    // inflated layout or the view has a different type.
    target.mTvTitleList2 = Utils.findRequiredViewAsType(source, R.id.tv_title_list2, "field 'mTvTitleList2'", TextView.class);
    target.mImgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'mImgOne'", ImageView.class);
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
    target.mTvFromList2 = Utils.findRequiredViewAsType(source, R.id.tv_from_list2, "field 'mTvFromList2'", TextView.class);
    target.mTvTimeList2 = Utils.findRequiredViewAsType(source, R.id.tv_time_list2, "field 'mTvTimeList2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestInformationAdapter.LargeViewHolder target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleList2 = null;
    target.mImgOne = null;
    target.mImgTwo = null;
    target.mImgThree = null;
    target.mTvFromList2 = null;
    target.mTvTimeList2 = null;
  }
}

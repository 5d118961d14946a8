/*
 * Binds each view field of a LookPointAdapter.LookViewHolder to the child of an item view that has
 * the matching resource id, and clears those fields again on unbind. The constructor fills all
 * eleven fields through Utils.findRequiredViewAsType. unbind nulls the same eleven fields and
 * drops its holder reference, so it can run only once per binding.
 */
package com.belvivia.www.belvivia.ui.lookpoint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvivia.www.belvivia.R;

public class LookPointAdapter$LookViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null on unbind, and a null value is how a
   * repeated unbind call is detected.
   */
  private LookPointAdapter.LookViewHolder target;

  @UiThread
  public LookPointAdapter$LookViewHolder_ViewBinding(LookPointAdapter.LookViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error that is raised when source has no view with this
    // id or the view is not of the requested class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mAlbumImage = Utils.findRequiredViewAsType(source, R.id.albumImage, "field 'mAlbumImage'", ImageView.class);
    target.mAlbumLayout = Utils.findRequiredViewAsType(source, R.id.album_layout, "field 'mAlbumLayout'", RelativeLayout.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layoutContainer, "field 'mLayoutContainer'", FrameLayout.class);
    target.mLayBox = Utils.findRequiredViewAsType(source, R.id.layBox, "field 'mLayBox'", RelativeLayout.class);
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'mTvPlayNum'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'mCard'", RelativeLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mLltCollect = Utils.findRequiredViewAsType(source, R.id.llt_collect, "field 'mLltCollect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPointAdapter.LookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the first call succeeds and any later call
    // throws at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mAlbumImage = null;
    target.mAlbumLayout = null;
    target.mLayoutContainer = null;
    target.mLayBox = null;
    target.mTvFrom = null;
    target.mTvPlayNum = null;
    target.mTitleLayout = null;
    target.mCard = null;
    target.mTvTime = null;
    target.mLltCollect = null;
  }
}

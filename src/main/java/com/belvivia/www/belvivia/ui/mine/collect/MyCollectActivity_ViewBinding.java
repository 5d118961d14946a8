/*
 * ButterKnife Unbinder for MyCollectActivity. The constructor finds the split view, tab layout,
 * ViewPager and title bar in the source view, which defaults to the window's decor view, and
 * stores them on the activity. unbind clears those four fields.
 */
package com.belvivia.www.belvivia.ui.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvivia.www.belvivia.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    // mSpit is bound as a plain View, so unlike the three typed lookups below, no class is
    // checked.
    target.mSpit = Utils.findRequiredView(source, R.id.view_split, "field 'mSpit'");
    target.mTabLearn = Utils.findRequiredViewAsType(source, R.id.tab_learn, "field 'mTabLearn'", SlidingTabLayout.class);
    target.mVpLearn = Utils.findRequiredViewAsType(source, R.id.vp_learn, "field 'mVpLearn'", ViewPager.class);
    target.mRltTitle = Utils.findRequiredViewAsType(source, R.id.rlt_title, "field 'mRltTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpit = null;
    target.mTabLearn = null;
    target.mVpLearn = null;
    target.mRltTitle = null;
  }
}

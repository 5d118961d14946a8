/*
 * Assigns the activity's split view, tab layout and view pager by looking up their ids in a source
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as the source. A required lookup fails with an error naming the field if the view is missing or
 * has the wrong type. Calling unbind a second time throws.
 */
package com.belvivia.www.belvivia.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belvivia.www.belvivia.R;

public class InterestResumeActivity_ViewBinding implements Unbinder {
    private InterestResumeActivity target;

    @UiThread
    public InterestResumeActivity_ViewBinding(InterestResumeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterestResumeActivity_ViewBinding(InterestResumeActivity target, View source) {
        this.target = target;

        target.mSpit = Utils.findRequiredView(source, R.id.view_split, "field 'mSpit'");
        target.mTabLearn = Utils.findRequiredViewAsType(source, R.id.tab_learn, "field 'mTabLearn'", SlidingTabLayout.class);
        target.mVpLearn = Utils.findRequiredViewAsType(source, R.id.vp_learn, "field 'mVpLearn'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InterestResumeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpit = null;
        target.mTabLearn = null;
        target.mVpLearn = null;
    }
}

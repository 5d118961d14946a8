/*
 * Robolectric tests of MainActivity's bottom tab bar with no user logged in: the first screen,
 * switching between tabs, and the Learn tab sending the user to login. setUp starts the stub
 * server, builds the activity and lets pending work settle before looking up the tab bar.
 */
package com.belvivia.www.belvivia.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.ui.login.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity mActivity;
    private ViewGroup mTabs;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        mTabs = mActivity.findViewById(R.id.bottom_tab);
    }

    /**
     * Returns the first fragment the support manager reports as visible, or null if there is none;
     * the checks assume only one tab fragment is visible at a time.
     */
    private Fragment visible() {
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void opensOnHomeAndSwitchesTabs() throws Exception {
        assertEquals(4, mTabs.getChildCount());
        assertTrue(visible() instanceof HomeFragment);

        TestSupport.click(mTabs.getChildAt(2));
        assertTrue(visible() instanceof LookPointFragment);
        TestSupport.click(mTabs.getChildAt(3));
        assertTrue(visible() instanceof MineFragment);
        TestSupport.click(mTabs.getChildAt(0));
        assertTrue(visible() instanceof HomeFragment);
    }

    @Test
    public void learnWhileLoggedOutOpensLogin() throws Exception {
        // Tab 1 is Learn; while logged out it starts LoginActivity, and Home stays shown instead
        // of switching.
        TestSupport.click(mTabs.getChildAt(1));
        Intent next = TestSupport.nextStarted(mActivity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(visible() instanceof HomeFragment);
    }
}

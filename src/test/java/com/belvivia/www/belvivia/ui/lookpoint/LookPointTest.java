/*
 * Robolectric tests of the look-point tab in MainActivity. The tab holds a paged video list with
 * pull to refresh and load more, plays videos inline, moves the player to a fullscreen container
 * on rotation, and keeps a star toggle on the server. openTab builds MainActivity through an
 * ActivityController, selects the tab, and stores its LookPointFragment's list and refresh layout
 * in fields that row, rotate and the tests use. A single BaseVideoView moves between rows and the
 * fullscreen container, so the tests read player state from that one object throughout.
 */
package com.belvivia.www.belvivia.ui.lookpoint;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivia.stub.server.BackendServer;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.common.widget.avplay.play.AssistPlayer;
import com.belvivia.www.belvivia.ui.LookPointFragment;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.login.activity.LoginActivity;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LookPointTest {

    /**
     * Kept so rotate can deliver configuration changes through the same controller that built the
     * activity.
     */
    private ActivityController<MainActivity> mController;
    private MainActivity mActivity;
    private RecyclerView mList;
    private SmartRefreshLayout mRefresh;

    @Before
    public void setUp() {
        TestSupport.server();
        AssistPlayer.get().destroy(); // AssistPlayer keeps the last test's player
    }

    /** Opens the app on the look-point tab and waits for the first page. */
    private void openTab() throws Exception {
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        mActivity = mController.get();
        TestSupport.settle();
        // The tab bar's third child, index 2, opens the look-point tab.
        TestSupport.click(((ViewGroup) mActivity.findViewById(R.id.bottom_tab)).getChildAt(2));
        View root = null;
        // The fragment is found by type among all the activity's fragments; if none matches, root
        // stays null and the next line throws.
        for (Fragment f : mActivity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LookPointFragment) root = f.getView();
        }
        mList = root.findViewById(R.id.recyclerView);
        mRefresh = root.findViewById(R.id.refreshLayout);
        // The first page holds 10 videos, and later paging steps are checked against that count.
        TestSupport.waitFor(() -> mList.getAdapter().getItemCount() == 10);
        TestSupport.settle();
    }

    private View row(int position) {
        // Only rows that are laid out have a view holder; for any other position this lookup
        // returns null and itemView throws.
        return mList.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap in the middle of the view. */
    private static void tap(View v) {
        // The idle before the touch separates it from earlier input; the 500 ms idle after it lets
        // main-looper work posted by the tap run before the player state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // Coordinates are relative to the view itself, since the events go straight to its
        // dispatchTouchEvent rather than through the window.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void rotate(int orientation) throws Exception {
        // The current configuration is copied and only its orientation is changed, so all other
        // fields stay as they were.
        Configuration c = new Configuration(mActivity.getResources().getConfiguration());
        c.orientation = orientation;
        mController.configurationChange(c);
        TestSupport.settle();
    }

    @Test
    public void pagesPlaysInlineAndFullscreen() throws Exception {
        openTab();
        assertEquals("一分钟学会正确洗手", ((TextView) row(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("5321次播放", ((TextView) row(0).findViewById(R.id.tv_play_num)).getText().toString());
        SmartRefreshLayout refresh = mRefresh;
        // failNext makes the next watchList request fail, so the first load-more ends with the
        // count still at 10. The retry adds 2 rows, 12 in all. After that autoLoadmore returns
        // false, as there is no more to load, and a refresh returns to the first page of 10.
        BackendServer.start().failNext("watchList");
        assertTrue(refresh.autoLoadmore());
        TestSupport.waitFor(() -> !refresh.isLoading());
        assertEquals(10, mList.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadmore());
        TestSupport.waitFor(() -> mList.getAdapter().getItemCount() == 12);
        TestSupport.waitFor(() -> !refresh.isLoading());
        assertFalse(refresh.autoLoadmore());
        assertTrue(refresh.autoRefresh());
        TestSupport.waitFor(() -> mList.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
        TestSupport.settle();

        // play row 0 inline, then scroll it away: the play stops
        TestSupport.click(row(0).findViewById(R.id.albumImage));
        ViewGroup container0 = row(0).findViewById(R.id.layoutContainer);
        // While playing, the player sits as the first child of row 0's container.
        BaseVideoView player = (BaseVideoView) container0.getChildAt(0);
        assertEquals(BaseVideoView.STATE_STARTED, player.getState());
        // the video shows over the poster: a tap on it pauses, a second one resumes
        tap(row(0).findViewById(R.id.layBox));
        assertEquals(BaseVideoView.STATE_PAUSED, player.getState());
        tap(row(0).findViewById(R.id.layBox));
        assertEquals(BaseVideoView.STATE_STARTED, player.getState());
        // Scrolling by row 0's height moves it out of view; the player stops and is detached from
        // the row.
        mList.scrollBy(0, row(0).getHeight());
        TestSupport.settle();
        assertEquals(BaseVideoView.STATE_STOPPED, player.getState());
        assertNull(player.getParent());

        // play row 2, go fullscreen: bars hide, the player moves to the fullscreen container
        TestSupport.click(row(2).findViewById(R.id.albumImage));
        // The same BaseVideoView moves to row 2, so its state is still read from the object held
        // since row 0.
        assertEquals(BaseVideoView.STATE_STARTED, player.getState());
        rotate(Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(R.id.listPlayContainer, ((View) player.getParent()).getId());
        assertEquals(View.GONE, mActivity.findViewById(R.id.bottom_tab).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.llt_normal_title).getVisibility());
        assertEquals(BaseVideoView.STATE_STARTED, player.getState());
        // back leaves fullscreen first
        mActivity.onBackPressed();
        assertFalse(mActivity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mActivity.getRequestedOrientation());
        rotate(Configuration.ORIENTATION_PORTRAIT);
        assertEquals(row(2).findViewById(R.id.layoutContainer), player.getParent());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.bottom_tab).getVisibility());
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.llt_normal_title).getVisibility());
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void starVideoTogglesTheServersState() throws Exception {
        TestSupport.login();
        openTab();
        View star = row(0).findViewById(R.id.llt_collect);
        assertFalse(star.isSelected());
        // Each tap sends the toggle to the server, and the star changes only after the answer
        // arrives, hence the waits; three taps end in the starred state.
        TestSupport.click(star);
        TestSupport.waitFor(star::isSelected);
        TestSupport.click(star);
        TestSupport.waitFor(() -> !star.isSelected());
        TestSupport.click(star);
        TestSupport.waitFor(star::isSelected);
        // a fresh list shows the starred state from the server
        mRefresh.autoRefresh();
        TestSupport.settle();
        // After the refresh the list is rebuilt from the server's data, so row 0 keeps its star,
        // and row 1 is expected to be starred from that same data.
        TestSupport.waitFor(() -> row(0).findViewById(R.id.llt_collect).isSelected());
        assertTrue(row(1).findViewById(R.id.llt_collect).isSelected());
    }

    @Test
    public void starWhileLoggedOutOpensLogin() throws Exception {
        openTab();
        // While logged out, the tap starts LoginActivity and the star stays unselected.
        TestSupport.click(row(0).findViewById(R.id.llt_collect));
        Intent next = TestSupport.nextStarted(mActivity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(row(0).findViewById(R.id.llt_collect).isSelected());
    }
}

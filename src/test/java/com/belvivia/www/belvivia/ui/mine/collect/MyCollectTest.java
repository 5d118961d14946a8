/*
 * Tests the my-collections screen under Robolectric. Each test logs in, may star more items
 * through TestSupport.api, and opens MyCollectActivity from the main screen. It then checks the
 * video tab (index 0) and the news tab (index 1) through their adapters and SmartRefreshLayout.
 * Loads finish asynchronously, so the tests poll with TestSupport.waitFor instead of asserting at
 * once.
 */
package com.belvivia.www.belvivia.ui.mine.collect;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivia.stub.server.BackendServer;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.common.widget.avplay.play.AssistPlayer;
import com.belvivia.www.belvivia.ui.LookPointFragment;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.common.CollectionWebActivity;
import com.belvivia.www.belvivia.ui.lookpoint.LookPointAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {

    private MyCollectActivity mActivity;

    @Before
    public void setUp() {
        TestSupport.server();
        AssistPlayer.get().destroy(); // AssistPlayer keeps the last test's player
    }

    /** Mine → 我的收藏, as a logged-in user would open it. */
    private void open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        // Child 3 of bottom_tab is the fourth tab, the Mine page that holds llt_collect.
        TestSupport.click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(3));
        TestSupport.click(main.findViewById(R.id.llt_collect));
        Intent next = TestSupport.nextStarted(main);
        assertEquals(MyCollectActivity.class.getName(), next.getComponent().getClassName());
        // The activity is built from the captured intent so that it gets whatever extras the Mine
        // page put there.
        mActivity = Robolectric.buildActivity(MyCollectActivity.class, next).setup().get();
        TestSupport.settle();
    }

    /** The root view of the tab's fragment (0 videos, 1 news). */
    private View tab(int index) {
        for (Fragment f : mActivity.getSupportFragmentManager().getFragments()) {
            // Index 0 matches the LookPointFragment, and any other index matches the first
            // fragment that is not one. The method returns null when nothing matches, and then
            // list and emptyText throw.
            if ((index == 0) == (f instanceof LookPointFragment)) return f.getView();
        }
        return null;
    }

    private RecyclerView list(int index) {
        return tab(index).findViewById(R.id.recyclerView);
    }

    private String emptyText(int index) {
        View empty = tab(index).findViewById(R.id.status_empty_text);
        // Null while the empty view is absent or hidden, so a waitFor that compares text keeps
        // polling instead of failing.
        return empty != null && empty.isShown() ? ((TextView) empty).getText().toString() : null;
    }

    @Test
    public void videoTabPagesAndUnstarRemoves() throws Exception {
        TestSupport.login();
        for (int i = 3; i <= 12; i++) { // ten more starred videos: 11 in all
            TestSupport.api("updateVideoCollects?Courseware_CsID=V" + i);
        }
        open();
        RecyclerView videos = list(0);
        LookPointAdapter adapter = (LookPointAdapter) videos.getAdapter();
        // The server pages 10 per request, so the first load shows 10 of the 11 starred videos.
        TestSupport.waitFor(() -> adapter.getItemCount() == 10);
        SmartRefreshLayout refresh = tab(0).findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadmore());
        // The load-more brings the 11th row. The server lists the last starred item first, so row
        // 10 is the one starred before the loop.
        TestSupport.waitFor(() -> adapter.getItemCount() == 11 && !refresh.isLoading());
        assertEquals("生熟分开有多重要", adapter.getItem(10).getCourseware_CsName());
        TestSupport.settle();

        // Row 0 is the last video starred (V12). It shows selected because the server marks it
        // is_coll.
        View star = videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llt_collect);
        assertTrue(star.isSelected());
        TestSupport.click(star);
        TestSupport.waitFor(() -> adapter.getItemCount() == 10);
        // Once V12 is gone, V11 moves to the top.
        assertEquals("保健食品不能代替药品", adapter.getItem(0).getCourseware_CsName());
        // A pull refresh reloads page 1. Exactly 10 rows back means the server also dropped the
        // unstarred video.
        assertTrue(refresh.autoRefresh());
        TestSupport.waitFor(() -> !refresh.isRefreshing());
        assertEquals(10, adapter.getItemCount());
    }

    @Test
    public void newsTabRefreshesWhenNewsIsUnstarred() throws Exception {
        TestSupport.login();
        open();
        RecyclerView news = list(1);
        TestSupport.waitFor(() -> news.getAdapter().getItemCount() == 2);
        // Switches to the news tab, so that its list is on screen before row 0 is clicked.
        TestSupport.click(((ViewGroup) mActivity.findViewById(R.id.tab_learn)).getChildAt(1));
        TestSupport.settle();
        TestSupport.click(news.findViewHolderForAdapterPosition(0).itemView);
        Intent next = TestSupport.nextStarted(mActivity);
        assertEquals(CollectionWebActivity.class.getName(), next.getComponent().getClassName());
        CollectionWebActivity web = Robolectric.buildActivity(CollectionWebActivity.class, next).setup().get();
        View star = web.findViewById(R.id.ib_add);
        // The star turns selected only after the page has loaded the collect state, so a click
        // before then could star instead of unstar.
        TestSupport.waitFor(star::isSelected);
        TestSupport.click(star);
        // Unstarring on the web page must refresh the news list in MyCollectActivity, which goes
        // from 2 rows to 1.
        TestSupport.waitFor(() -> news.getAdapter().getItemCount() == 1);
        assertFalse(star.isSelected());
    }

    @Test
    public void newsTabLoadsAgainThePageThatFailed() throws Exception {
        TestSupport.login();
        for (int i = 1; i <= 10; i++) { // ten more starred news: 12 in all
            TestSupport.api("updateNewsCollects?N_ID=" + i);
        }
        open();
        RecyclerView news = list(1);
        TestSupport.waitFor(() -> news.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = tab(1).findViewById(R.id.refreshLayout);
        // Only the next getCollectsNewsList call fails, so the first load-more gets an error
        // envelope.
        BackendServer.start().failNext("getCollectsNewsList");
        assertTrue(refresh.autoLoadmore());
        TestSupport.waitFor(() -> !refresh.isLoading());
        // The second load-more must ask for page 2 again. If the failed attempt had moved the page
        // forward, page 3 would come back empty and the count would stay at 10 instead of 12.
        assertTrue(refresh.autoLoadmore());
        TestSupport.waitFor(() -> news.getAdapter().getItemCount() == 12);
    }

    @Test
    public void emptyCollections() throws Exception {
        // A second account, which has no starred videos or news.
        TestSupport.login("13900000001", "654321");
        open();
        // The video tab shows the empty text once its load has answered with no rows, and the news
        // tab is checked only for a zero count.
        TestSupport.waitFor(() -> "暂无收藏".equals(emptyText(0)));
        assertEquals(0, list(0).getAdapter().getItemCount());
        assertEquals(0, list(1).getAdapter().getItemCount());
    }
}

/*
 * Exercises the home tab of MainActivity and the screens it opens, against the server set up
 * before each test. openHome builds MainActivity, takes the HomeFragment's view from the fragment
 * manager into the home field, and waits for the first 10 news rows. The other helpers act on that
 * view, or on any root holding a refreshLayout and a recyclerView. Each tap is checked through the
 * Intent the activity started next. The started screen is then built from that intent with
 * Robolectric. Paging is checked by counting adapter items after each load-more or refresh has
 * settled.
 */
package com.belvivia.www.belvivia.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.belvivia.stub.server.BackendServer;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.ui.HomeFragment;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.common.CollectionWebActivity;
import com.belvivia.www.belvivia.ui.home.LatestInfoActivity;
import com.belvivia.www.belvivia.ui.home.LatestInformationFragment;
import com.belvivia.www.belvivia.ui.home.PharmaceuticalConsultingFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belvivia.www.belvivia.TestSupport.click;
import static com.belvivia.www.belvivia.TestSupport.nextStarted;
import static com.belvivia.www.belvivia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Titles indexed by a column's "type" extra. Index 0 is empty because column 0 is checked
     * against its own title instead.
     */
    private static final String[] COLUMNS = {"", "食药科普", "大众健康", "政策法规", "工作动态"};

    private MainActivity main;
    private View home;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    private void openHome() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keeps the view of the last HomeFragment found. If none is found, home keeps whatever an
        // earlier openHome call in the same test stored.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            home = f instanceof HomeFragment ? f.getView() : home;
        }
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // Waits for both a full first page of 10 and a bound first row, since callers read the
        // view holder at position 0 right away.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null);
    }

    private static int count(View root) throws Exception {
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // The count is read only after the layout is neither loading nor refreshing, so it
        // reflects the page that was just applied.
        waitFor(() -> !refresh.isLoading() && !refresh.isRefreshing());
        return ((RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private static boolean loadMore(View root) throws Exception {
        // The tests treat a false return as "no more data to load". settle lets a load that did
        // start finish before the caller counts.
        boolean started = ((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoLoadmore();
        TestSupport.settle();
        return started;
    }

    private Intent chip(int position) throws Exception {
        RecyclerView chips = home.findViewById(R.id.head_recyclerview);
        // The chip may be off screen with no view holder. Scrolling and then waiting for it to
        // bind makes the click target exist.
        chips.scrollToPosition(position);
        waitFor(() -> chips.findViewHolderForAdapterPosition(position) != null);
        click(chips.findViewHolderForAdapterPosition(position).itemView);
        return nextStarted(main);
    }

    private static String url(Intent intent) {
        return intent.getStringExtra("url");
    }

    @Test
    public void homeShowsBannerNoticesAndPagesLatestNews() throws Exception {
        openHome();
        // The Banner's first child is taken as its ViewPager, which should hold 2 pages.
        ViewPager banner = (ViewPager) ((Banner) home.findViewById(R.id.slider)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        click(banner.getChildAt(0));
        assertTrue(url(nextStarted(main)).endsWith("/app/newsview?id=1"));
        TextSwitcher notice = home.findViewById(R.id.text_switcher);
        assertEquals("关于开展2019年度食品安全管理员培训考核的通知", ((TextView) notice.getCurrentView()).getText().toString());
        click(notice);
        assertTrue(url(nextStarted(main)).endsWith("/app/notice?id=1"));

        // rows by image count: news 25 has one image, 24 three, 22 none
        RecyclerView list = home.findViewById(R.id.recyclerView);
        assertNotNull(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_new_img_list1));
        View three = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_three);
        assertNotNull("third image read from N_imgurl", three.getTag());
        // Row 3 may not be laid out yet, so it is scrolled to and its holder awaited before use.
        list.scrollToPosition(3);
        waitFor(() -> list.findViewHolderForAdapterPosition(3) != null);
        View plain = list.findViewHolderForAdapterPosition(3).itemView;
        assertNull(plain.findViewById(R.id.iv_new_img_list1));
        assertEquals("《食品安全法实施条例》修订要点解读",
                ((TextView) plain.findViewById(R.id.tv_title_list1)).getText().toString());
        click(plain);
        Intent article = nextStarted(main);
        assertEquals(CollectionWebActivity.class.getName(), article.getComponent().getClassName());
        // The article screen receives the tapped news id as a string extra, here "22".
        assertEquals("22", article.getStringExtra("id"));

        // Pages of 10: 10 → 20 → 25, because the third page holds only 5. A further load-more must
        // then refuse to start.
        assertTrue(loadMore(home));
        assertEquals(20, count(home));
        assertTrue(loadMore(home));
        assertEquals(25, count(home));
        assertFalse("last page: no more data", loadMore(home));
        // A refresh drops back to the first page of 10 and clears the end-of-data state, so the
        // next load-more gives 20 again.
        assertTrue(((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh());
        TestSupport.settle();
        assertEquals(10, count(home));
        assertTrue("a refresh lets the list load more again", loadMore(home));
        assertEquals(20, count(home));
    }

    @Test
    public void shortcutsAskForLoginOrOpenTheirPages() throws Exception {
        openHome();
        // While logged out, each of these three shortcuts must open LoginActivity.
        for (int id : new int[]{R.id.tv_baoming, R.id.tv_lianx, R.id.tv_recruit}) {
            click(home.findViewById(id));
            assertTrue(nextStarted(main).getComponent().getClassName().endsWith(".LoginActivity"));
        }
        // This shortcut and chip 5 open their web pages without asking for login.
        click(home.findViewById(R.id.tv_zscy));
        Intent check = nextStarted(main);
        assertTrue(check.getComponent().getClassName().endsWith(".ImmersiveWebActivity"));
        assertTrue(url(check).endsWith("/app/verification"));
        assertTrue(url(chip(5)).endsWith("/app/teacher_list"));

        TestSupport.login();
        // A fresh MainActivity is built after login so the home view reflects the logged-in state.
        // The k-th id must open the k-th class in opened.
        openHome();
        String[] opened = {".EnrolActivity", ".ExamActivity", ".ResumeDetailActivity"};
        int[] ids = {R.id.tv_baoming, R.id.tv_lianx, R.id.tv_recruit};
        for (int k = 0; k < ids.length; k++) {
            click(home.findViewById(ids[k]));
            Intent next = nextStarted(main);
            assertTrue(next.getComponent().getClassName().endsWith(opened[k]));
        }
    }

    @Test
    public void chipsOpenEachColumnWithItsOwnNews() throws Exception {
        openHome();
        // Chips 0 to 4 each start LatestInfoActivity with their own position as the "type" extra.
        for (int column = 0; column <= 4; column++) {
            Intent intent = chip(column);
            assertEquals(column, intent.getIntExtra("type", -1));
            LatestInfoActivity screen = Robolectric.buildActivity(LatestInfoActivity.class, intent).setup().get();
            View root = screen.getWindow().getDecorView();
            RecyclerView list = root.findViewById(R.id.recyclerView);
            waitFor(() -> list.getAdapter().getItemCount() > 0);
            if (column == 0) {
                assertEquals("新闻动态", ((TextView) screen.findViewById(R.id.title)).getText().toString());
                assertEquals(10, count(root));
                // After failNext, one load-more leaves the count at 10 and the next one brings 20.
                // The page that did not arrive is requested again rather than skipped.
                BackendServer.start().failNext("getnewslist");
                assertTrue(loadMore(root));
                assertEquals(10, count(root));
                assertTrue(loadMore(root));
                assertEquals("the failed page is asked again", 20, count(root));
                assertTrue(loadMore(root));
                assertFalse(loadMore(root));
                assertTrue(((SmartRefreshLayout) root.findViewById(R.id.refreshLayout)).autoRefresh());
                TestSupport.settle();
                assertEquals(10, count(root));
                assertTrue("a refresh lets the list load more again", loadMore(root));
                continue;
            }
            assertEquals(COLUMNS[column], ((TextView) screen.findViewById(R.id.title)).getText().toString());
            // Column 1 holds 7 items and the others 6, each on a single page.
            assertEquals(column == 1 ? 7 : 6, count(root));
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
            // The first row may use either item layout, so the source label is read from
            // tv_from_list1 when present and otherwise from tv_from_list2.
            TextView from = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_from_list1);
            assertEquals(COLUMNS[column], (from != null ? from : (TextView) list.findViewHolderForAdapterPosition(0)
                    .itemView.findViewById(R.id.tv_from_list2)).getText().toString());
            assertFalse("one page only", loadMore(root));
        }
    }

    @Test
    public void articleStarNeedsLoginAndToggles() throws Exception {
        openHome();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        click(list.findViewHolderForAdapterPosition(1).itemView); // news 24, starred by the seed user
        Intent intent = nextStarted(main);
        assertTrue(url(intent).endsWith("/app/newsview?id=24"));

        // Built while logged out, the article's star opens LoginActivity instead of toggling.
        CollectionWebActivity article = Robolectric.buildActivity(CollectionWebActivity.class, intent).setup().get();
        click(article.findViewById(R.id.ib_add));
        assertTrue(nextStarted(article).getComponent().getClassName().endsWith(".LoginActivity"));

        TestSupport.login();
        // Rebuilt after login from the same intent. The star's selected state is read only after
        // it becomes visible.
        article = Robolectric.buildActivity(CollectionWebActivity.class, intent).setup().get();
        View star = article.findViewById(R.id.ib_add);
        waitFor(() -> star.getVisibility() == View.VISIBLE);
        assertTrue(star.isSelected());
        click(star);
        waitFor(() -> !star.isSelected());
        // A new activity reads the starred state again, so the toggle must have been stored, not
        // only shown.
        article = Robolectric.buildActivity(CollectionWebActivity.class, intent).setup().get();
        View again = article.findViewById(R.id.ib_add);
        waitFor(() -> again.getVisibility() == View.VISIBLE);
        assertFalse(again.isSelected());
        click(again);
        waitFor(again::isSelected);
    }

    @Test
    public void unusedFragmentsShowWhatTheirCodeHolds() throws Exception {
        // The fragments are added straight to a plain FragmentActivity with commitNow, so their
        // views exist before the lists are read.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LatestInformationFragment news = LatestInformationFragment.getInstance(3);
        LatestInformationFragment all = LatestInformationFragment.getInstance(0);
        PharmaceuticalConsultingFragment consulting = new PharmaceuticalConsultingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news)
                .add(android.R.id.content, all).add(android.R.id.content, consulting).commitNow();
        RecyclerView list = news.getView().findViewById(R.id.recyclerView);
        // getInstance(3) shows column 3's six items on one page. getInstance(0) pages by 10, and
        // the consulting fragment's list stays empty.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("政策法规", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_from_list1)).getText().toString());
        assertFalse("one page only", loadMore(news.getView()));
        assertEquals(10, count(all.getView()));
        assertTrue(loadMore(all.getView()));
        assertEquals("load-more appends page 2", 20, count(all.getView()));
        assertEquals(0, count(consulting.getView()));
    }
}

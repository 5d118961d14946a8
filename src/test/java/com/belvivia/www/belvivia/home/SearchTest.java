/*
 * Tests the search screen reached from MainActivity's search bar. openSearch keeps the
 * ActivityController so close, also run from tearDown, can end the screen's lifecycle. find types
 * a keyword, sends an Enter key-up and settles. history reads the tags in flowLayout after
 * emptying the input. Results, paging with a failed page, and the search history are checked.
 * History is compared across a reopened screen and across a logout and a login as another user.
 */
package com.belvivia.www.belvivia.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvivia.stub.server.BackendServer;
import com.belvivia.www.belvivia.MyApplication;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.common.widget.CancelEditView;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.home.search.SearchActivity;
import com.belvivia.www.belvivia.ui.login.util.LoginUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.belvivia.www.belvivia.TestSupport.click;
import static com.belvivia.www.belvivia.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private ActivityController<SearchActivity> controller;
    private SearchActivity search;
    private EditText input;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
    }

    @After
    public void tearDown() {
        close();
    }

    private void close() {
        if (controller != null) {
            // Runs pause, stop and destroy in order. Clearing controller makes a second close,
            // such as tearDown after an explicit close, do nothing.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    private void openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.llt_search));
        Intent intent = TestSupport.nextStarted(main);
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        search = controller.get();
        input = ((CancelEditView) search.findViewById(R.id.search_view)).getEditText();
        list = search.findViewById(R.id.recyclerView);
    }

    private void find(String keyword) throws Exception {
        input.setText(keyword);
        // Only an Enter ACTION_UP event is sent. The test relies on that event alone starting the
        // search.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.settle();
    }

    private String history() {
        // The input is emptied first, and the tests read the history only in that state.
        input.setText("");
        ViewGroup tags = search.findViewById(R.id.flowLayout);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tags.getChildCount(); i++) {
            s.append(((TextView) tags.getChildAt(i)).getText()).append(' ');
        }
        // Tags are joined by single spaces and trim drops the last one. No tags gives "", and one
        // tag gives just that keyword.
        return s.toString().trim();
    }

    @Test
    public void searchFindsTitlesPagesAndKeepsHistoryPerUser() throws Exception {
        TestSupport.login();
        openSearch();
        find("食品");
        // The first page holds 10 matches.
        assertEquals(10, list.getAdapter().getItemCount());
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("市场监管局召开食品安全工作推进会", ((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_title_list1)).getText().toString());
        SmartRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        // The failed load-more leaves 10 rows. The retry then brings 12, a last page of 2, after
        // which load-more refuses to start.
        BackendServer.start().failNext("search");
        assertTrue(refresh.autoLoadmore());
        TestSupport.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadmore());
        TestSupport.settle();
        assertEquals("the failed page is asked again", 12, list.getAdapter().getItemCount());
        assertFalse("last page: no more data", refresh.autoLoadmore());

        find("健康");
        assertEquals(2, list.getAdapter().getItemCount());
        // The newest keyword comes first.
        assertEquals("健康 食品", history());
        // Tapping the second tag, the earlier keyword, runs that search again and brings back its
        // first page of 10.
        click(((ViewGroup) search.findViewById(R.id.flowLayout)).getChildAt(1));
        TestSupport.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        close();

        // After a reopen, the same user's history is still there. After loginOutToMine and a login
        // as another account it is empty, so history is kept per user.
        openSearch();
        assertEquals("健康 食品", history());
        close();
        LoginUtil.loginOutToMine(MyApplication.get());
        TestSupport.login("13900000001", "654321");
        openSearch();
        assertEquals("", history());
        find("药");
        assertEquals("药", history());
        // iv_delete clears the whole history at once.
        click(search.findViewById(R.id.iv_delete));
        assertEquals("", history());
    }

    @Test
    public void searchWithNoMatchShowsEmptyState() throws Exception {
        openSearch();
        find("食品");
        assertEquals(10, list.getAdapter().getItemCount());
        // With no matches, the list is empty, the empty view shows its message and the refresh
        // layout is hidden.
        find("不存在的关键词");
        assertEquals(0, list.getAdapter().getItemCount());
        View empty = ((MultipleStatusView) search.findViewById(R.id.multiView)).getEmptyView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("没有找到相关内容", ((TextView) empty.findViewById(R.id.status_empty_text)).getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.refreshLayout).getVisibility());
    }
}

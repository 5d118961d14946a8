/*
 * Walks the learn flow of plan P1 against the BackendServer: the my-courses list on MainActivity's
 * second bottom tab, the course detail with its intro and courseware cards, the PlayActivity
 * player, the messages tab and the finished dialog. The helpers build on one another: learnTab
 * logs in and opens the tab, detail clicks the first plan and waits for the bottom bar to fill,
 * and play presses continue and waits until the video has started. list forces a measure and
 * layout of the whole window, because a RecyclerView creates no child views until it is laid out.
 * BaseVideoView.sDefaultDuration is a static shared by every test, so setUp sets it and tearDown
 * restores the saved value.
 */
package com.belvivia.www.belvivia.learn;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.bean.CourseListBean;
import com.belvivia.www.belvivia.ui.HomeFragment;
import com.belvivia.www.belvivia.ui.LearnFragment;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.belvivia.www.belvivia.ui.common.WebFragment;
import com.belvivia.www.belvivia.ui.enrol.activity.EnrolActivity;
import com.belvivia.www.belvivia.ui.exam.activity.ExamActivity;
import com.belvivia.www.belvivia.ui.learn.LearnFinishDialog;
import com.belvivia.www.belvivia.ui.learn.activity.CourseDetailActivity;
import com.belvivia.www.belvivia.ui.learn.activity.PlayActivity;
import com.belvivia.www.belvivia.ui.learn.fragment.ClassCardListFragment;
import com.belvivia.www.belvivia.ui.learn.fragment.LeaveMsgFragment;
import com.belvivia.www.belvivia.ui.learn.fragment.ListOfCoursesFragment;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Learn: my courses, course detail, study with progress and seek limit, messages, course finished (plan P1 of the seed). */
@RunWith(RobolectricTestRunner.class)
public class LearnTest {
    /**
     * One minute in milliseconds, the unit of the positions BaseVideoView reports.
     */
    private static final int MIN = 60 * 1000;
    /**
     * Read when the test instance is created, before setUp changes the static, so tearDown can
     * restore the earlier value.
     */
    private final int mDuration = BaseVideoView.sDefaultDuration;

    @Before
    public void setUp() {
        TestSupport.server();
        // 25 minutes is 1,500,000 ms. Later checks rely on it: a position of 12 minutes out of 25
        // is 48 percent.
        BaseVideoView.sDefaultDuration = 25 * MIN; // CS102's length
    }

    @After
    public void tearDown() {
        BaseVideoView.sDefaultDuration = mDuration;
    }

    /**
     * Depth-first search that returns the first view of the given class in child order, including
     * v itself, or null when none is found.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * Returns the first fragment of that class the support FragmentManager holds at the top level,
     * or null. Child fragments are not searched.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The recycler of the fragment, laid out so that its items exist. */
    private static RecyclerView list(Fragment f) {
        View root = f.getActivity().getWindow().getDecorView();
        // A tall 1080 by 4000 window gives the first items of these lists real child views, so
        // getChildAt(i) can stand for item i while nothing is scrolled.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return f.getView().findViewById(R.id.recyclerView);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Child 1 of bottom_tab is the learn tab. settle lets the tab's requests finish before the
     * list is read.
     */
    private static MainActivity learnTab(String phone, String pwd) throws Exception {
        TestSupport.login(phone, pwd);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1));
        TestSupport.settle();
        return main;
    }

    private static CourseDetailActivity detail() throws Exception {
        MainActivity main = learnTab(TestSupport.PHONE, TestSupport.PASSWORD);
        // Child 0 is plan P1, as myCoursesListPlansWithProgress shows.
        TestSupport.click(list(fragment(main, LearnFragment.class)).getChildAt(0));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, TestSupport.nextStarted(main)).setup().get();
        // The bar's tv_name fills only after the detail data arrives, so a non-empty name marks
        // the page as loaded.
        TestSupport.waitFor(() -> text(bar(detail), R.id.tv_name).length() > 0);
        return detail;
    }

    /** The bottom bar of the course detail (its tv_name is not the coursewares' one). */
    private static View bar(CourseDetailActivity detail) {
        // btn_continue's parent is the bottom bar. Searching from that parent keeps the courseware
        // cards' own tv_name out of the lookup.
        return (View) detail.findViewById(R.id.btn_continue).getParent();
    }

    private static ActivityController<PlayActivity> play(CourseDetailActivity detail) throws Exception {
        TestSupport.click(detail.findViewById(R.id.btn_continue));
        ActivityController<PlayActivity> c = Robolectric.buildActivity(PlayActivity.class, TestSupport.nextStarted(detail)).setup();
        BaseVideoView video = c.get().findViewById(R.id.videoView);
        // Returns the controller rather than the activity, so a test can drive configuration
        // changes and the pause, stop and destroy steps.
        TestSupport.waitFor(() -> video.getState() == BaseVideoView.STATE_STARTED);
        return c;
    }

    /** A horizontal swipe over the player's gesture cover, as a fraction of its width. */
    private static void swipe(BaseVideoView video, float from, float to) {
        // The gesture cover is the video view's first child. It needs a size, so the player must
        // be laid out before swiping, as the seeking test does through list.
        View cover = video.getChildAt(0);
        float w = cover.getWidth(), y = cover.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * from, y, 0));
        // Four evenly spaced moves, 10 ms apart. For example, going from 0.1 to 0.9 over a 1000 px
        // cover passes x = 300, 500, 700 and 900, and the up event comes at 900 after 50 ms.
        for (int i = 1; i <= 4; i++) {
            cover.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, w * (from + (to - from) * i / 4), y, 0));
        }
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w * to, y, 0));
    }

    /**
     * Returns row 0 to 2 of the player's chapter list; list lays the window out first, so the row
     * exists.
     */
    private static View chapter(PlayActivity play, int position) {
        return list(fragment(play, ListOfCoursesFragment.class)).getChildAt(position);
    }

    @Test
    public void myCoursesListPlansWithProgress() throws Exception {
        MainActivity main = learnTab(TestSupport.PHONE, TestSupport.PASSWORD);
        RecyclerView rv = list(fragment(main, LearnFragment.class));
        // Two plans: the first partly studied, the second finished.
        assertEquals(2, rv.getAdapter().getItemCount());
        View p1 = rv.getChildAt(0);
        assertEquals("食品安全管理员岗位培训", text(p1, R.id.tv_course_name));
        assertEquals(50, ((ProgressBar) p1.findViewById(R.id.progress_view)).getProgress()); // 28 of 55 minutes
        assertEquals("继续学习", text(p1, R.id.tv_status));
        assertEquals("已学完", text(rv.getChildAt(1), R.id.tv_status));

        TestSupport.click(p1);
        Intent next = TestSupport.nextStarted(main);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The plan ID is passed as the planID extra.
        assertEquals("P1", next.getStringExtra("planID"));
    }

    @Test
    public void noCoursesLeadsToEnrolling() throws Exception {
        // This second account has no paid plan, so the empty state and its enrol button show.
        MainActivity main = learnTab("13900000001", "654321");
        View empty = fragment(main, LearnFragment.class).getView();
        assertEquals("您还没有报名课程", text(empty, R.id.status_empty_text));
        TestSupport.click(empty.findViewById(R.id.status_empty_btn));
        assertEquals(EnrolActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void courseDetailShowsIntroCoursewaresAndContinues() throws Exception {
        CourseDetailActivity detail = detail();
        WebView intro = find(fragment(detail, WebFragment.class).getView(), WebView.class);
        // The intro tab is a WebFragment that loads the video page for plan P1.
        assertTrue(shadowOf(intro).getLastLoadedUrl().contains("/app/video?PlanID=P1"));
        RecyclerView rv = list(fragment(detail, ClassCardListFragment.class));
        assertEquals(3, rv.getAdapter().getItemCount());
        int[] progress = {100, 32, 0};
        for (int i = 0; i < 3; i++) {
            // Each card's progress is read by reflection from the bar's mProgress field: the first
            // courseware is done, the second part-way and the third untouched.
            assertEquals(progress[i], (int) ReflectionHelpers.getField(rv.getChildAt(i).findViewById(R.id.progress_bar), "mProgress"));
        }
        assertEquals("上次学到：食品生产经营过程控制", text(bar(detail), R.id.tv_name));
        assertEquals("继续学习", text(bar(detail), R.id.btn_continue));
        assertEquals("已学习1/4课时", text(bar(detail), R.id.tv_learned));

        TestSupport.click(detail.findViewById(R.id.btn_continue));
        Intent next = TestSupport.nextStarted(detail);
        assertEquals(PlayActivity.class.getName(), next.getComponent().getClassName());
        // Continue opens the courseware last studied, CS102, passed as a serializable bean in the
        // data extra.
        assertEquals("CS102", ((CourseListBean.DataBean) next.getSerializableExtra("data")).getCourseware_CsID());
    }

    @Test
    public void planWithoutCoursewaresShowsAnEmptyCatalogue() throws Exception {
        TestSupport.login("13900000001", "654321");
        // Creates an order for plan P4 and pays it through the API, so the second account owns a
        // plan that has no coursewares.
        TestSupport.api("savepay?order_no=" + TestSupport.api("createorder?PlanID=P4").get("order_no").getAsString());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // start builds the intent on a bare host activity, and nextStarted picks that intent up.
        CourseDetailActivity.start(host, "P4", 0);
        List<Throwable> crashes = new ArrayList<>(); // what would stop the app on a device
        // Errors RxJava cannot deliver go to this handler rather than being rethrown, so they are
        // collected and then checked to be none.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, TestSupport.nextStarted(host)).setup().get();
            TestSupport.settle();
            assertEquals(0, list(fragment(detail, ClassCardListFragment.class)).getAdapter().getItemCount());
            assertEquals("[]", crashes.toString());
        } finally {
            // Clears the global handler so later tests get RxJava's default behaviour again.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void studyPlaysFromLastPointSendsProgressAndOpensDocuments() throws Exception {
        CourseDetailActivity detail = detail();
        ActivityController<PlayActivity> c = play(detail);
        PlayActivity play = c.get();
        BaseVideoView video = play.findViewById(R.id.videoView);
        // Play resumes from the point last saved for CS102, eight minutes in.
        assertEquals(8 * MIN, video.getCurrentPosition());
        assertEquals("学习中", text(chapter(play, 1), R.id.tv_status));

        // In landscape the player is laid out at 1920 by 1080, and the test checks that it fills
        // the height.
        RuntimeEnvironment.setQualifiers("+land");
        c.configurationChange();
        View root = ((ViewGroup) play.findViewById(android.R.id.content)).getChildAt(0);
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
        assertEquals(1080, video.getHeight()); // the whole screen
        // In landscape, back returns the screen to portrait instead of finishing the activity.
        play.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());
        assertFalse(play.isFinishing());
        RuntimeEnvironment.setQualifiers("+port");
        c.configurationChange();
        // In portrait the player keeps a 16:9 shape. For example, a width of 1080 gives a height
        // of 607 with integer division.
        assertEquals(video.getLayoutParams().width * 9 / 16, video.getLayoutParams().height);

        // With the 25-minute duration set in setUp, 12 minutes works out to the 48 percent checked
        // below.
        video.seekTo(12 * MIN); // watched on to 48 %
        TestSupport.click(chapter(play, 2)); // the document
        Intent file = TestSupport.nextStarted(play);
        assertEquals(WebActivity.class.getName(), file.getComponent().getClassName());
        assertTrue(file.getBooleanExtra("isFile", false));
        WebActivity doc = Robolectric.buildActivity(WebActivity.class, file).setup().get();
        String url = shadowOf(find(doc.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The document's file name appears in the viewer URL's src parameter.
        assertTrue(url, url.startsWith("https://view.officeapps.live.com/op/view.aspx?src=") && url.contains("CS103.pdf"));
        // Once the player is destroyed, the detail page shows 48 for CS102 and 100 for the
        // document that was just opened.
        c.pause().stop().destroy();
        RecyclerView rv = list(fragment(detail, ClassCardListFragment.class));
        TestSupport.waitFor(() -> (int) ReflectionHelpers.getField(rv.getChildAt(1).findViewById(R.id.progress_bar), "mProgress") == 48);
        assertEquals(100, (int) ReflectionHelpers.getField(rv.getChildAt(2).findViewById(R.id.progress_bar), "mProgress"));
    }

    @Test
    public void seekingIsHeldAtTheFurthestPointUntilFinished() throws Exception {
        PlayActivity play = play(detail()).get();
        BaseVideoView video = play.findViewById(R.id.videoView);
        list(fragment(play, ListOfCoursesFragment.class)); // lays the player out
        // A forward swipe past the furthest point reached is held at eight minutes.
        swipe(video, 0.1f, 0.9f);
        assertEquals(8 * MIN, video.getCurrentPosition());
        swipe(video, 0.9f, 0.1f);
        // Swiping backwards is not limited.
        assertTrue(video.getCurrentPosition() < 8 * MIN);
        swipe(video, 0.05f, 0.95f);
        assertEquals(8 * MIN, video.getCurrentPosition());

        // Seeking to the end finishes the courseware. After that its status reads finished, and
        // forward seeking is no longer held.
        video.seekTo(video.getDuration()); // watched to the end
        TestSupport.settle();
        TestSupport.click(chapter(play, 1));
        assertEquals("已学完", text(chapter(play, 1), R.id.tv_status));
        // Several long forward swipes must now carry the position past the old eight-minute limit.
        for (int i = 0; i < 6; i++) {
            swipe(video, 0.05f, 0.95f);
        }
        assertTrue(video.getCurrentPosition() > 8 * MIN);
    }

    @Test
    public void messagesListPageAndPost() throws Exception {
        CourseDetailActivity detail = detail();
        // Clicking a card opens PlayActivity on that courseware directly, not through continue.
        TestSupport.click(list(fragment(detail, ClassCardListFragment.class)).getChildAt(0)); // CS101
        ActivityController<PlayActivity> c = Robolectric.buildActivity(PlayActivity.class, TestSupport.nextStarted(detail)).setup();
        PlayActivity play = c.get();
        TestSupport.settle();
        LeaveMsgFragment msgs = fragment(play, LeaveMsgFragment.class);
        RecyclerView rv = list(msgs);
        assertEquals(6, rv.getAdapter().getItemCount()); // 2 messages: name, text, divider
        assertEquals("希望能多讲一些餐饮单位的处罚案例。", text(rv.getChildAt(1), R.id.tv_text));

        TestSupport.click(msgs.getView().findViewById(R.id.flt_msg));
        // The compose dialog is a DialogFragment tagged fullDialog. The loop below keeps reading
        // the same instance.
        DialogFragment dialog = (DialogFragment) play.getSupportFragmentManager().findFragmentByTag("fullDialog");
        TestSupport.click(dialog.getView().findViewById(R.id.tv_btn));
        // Empty text is refused with a toast and nothing is posted.
        assertEquals("不能为空哦", ShadowToast.getTextOfLatestToast());
        EditText typed = dialog.getView().findViewById(R.id.et_content);
        typed.setText("留言0");
        // Pausing and resuming the activity must keep the text typed in the dialog.
        c.pause().resume();
        assertEquals("the text typed survives leaving the app", "留言0", typed.getText().toString());
        for (int i = 1; i <= 4; i++) {
            // The first post reuses the dialog still open from above; each later post reopens it
            // with flt_msg.
            if (i > 1) TestSupport.click(msgs.getView().findViewById(R.id.flt_msg));
            ((EditText) dialog.getView().findViewById(R.id.et_content)).setText("留言" + i);
            TestSupport.click(dialog.getView().findViewById(R.id.tv_btn));
            // Copied into an effectively final local so the lambda can capture it.
            int n = i;
            // Done once the dialog is gone and the newest message's text shows in row 1, just
            // under its name row.
            TestSupport.waitFor(() -> dialog.getDialog() == null && text(list(msgs).getChildAt(1), R.id.tv_text).equals("留言" + n));
        }
        // At three rows per message, 15 rows means five messages; the load-more below brings the
        // sixth, making 18.
        assertEquals(15, rv.getAdapter().getItemCount());
        // Row 0 is the name row of the newest message, posted by the logged-in account.
        assertEquals("张明", text(rv.getChildAt(0), R.id.tv_name));
        ((SmartRefreshLayout) msgs.getView().findViewById(R.id.refreshLayout)).autoLoadmore();
        // Loading more appends the next page of messages to the same adapter.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 18);
    }

    @Test
    public void finishingTheLastCoursewareOpensFinishedDialogAndGoesToExam() throws Exception {
        PlayActivity play = play(detail()).get();
        BaseVideoView video = play.findViewById(R.id.videoView);
        video.seekTo(video.getDuration()); // CS102 done; the document CS103 is still open
        TestSupport.settle();
        // Finishing the video alone shows no dialog while the document is still unopened.
        assertNull(play.getSupportFragmentManager().findFragmentByTag("dialog"));

        TestSupport.click(chapter(play, 2));
        // Opening the last courseware completes the plan. The dialog is added asynchronously, so
        // the test waits for its tag.
        TestSupport.waitFor(() -> play.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        LearnFinishDialog dialog = (LearnFinishDialog) play.getSupportFragmentManager().findFragmentByTag("dialog");
        // Takes the document's intent off the queue so that the next one started is the home
        // screen.
        TestSupport.nextStarted(play); // the document
        TestSupport.click(dialog.getView().findViewById(R.id.btn_go_exam));
        Intent home = TestSupport.nextStarted(play);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // When opened with this intent, MainActivity goes straight on to the exam screen.
        assertEquals(ExamActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        // the home's requests are answered within this test, not in the next one's setup
        TestSupport.waitFor(() -> list(fragment(main, HomeFragment.class)).getAdapter().getItemCount() > 0);
        TestSupport.settle();
    }
}

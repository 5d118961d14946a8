/*
 * Drives the recruiter screens under Robolectric, logged in before each test: the recruit list
 * opened from the main screen, a resume page with its follow toggle and call button, and the two
 * tabs of contacted and followed resumes. The WebViews load no pages here, so tapLink hands a link
 * URL built on the BackendServer's base URL straight to the view's WebViewClient, and that client
 * decides whether to open a resume or keep the link. The second test follows resume 2 first and
 * then expects the followed tab to open that resume with the toggle already selected.
 */
package com.belvivia.www.belvivia.job;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.belvivia.stub.server.BackendServer;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.common.widget.CustomDialog;
import com.belvivia.www.belvivia.common.widget.WebViewProgress;
import com.belvivia.www.belvivia.data.http.BaseModel;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.job.InterestResumeActivity;
import com.belvivia.www.belvivia.ui.job.ResumeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.belvivia.www.belvivia.job.JobSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recruiter's view: the recruit list, a candidate's resume (follow, call), and the resumes contacted and followed. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterTest {

    /**
     * Logs in with the shared test account, so each test starts with a session.
     */
    @Before
    public void setUp() throws Exception {
        JobSteps.login(TestSupport.PHONE, TestSupport.PASSWORD);
    }

    /** Taps a link of the page shown in the WebView under that view (a WebView loads no page here). */
    private static boolean tapLink(View root, String path) {
        // WebViewProgress wraps the real WebView, and the WebView's shadow keeps the client the
        // app installed on it.
        WebView web = ((WebViewProgress) root.findViewById(R.id.webView)).getWebView();
        // Returns the client's own answer, where true means it handled the URL itself. The link is
        // absolute, built on the BackendServer's base URL.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, BackendServer.start().baseUrl() + path);
    }

    @Test
    public void recruitListOpensAResumeToFollowAndCall() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        TestSupport.click(main.findViewById(R.id.tv_recruit));
        ResumeDetailActivity page = open(ResumeDetailActivity.class, TestSupport.nextStarted(main));
        // The first page started is the resume detail activity pointed at the recruit list, not
        // yet at a resume.
        assertTrue(page.url.contains("/app/recruit_list"));
        View follow = page.findViewById(R.id.tv_guanzhu);
        // On the list the follow toggle is hidden; it appears only after a resume link has been
        // followed.
        assertFalse(follow.isShown());

        tapLink(page.getWindow().getDecorView(), "/app/resume?resumid=1");
        // The resume loads asynchronously, so the test waits for the toggle to appear rather than
        // checking it at once.
        TestSupport.waitFor(follow::isShown);
        assertFalse(follow.isSelected());
        TestSupport.click(follow);
        // Selection follows the server's answer, so the test waits for it before reading the
        // toast.
        TestSupport.waitFor(follow::isSelected);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());

        // CALL_PHONE is granted up front so that confirming the dialog leads on to the call
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestSupport.click(page.findViewById(R.id.btn_enrol));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        // The dialed number comes from resume 1 as the BackendServer serves it.
        Intent call = TestSupport.nextStarted(page);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void interestTabsOpenTheirResumesWithTheFollowKept() throws Exception {
        // Opens resume 2 directly with a URL from BaseModel.commonParamsUrl, so the follow exists
        // before the interest screen asks for its lists.
        ResumeDetailActivity first = open(ResumeDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ResumeDetailActivity.class).putExtra("url", BaseModel.commonParamsUrl("/app/resume?resumid=2")));
        TestSupport.waitFor(() -> first.findViewById(R.id.tv_guanzhu).isShown());
        TestSupport.click(first.findViewById(R.id.tv_guanzhu));
        TestSupport.waitFor(() -> first.findViewById(R.id.tv_guanzhu).isSelected());

        InterestResumeActivity interest = Robolectric.buildActivity(InterestResumeActivity.class).setup().get();
        TestSupport.settle();
        // The fragments are taken in tab order: index 0 pairs with the first entry of pages and
        // index 1 with the second.
        List<Fragment> tabs = interest.getSupportFragmentManager().getFragments();
        String[] pages = {"/app/mytelrecruitlist", "/app/myscrecruitlist"};
        for (int i = 0; i < 2; i++) {
            WebView web = ((WebViewProgress) tabs.get(i).getView().findViewById(R.id.webView)).getWebView();
            // Each tab's page URL carries the login token as a query parameter.
            assertTrue(shadowOf(web).getLastLoadedUrl().contains(pages[i] + "?token="));
        }
        // A news link is consumed by the client (it returns true), yet the next line shows it
        // starts no activity.
        assertTrue(tapLink(tabs.get(0).getView(), "/app/newsview?id=1"));
        assertNull(TestSupport.nextStarted(interest));
        tapLink(tabs.get(1).getView(), "/app/resume?resumid=2");
        View follow = open(ResumeDetailActivity.class, TestSupport.nextStarted(interest)).findViewById(R.id.tv_guanzhu);
        TestSupport.waitFor(follow::isShown);
        // It is already selected because resume 2 was followed at the start of this test, so
        // clicking now unfollows it.
        assertTrue(follow.isSelected());
        TestSupport.click(follow);
        TestSupport.waitFor(() -> !follow.isSelected());
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());
    }
}

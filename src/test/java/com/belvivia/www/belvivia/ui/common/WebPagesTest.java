/*
 * Robolectric tests of the in-app web pages: which URL each entry loads, whether the session token
 * is appended, and how special links in a page are sent back to native screens. setUp keeps the
 * stub BackendServer so expected URLs can be built from its base URL. tap() calls the WebView's
 * installed client directly to act as a link click, and its return value shows whether the app
 * took over the URL instead of letting the page load it.
 */
package com.belvivia.www.belvivia.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvivia.stub.server.BackendServer;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.widget.WebViewProgress;
import com.belvivia.www.belvivia.ui.LearnFragment;
import com.belvivia.www.belvivia.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private BackendServer mServer;
    private MainActivity mMain;

    @Before
    public void setUp() throws Exception {
        mServer = TestSupport.server();
    }

    private void openMain() throws Exception {
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Both web screens used here hold the page inside a WebViewProgress wrapper; this unwraps it.
     */
    private static WebView webView(Activity web) {
        return ((WebViewProgress) web.findViewById(R.id.webView)).getWebView();
    }

    private static boolean tap(WebView view, String url) {
        WebViewClient client = shadowOf(view).getWebViewClient();
        return client.shouldOverrideUrlLoading(view, url);
    }

    @Test
    public void helpFromMineLoadsPageAndGoHomeLinkReturnsHome() throws Exception {
        openMain();
        TestSupport.click(((ViewGroup) mMain.findViewById(R.id.bottom_tab)).getChildAt(3));
        TestSupport.click(mMain.findViewById(R.id.tv_help));
        WebActivity web = open(TestSupport.nextStarted(mMain));
        WebView view = webView(web);
        assertEquals(mServer.baseUrl() + "/app/help", shadowOf(view).getLastLoadedUrl());

        // A link with zysedu=gohome is taken over and restarts MainActivity with position 0, the
        // Home tab.
        assertTrue(tap(view, mServer.baseUrl() + "/app/index?zysedu=gohome"));
        Intent home = TestSupport.nextStarted(web);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("position", -1));
    }

    @Test
    public void aboutFromSettingsCarriesTokenAndToStudyLinkOpensLearn() throws Exception {
        TestSupport.login();
        openMain();
        TestSupport.click(((ViewGroup) mMain.findViewById(R.id.bottom_tab)).getChildAt(3));
        TestSupport.click(mMain.findViewById(R.id.tv_setting));
        Activity settings = open(TestSupport.nextStarted(mMain));
        TestSupport.click(settings.findViewById(R.id.tv_about));
        WebActivity web = open(TestSupport.nextStarted(settings));
        WebView view = webView(web);
        // Pages on the app's own server get the session token added as a query parameter.
        assertEquals(mServer.baseUrl() + "/app/about?token=" + GlobalParams.sToken, shadowOf(view).getLastLoadedUrl());
        // Starting the same screen for a URL on another host passes the URL through unchanged,
        // with no token.
        WebActivity.start(web, "https://other.example/app/about", "", false);
        assertEquals("no token to another host", "https://other.example/app/about", TestSupport.nextStarted(web).getStringExtra("url"));

        // zysedu=tostudy reopens MainActivity, which then shows the Learn tab.
        assertTrue(tap(view, mServer.baseUrl() + "/app/plan?zysedu=tostudy"));
        MainActivity main = open(TestSupport.nextStarted(web));
        TestSupport.settle();
        // Unlike the helper in MainActivityTest, this loop keeps the last visible fragment, not
        // the first.
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        assertTrue(shown instanceof LearnFragment);
    }

    @Test
    public void verificationOpensFullScreenAndOtherLinksStayInPage() throws Exception {
        openMain();
        TestSupport.click(mMain.findViewById(R.id.tv_zscy));
        ImmersiveWebActivity web = open(TestSupport.nextStarted(mMain));
        WebView view = webView(web);
        assertEquals(mServer.baseUrl() + "/app/verification", shadowOf(view).getLastLoadedUrl());

        // Any other link, even on the same server, returns false, so the WebView loads it itself
        // and no screen is started.
        assertFalse(tap(view, mServer.baseUrl() + "/app/verification?idcard=110101199003071233"));
        assertNull(TestSupport.nextStarted(web));
        TestSupport.click(web.findViewById(R.id.title_back));
        assertTrue(web.isFinishing());
    }
}

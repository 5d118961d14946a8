/*
 * Robolectric tests of screens that mostly show a title and an empty state (scan, messages,
 * certificates, VIP questions, question list and details), plus the question form's text limits
 * and photo picking. setUp starts the stub server for every test. main() builds and settles
 * MainActivity for tests that start from the home screen. A screen reached by a click is built
 * from the Intent its caller started, because Robolectric only records that Intent.
 */
package com.belvivia.www.belvivia.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.ui.common.EmptyActivity;
import com.belvivia.www.belvivia.ui.login.activity.LoginActivity;
import com.belvivia.www.belvivia.ui.mine.MyCerActivity;
import com.belvivia.www.belvivia.ui.msg.MsgHomeActivity;
import com.belvivia.www.belvivia.ui.question.QuestionActivity;
import com.belvivia.www.belvivia.ui.question.QuestionDetailsActivity;
import com.belvivia.www.belvivia.ui.question.QuestionVipActivity;
import com.belvivia.www.belvivia.ui.question.fragment.QuestionListFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Casts to TextView, so the id must name a TextView in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * No login happens here, so entries that need a session send the user to LoginActivity.
     */
    private static MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        return main;
    }

    @Test
    public void scanOpensPlainScreenWithTitleAndBack() throws Exception {
        MainActivity main = main();
        TestSupport.click(main.findViewById(R.id.img_scan));
        Intent next = TestSupport.nextStarted(main);
        assertEquals(EmptyActivity.class.getName(), next.getComponent().getClassName());
        EmptyActivity empty = Robolectric.buildActivity(EmptyActivity.class, next).setup().get();
        assertEquals("扫一扫", text(empty, R.id.title));
        // The title bar's back control finishes the plain screen.
        TestSupport.click(empty.findViewById(R.id.title_back));
        assertTrue(empty.isFinishing());
    }

    @Test
    public void messagesNeedLoginThenShowEmptyState() throws Exception {
        MainActivity main = main();
        TestSupport.click(main.findViewById(R.id.message));
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());

        // The same click first goes to LoginActivity; after TestSupport.login changes the shared
        // session it goes to MsgHomeActivity, with no need to rebuild MainActivity.
        TestSupport.login();
        TestSupport.click(main.findViewById(R.id.message));
        Intent next = TestSupport.nextStarted(main);
        assertEquals(MsgHomeActivity.class.getName(), next.getComponent().getClassName());
        MsgHomeActivity msg = Robolectric.buildActivity(MsgHomeActivity.class, next).setup().get();
        assertEquals("消息", text(msg, R.id.title));
        assertEquals("暂无消息", text(msg, R.id.status_empty_text));
    }

    @Test
    public void certificateAndVipQuestionScreensShowTheirEmptyStates() throws Exception {
        MyCerActivity cer = Robolectric.buildActivity(MyCerActivity.class).setup().get();
        assertEquals("我的证书", text(cer, R.id.title));
        assertEquals("暂无证书", text(cer, R.id.status_empty_text));

        QuestionVipActivity vip = Robolectric.buildActivity(QuestionVipActivity.class).setup().get();
        assertEquals("会员咨询", text(vip, R.id.title));
        assertEquals("开通会员即可向专家提问", text(vip, R.id.status_empty_text));
        assertEquals("开通会员", text(vip, R.id.status_empty_btn));

        EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        // The fragment needs an activity to host it; commitNow adds it at once, so its empty view
        // exists before the assertion.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new QuestionListFragment()).commitNow();
        assertEquals("暂无问题", text(host, R.id.status_empty_text));

        QuestionDetailsActivity details = Robolectric.buildActivity(QuestionDetailsActivity.class).setup().get();
        // Opened with no extras, the details screen adds nothing to its content view.
        assertEquals(0, ((ViewGroup) details.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void questionChecksTextAndPicksPhotos() throws Exception {
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        View send = question.findViewById(R.id.send);
        EditText content = question.findViewById(R.id.content);
        content.setText("农药残留");
        // The counter shows the character count (four characters give 4), and any non-empty text
        // enables send.
        assertEquals("4", text(question, R.id.content_length));
        assertTrue(send.isEnabled());
        // Typing 210 copies of one character leaves 200 in the field and raises a toast, so the
        // limit is applied while typing, not on send.
        content.setText(new String(new char[210]).replace('\0', '字'));
        assertEquals(200, content.length());
        assertEquals("文字不能大于200字", ShadowToast.getTextOfLatestToast());
        content.setText("");
        assertFalse(send.isEnabled());
        EditText crop = question.findViewById(R.id.crop_name);
        crop.setText("水稻小麦玉米");
        // The crop field keeps at most five characters, so the sixth is dropped.
        assertEquals("水稻小麦玉", crop.getText().toString());

        TestSupport.click(question.findViewById(R.id.add_picture_iv));
        // The add-photo button starts a picker for a result; the test answers it with two paths
        // packed the way PictureSelector packs its result.
        ShadowActivity.IntentForResult pick = shadowOf(question).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        List<LocalMedia> photos = new ArrayList<>();
        for (String path : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            photos.add(media);
        }
        shadowOf(question).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(photos));
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);
        GridView grid = question.findViewById(R.id.gridview);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, question.findViewById(R.id.add_picture).getVisibility());
        // Two photos give an adapter count of 3, one more than the photos, and the grid takes the
        // place of the separate add button.
        assertEquals(3, grid.getAdapter().getCount());

        for (int i = 0; i < 2; i++) {
            // Each pass removes the first photo through the cancel control of a newly built row,
            // because the adapter shrinks after each removal. After two passes the grid is hidden
            // and the add button returns.
            TestSupport.click(grid.getAdapter().getView(0, null, grid).findViewById(R.id.cancel));
        }
        assertEquals(View.VISIBLE, question.findViewById(R.id.add_picture).getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
    }
}

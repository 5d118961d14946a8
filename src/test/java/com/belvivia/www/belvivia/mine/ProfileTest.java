/*
 * Robolectric tests of the Mine tab for a logged-in user: editing the profile, rejecting a photo
 * that fails the face check, opening About and logging out. Every test begins in setUp, which
 * starts the stub server, logs in, builds MainActivity and switches to the fourth bottom tab, so
 * mUser already shows the account's name. Screens reached by a click are built from the Intent the
 * previous activity started, because Robolectric only records that Intent and does not launch the
 * screen. GlobalParams.sUser is the shared state the tests read to see what the app stored.
 */
package com.belvivia.www.belvivia.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.belvivia.www.belvivia.ui.login.activity.CheckFailActivity;
import com.belvivia.www.belvivia.ui.login.activity.LoginActivity;
import com.belvivia.www.belvivia.ui.mine.EditInfoActivity;
import com.belvivia.www.belvivia.ui.mine.MyInfoActivity;
import com.belvivia.www.belvivia.ui.mine.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.belvivia.www.belvivia.login.AccountTest.component;
import static com.belvivia.www.belvivia.login.AccountTest.open;
import static com.belvivia.www.belvivia.login.AccountTest.photo;
import static com.belvivia.www.belvivia.login.AccountTest.pickPhoto;
import static com.belvivia.www.belvivia.login.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Profile and settings, from the Mine tab of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Kept for the whole test, so later assertions can check that the Mine tab refreshed after
     * other screens changed the user, without being rebuilt.
     */
    private MainActivity mMain;
    /**
     * Name label on the Mine tab; tests read it again after editing or logging out.
     */
    private TextView mUser;

    @Before
    public void setUp() throws Exception {
        // The stub server has to be up before login, and login comes before MainActivity is built,
        // so the activity starts in the logged-in state.
        TestSupport.server();
        TestSupport.login();
        mMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 3 is the last of the bar's four tabs, the one holding tv_user and the settings
        // links used below.
        TestSupport.click(((ViewGroup) mMain.findViewById(R.id.bottom_tab)).getChildAt(3));
        mUser = mMain.findViewById(R.id.tv_user);
        assertEquals("张明", mUser.getText().toString());
    }

    /**
     * Casts to TextView, so the id must name a TextView; a missing view gives
     * NullPointerException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editedProfileIsSavedAndShown() throws Exception {
        TestSupport.click(mMain.findViewById(R.id.img_head));
        // A controller rather than the bare activity is kept so the info screen can later be
        // paused and resumed to make it refresh.
        ActivityController<MyInfoActivity> info = Robolectric.buildActivity(MyInfoActivity.class, TestSupport.nextStarted(mMain)).setup();
        assertEquals("13800000000", text(info.get(), R.id.tv_phone));
        assertEquals("长沙市惠民餐饮有限公司", text(info.get(), R.id.tv_work_place));
        TestSupport.click(info.get().findViewById(R.id.tv_btn));
        EditInfoActivity edit = open(EditInfoActivity.class, TestSupport.nextStarted(info.get()));
        View root = edit.getWindow().getDecorView();
        assertEquals("张明", text(edit, R.id.tv_name));
        type(root, R.id.tv_name, "张晓明");
        type(root, R.id.tv_work_place, "长沙市新安食品厂");
        type(root, R.id.et_email, "zxm@example.com");
        edit.findViewById(R.id.rb_woman).performClick();
        TestSupport.click(edit.findViewById(R.id.ll_head));
        // photo(true) supplies an image that passes the face check; a null component afterwards,
        // against CheckFailActivity in the failing test, marks that the photo was accepted.
        pickPhoto(edit, photo(true));
        TestSupport.settle();
        assertNull(component(edit));
        TestSupport.click(edit.findViewById(R.id.tv_btn));
        // The test waits until the editor finishes itself, so the checks below see the saved
        // result.
        TestSupport.waitFor(edit::isFinishing);

        assertEquals("张晓明", GlobalParams.sUser.getUser_Name());
        assertTrue(GlobalParams.sUser.getFaceImg().contains("/upload/"));
        assertEquals("张晓明", mUser.getText().toString());
        // Pausing and resuming makes MyInfoActivity show the edits without building it again.
        info.pause().resume();
        assertEquals("张晓明", text(info.get(), R.id.tv_name));
        assertEquals("长沙市新安食品厂", text(info.get(), R.id.tv_work_place));
        assertEquals("女", text(info.get(), R.id.tv_sex));

        // Clearing the session and logging in again fetches the user anew, which proves email and
        // workplace were stored on the server and not only in memory.
        GlobalParams.clear();
        TestSupport.login();
        assertEquals("zxm@example.com", GlobalParams.sUser.getEmail());
        assertEquals("长沙市新安食品厂", GlobalParams.sUser.getUnitname());
    }

    @Test
    public void photoThatFailsTheFaceCheckIsNotSaved() throws Exception {
        // Built with no Intent, straight on the edit screen, because this case needs only the
        // photo step.
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        TestSupport.click(edit.findViewById(R.id.ll_head));
        pickPhoto(edit, photo(false));
        TestSupport.settle();
        // photo(false) fails the check, so the editor starts CheckFailActivity instead of keeping
        // the photo.
        assertEquals(CheckFailActivity.class.getName(), component(edit));
        TestSupport.click(edit.findViewById(R.id.tv_btn)); // back from the fail screen, nothing changed
        TestSupport.waitFor(edit::isFinishing);
        // The user's face image is still empty, so the rejected photo was not saved.
        assertEquals("", GlobalParams.sUser.getFaceImg());
    }

    @Test
    public void aboutOpensAndLogoutShowsLoggedOutMine() throws Exception {
        TestSupport.click(mMain.findViewById(R.id.tv_setting));
        SettingActivity setting = open(SettingActivity.class, TestSupport.nextStarted(mMain));
        TestSupport.click(setting.findViewById(R.id.tv_about));
        WebActivity about = open(WebActivity.class, TestSupport.nextStarted(setting));
        assertTrue(about.url.contains("/app/about"));

        TestSupport.click(setting.findViewById(R.id.tv_logout));
        // Logout asks for confirmation first; the test presses confirm on the most recent dialog.
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        assertTrue(setting.isFinishing());
        assertFalse(GlobalParams.isLogin());
        // The same MainActivity now shows the logged-out prompt, so the tab refreshes on logout.
        assertEquals("登录/注册", mUser.getText().toString());
        // With no session, this Mine entry leads to LoginActivity.
        TestSupport.click(mMain.findViewById(R.id.tv_curriculum_vitae));
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted(mMain).getComponent().getClassName());
    }
}

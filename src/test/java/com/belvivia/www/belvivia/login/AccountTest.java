/*
 * Runs the account screens against the BackendServer and reads the SMS codes it issued through
 * smsCode: password login from the Mine tab, three-step registration with a face photo and a
 * retake, and a password reset after an SMS code. Activities are not linked here. Each test takes
 * the intent one activity started and builds the next activity from it with open, which also
 * checks where the intent points. loginAs records the toast count before submitting and waits
 * until the login either finishes or shows a new toast, so success and failure both end the wait.
 */
package com.belvivia.www.belvivia.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.belvivia.stub.server.BackendServer;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.widget.CancelEditView;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.login.activity.CheckFailActivity;
import com.belvivia.www.belvivia.ui.login.activity.ForgetPwdActivity;
import com.belvivia.www.belvivia.ui.login.activity.InputSmsCodeActivity;
import com.belvivia.www.belvivia.ui.login.activity.LoginActivity;
import com.belvivia.www.belvivia.ui.login.activity.RegistOneFragment;
import com.belvivia.www.belvivia.ui.login.activity.RegistThreeFragment;
import com.belvivia.www.belvivia.ui.login.activity.RegistTwoFragment;
import com.belvivia.www.belvivia.ui.login.activity.RegisterActivity;
import com.belvivia.www.belvivia.ui.login.activity.ResetPwdActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, reset a forgotten password: through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Kept so tests can read the code the server issued for a phone number.
     */
    private BackendServer mServer;

    @Before
    public void setUp() {
        mServer = TestSupport.server();
    }

    /**
     * Asserts that the intent targets type before building the activity, then idles the main
     * looper so work posted during setup runs.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void type(View root, int id, String text) {
        View view = root.findViewById(id);
        // A CancelEditView wraps its EditText; any other id is taken as the text view itself.
        TextView field = (TextView) (view instanceof CancelEditView ? ((CancelEditView) view).getEditText() : view);
        // Fails the test if the view is a label rather than an editable field.
        assertTrue("not editable", field.onCheckIsTextEditor());
        field.setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A real image file, or (decodable=false) the path of a photo that was not written. */
    public static String photo(boolean decodable) throws Exception {
        // Written in the app's cache directory, so the path handed back by the picker points at a
        // file the app can read.
        File file = File.createTempFile("face", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Short-circuits when decodable is true. When it is false the file is deleted, leaving a
        // path to nothing, and the assertion fails if the delete fails.
        assertTrue(decodable || file.delete());
        return file.getPath();
    }

    /** Picks "album" in ChoosePhotoDialog and hands the file back as the picker's result. */
    public static void pickPhoto(FragmentActivity activity, String path) {
        // The photo dialog must already be the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.click(dialog.findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        // Delivers the chosen media as an OK result for the request's intent, as if the picker had
        // returned.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(media)));
    }

    /** The class name of the activity started last, or null. */
    public static String component(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // peek leaves the intent queued, so a later nextStarted still gets it. Returns null when
        // nothing was started or the intent has no component.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    private static LoginActivity loginAs(Intent intent, String account, String pwd) throws Exception {
        LoginActivity login = open(LoginActivity.class, intent);
        // Counted before typing, so only a toast from this attempt ends the wait.
        int toasts = ShadowToast.shownToastCount();
        View button = login.findViewById(R.id.btn_login);
        type(login.getWindow().getDecorView(), R.id.ce_account, account);
        // With only the account typed, the login button stays disabled.
        assertFalse(button.isEnabled());
        type(login.getWindow().getDecorView(), R.id.ce_pwd, pwd);
        TestSupport.click(button);
        TestSupport.waitFor(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login;
    }

    @Test
    public void loginRefreshesMineAndWrongPasswordShowsServerMessage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of bottom_tab is the tab that holds tv_user.
        TestSupport.click(((android.view.ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(3));
        TextView user = main.findViewById(R.id.tv_user);
        assertEquals("登录/注册", user.getText().toString());
        TestSupport.click(user);
        Intent toLogin = TestSupport.nextStarted(main);

        // The same intent serves both tries; each call builds a fresh LoginActivity.
        LoginActivity wrong = loginAs(toLogin, TestSupport.PHONE, "badpwd");
        assertEquals("账号或密码错误", toast());
        assertFalse(wrong.isFinishing());
        assertFalse(GlobalParams.isLogin());

        LoginActivity login = loginAs(toLogin, TestSupport.PHONE, TestSupport.PASSWORD);
        assertTrue(login.isFinishing());
        assertTrue(GlobalParams.isLogin());
        assertEquals("张明", GlobalParams.sUser.getUser_Name());
        // The label already on screen updates after login without the tab being reopened.
        assertEquals("张明", user.getText().toString());
    }

    @Test
    public void registerWithFaceRetakeThenLogInWithIdNumber() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TestSupport.click(login.findViewById(R.id.tv_regist));
        RegisterActivity reg = open(RegisterActivity.class, TestSupport.nextStarted(login));

        View one = reg.getSupportFragmentManager().findFragmentByTag(RegistOneFragment.class.getName()).getView();
        type(one, R.id.ce_phone, "13712345678");
        TestSupport.click(one.findViewById(R.id.tv_get_sms));
        // The server issues the code asynchronously, so the test waits until it holds one for this
        // phone.
        TestSupport.waitFor(() -> mServer.smsCode("13712345678") != null);
        type(one, R.id.et_yzm, mServer.smsCode("13712345678"));
        type(one, R.id.tv_pwd, "abc123");
        TestSupport.click(one.findViewById(R.id.btn_next));

        View two = reg.getSupportFragmentManager().findFragmentByTag(RegistTwoFragment.class.getName()).getView();
        type(two, R.id.et_name, "王芳");
        type(two, R.id.et_sfzcard, "430102199501011235");
        type(two, R.id.et_company_name, "长沙市食品公司");
        type(two, R.id.et_age, "24");
        type(two, R.id.et_mail, "wf@example.com");
        two.findViewById(R.id.rb_woman).performClick();
        TestSupport.click(two.findViewById(R.id.tv_work_place));
        // Waits until the area picker has replaced the loading dialog, then confirms the picker's
        // default choice.
        TestSupport.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("湖南省长沙市芙蓉区", ((TextView) two.findViewById(R.id.tv_work_place)).getText().toString());
        TestSupport.click(two.findViewById(R.id.btn_next));
        // This ID number differs from the accepted one only in its last digit. It fails the format
        // check, and registration stays on step two.
        assertEquals("身份证格式不正确", toast());
        assertNull(reg.getSupportFragmentManager().findFragmentByTag(RegistThreeFragment.class.getName()));
        type(two, R.id.et_sfzcard, "430102199501011234");
        TestSupport.click(two.findViewById(R.id.btn_next));

        View three = reg.getSupportFragmentManager().findFragmentByTag(RegistThreeFragment.class.getName()).getView();
        View submit = three.findViewById(R.id.btn_regist);
        assertFalse(submit.isEnabled());
        TestSupport.click(three.findViewById(R.id.btn_start_check));
        // A path to a missing photo fails the face check and sends registration to
        // CheckFailActivity for a retake.
        pickPhoto(reg, photo(false));
        TestSupport.waitFor(() -> CheckFailActivity.class.getName().equals(component(reg)));
        ShadowActivity.IntentForResult retake = shadowOf(reg).getNextStartedActivityForResult();
        CheckFailActivity fail = open(CheckFailActivity.class, retake.intent);
        TestSupport.click(fail.findViewById(R.id.btn_again));
        pickPhoto(fail, photo(true));
        TestSupport.waitFor(fail::isFinishing);
        // Hands the retake's result back by hand, because the activities are not linked here.
        shadowOf(reg).receiveResult(retake.intent, shadowOf(fail).getResultCode(), shadowOf(fail).getResultIntent());
        // Submit is enabled only after a face check has passed.
        assertTrue(submit.isEnabled());

        TestSupport.click(submit);
        TestSupport.waitFor(reg::isFinishing);
        Intent next = TestSupport.nextStarted(reg);
        assertEquals("注册成功，请登录", toast());
        // Logs in with the ID number as the account.
        assertTrue(loginAs(next, "430102199501011234", "abc123").isFinishing());
        assertEquals("王芳", GlobalParams.sUser.getUser_Name());
        // 0 matches rb_woman chosen above, and the area is the last part of the picked place.
        assertEquals(0, GlobalParams.sUser.getUser_Sex());
        assertEquals("芙蓉区", GlobalParams.sUser.getArea());
        assertFalse(GlobalParams.sUser.getFaceImg().isEmpty());
    }

    @Test
    public void forgottenPasswordIsResetAfterSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        TestSupport.click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, TestSupport.nextStarted(login));
        type(forget.getWindow().getDecorView(), R.id.ce_phone, TestSupport.PHONE);
        TestSupport.click(forget.findViewById(R.id.btn_get_sms));
        // Sending the code is confirmed by the input screen being started.
        TestSupport.waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        String first = mServer.smsCode(TestSupport.PHONE);

        InputSmsCodeActivity input = open(InputSmsCodeActivity.class, TestSupport.nextStarted(forget));
        TextView resend = input.findViewById(R.id.tv_sms);
        assertFalse(resend.isEnabled());
        // Types a code sure to differ from the one issued: 111111 if that code is 000000,
        // otherwise 000000.
        type(input.getWindow().getDecorView(), R.id.vc_text, first.equals("000000") ? "111111" : "000000");
        TestSupport.waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(input).peekNextStartedActivity());
        // The resend link stays disabled during a countdown; 61 seconds of looper time runs it
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        TestSupport.click(resend);
        TestSupport.waitFor(() -> "验证码已发送".equals(toast()));
        // After the resend, smsCode returns the code now valid.
        type(input.getWindow().getDecorView(), R.id.vc_text, mServer.smsCode(TestSupport.PHONE));
        TestSupport.waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);

        ResetPwdActivity reset = open(ResetPwdActivity.class, TestSupport.nextStarted(input));
        View root = reset.getWindow().getDecorView();
        type(root, R.id.ce_pwd, "newpwd1");
        type(root, R.id.ce_pwd_again, "newpwd2");
        TestSupport.click(reset.findViewById(R.id.btn_submit));
        // Mismatched passwords are refused with this message before anything is sent.
        assertEquals(reset.getString(R.string.login_pwd_no_again), toast());
        type(root, R.id.ce_pwd_again, "newpwd1");
        TestSupport.click(reset.findViewById(R.id.btn_submit));
        TestSupport.waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        Intent toLogin = TestSupport.nextStarted(reset);

        // The old password no longer works.
        loginAs(toLogin, TestSupport.PHONE, TestSupport.PASSWORD);
        assertEquals("账号或密码错误", toast());
        assertTrue(loginAs(toLogin, TestSupport.PHONE, "newpwd1").isFinishing());
        assertTrue(GlobalParams.isLogin());
    }
}

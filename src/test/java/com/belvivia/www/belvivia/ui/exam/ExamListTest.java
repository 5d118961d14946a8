/*
 * Robolectric tests of the exam list opened from the home screen. Each test starts a server in
 * setUp, and most log in, before any activity is built. The static helpers form one chain:
 * openFromHome builds MainActivity, taps the exam shortcut and builds the ExamActivity it started;
 * list waits for rows; tapExam taps the first row and returns the attempts dialog; confirmStart
 * confirms that dialog and builds the rules screen. ExamPaperTest walks the same chain to reach a
 * paper, so the order of steps in these helpers matters to both test classes.
 */
package com.belvivia.www.belvivia.ui.exam;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.common.widget.CustomDialog;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.enrol.activity.EnrolActivity;
import com.belvivia.www.belvivia.ui.exam.activity.ExamActivity;
import com.belvivia.www.belvivia.ui.exam.activity.ExamAnswerActivity;
import com.belvivia.www.belvivia.ui.exam.activity.ExamStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.belvivia.www.belvivia.TestSupport.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExamListTest {

    @Before
    public void setUp() {
        // Runs before any activity is built, so the screens' first requests have a server to
        // answer them.
        TestSupport.server();
    }

    /** Home's exam shortcut, as a logged-in user taps it. */
    static ExamActivity openFromHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        TestSupport.click(main.findViewById(R.id.tv_lianx));
        // The exam screen is not launched by Robolectric on its own: the intent MainActivity
        // started is read back and a controller is built from it, so any extras it carries reach
        // ExamActivity.
        return Robolectric.buildActivity(ExamActivity.class, TestSupport.nextStarted(main)).setup().get();
    }

    static RecyclerView list(ExamActivity exam) throws Exception {
        RecyclerView rv = exam.findViewById(R.id.recyclerView);
        // The adapter is set and rows are laid out only after the list request answers, so both
        // are awaited; callers can then rely on getChildAt(0) not being null.
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return rv;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the first exam of the list; answers the attempts dialog that follows. */
    static CustomDialog tapExam(ExamActivity exam) throws Exception {
        // ShadowDialog.getLatestDialog keeps returning the last dialog ever shown, so the one from
        // before the tap is remembered and the wait ends only on a newer CustomDialog that is
        // showing.
        Dialog before = ShadowDialog.getLatestDialog();
        TestSupport.click(list(exam).getChildAt(0));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof CustomDialog && ShadowDialog.getLatestDialog().isShowing());
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    /** Confirms the attempts dialog: the rules screen that it opens. */
    static ExamStartActivity confirmStart(ExamActivity exam) throws Exception {
        TestSupport.click(tapExam(exam).findViewById(R.id.dialog_confirm));
        Intent next = TestSupport.nextStarted(exam);
        return Robolectric.buildActivity(ExamStartActivity.class, next).setup().get();
    }

    private static Intent emptyButtonLeadsTo(ExamActivity exam, int tips) throws Exception {
        // The empty-state views appear only once the list request comes back empty, hence the wait
        // before reading them; tips is a string resource id compared with the text shown.
        TestSupport.waitFor(() -> exam.findViewById(R.id.status_empty_btn) != null);
        assertEquals(exam.getString(tips), text(exam.getWindow().getDecorView(), R.id.status_empty_text));
        TestSupport.click(exam.findViewById(R.id.status_empty_btn));
        return TestSupport.nextStarted(exam);
    }

    @Test
    public void listShowsFinishedPlansExamWithAttemptsAndBestScore() throws Exception {
        TestSupport.login();
        RecyclerView rv = list(openFromHome());
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("餐饮服务食品安全考核", text(row, R.id.tv_exam_name));
        assertEquals("已考1次", text(row, R.id.tv_exam_count));
        assertEquals("最高分：80.0分", text(row, R.id.tv_exam_max_fs));
    }

    @Test
    public void courseFinishedDialogLeadsToTheList() throws Exception {
        TestSupport.login();
        // With RETURN_HOME_GO_EXAM set, MainActivity starts the exam list by itself at launch,
        // without the shortcut tap.
        Intent intent = new Intent().putExtra("RETURN_HOME_GO_EXAM", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(ExamActivity.class.getName(), TestSupport.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void notEnrolledLeadsToEnrolling() throws Exception {
        // This second account is not enrolled, so the list is empty and its button leads to
        // enrolling.
        TestSupport.login("13900000001", "654321");
        Intent next = emptyButtonLeadsTo(openFromHome(), R.string.exam_home_empty_tips);
        assertEquals(EnrolActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void enrolledButNotStudiedLeadsToLearning() throws Exception {
        TestSupport.login("13900000001", "654321");
        // Creating an order for plan P1 and paying it through the API enrols the account without
        // the UI; the list is still empty because no course has been studied, and the button
        // returns to MainActivity at position 1.
        api("savepay?order_no=" + api("createorder?PlanID=P1").get("order_no").getAsString());
        Intent next = emptyButtonLeadsTo(openFromHome(), R.string.exam_home_empty_no_exam_tips);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void startShowsTheRulesAndEachPaperUsesAnAttempt() throws Exception {
        TestSupport.login();
        ExamActivity exam = openFromHome();
        // Before confirming, the dialog counts the attempts left: 2 here, with 1 already used
        // according to the list row.
        assertEquals("该课程还有2次考试机会,\n是否继续考试", text(tapExam(exam).getWindow().getDecorView(), R.id.dialog_content));
        ExamStartActivity start = confirmStart(exam);
        View root = start.getWindow().getDecorView();
        assertEquals("餐饮服务食品安全考核", text(root, R.id.tv_exam_name));
        assertEquals("5题/20分钟", text(root, R.id.tv_exam_standard));
        assertEquals("100分", text(root, R.id.tv_total_scores));
        assertEquals("60分及格", text(root, R.id.tv_pass_standard));

        TestSupport.click(start.findViewById(R.id.btn_start_exam));
        TestSupport.waitFor(start::isFinishing);
        Intent paper = TestSupport.nextStarted(start);
        assertEquals(ExamAnswerActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals(5, paper.getParcelableArrayListExtra("paperList").size());
        // Opening the paper spent one attempt: the same dialog, shown again from the list, now
        // reports 1 left instead of 2.
        assertTrue(text(tapExam(exam).getWindow().getDecorView(), R.id.dialog_content).contains("还有1次"));
    }

    @Test
    public void noAttemptsLeftShowsTheServersMessage() throws Exception {
        TestSupport.login();
        // Each direct ExamPapers request for plan P2 and exam E2 spends an attempt, just as a
        // paper opened from the rules screen does, so two of them use up the 2 left.
        api("ExamPapers?PlanID=P2&ExamPlan_ExamId=E2");
        api("ExamPapers?PlanID=P2&ExamPlan_ExamId=E2");
        ExamActivity exam = openFromHome();
        CustomDialog dialog = tapExam(exam);
        assertEquals("您的考试次数已用完", text(dialog.getWindow().getDecorView(), R.id.dialog_content).trim());
        // Nothing is started after the message: nextStarted returns null.
        assertNull(TestSupport.nextStarted(exam));
    }
}

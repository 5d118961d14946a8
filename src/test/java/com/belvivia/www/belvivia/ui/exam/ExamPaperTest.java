/*
 * Robolectric tests of answering an exam paper: the answer card, submitting, grading, the result
 * screens and the timer. setUp follows the ExamListTest helpers from home to the rules screen,
 * starts the paper and builds ExamAnswerActivity. It keeps both the paper and the list activity so
 * a test can check that the list refreshes after a submit. answer reaches a question through the
 * answer card and taps options found by their letter tag; submit taps a send button, checks the
 * confirm question and returns the result screen's intent. Every test begins with the attempt for
 * this paper already spent.
 */
package com.belvivia.www.belvivia.ui.exam;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.common.widget.CustomDialog;
import com.belvivia.www.belvivia.ui.exam.activity.ExamActivity;
import com.belvivia.www.belvivia.ui.exam.activity.ExamAnswerActivity;
import com.belvivia.www.belvivia.ui.exam.activity.ExamResultListActivity;
import com.belvivia.www.belvivia.ui.exam.activity.ExamResultMainActivity;
import com.belvivia.www.belvivia.ui.exam.activity.ExamStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static com.belvivia.www.belvivia.ui.exam.ExamListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamPaperTest {

    /**
     * The exam list stays alive behind the paper; tests read its first row again after submitting
     * to see the new attempt count and best score.
     */
    private ExamActivity mList;
    private ExamAnswerActivity mPaper;

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.login();
        mList = ExamListTest.openFromHome();
        ExamStartActivity start = ExamListTest.confirmStart(mList);
        // Starting the paper finishes the rules screen, so waiting on isFinishing marks that the
        // paper's intent has been started.
        TestSupport.click(start.findViewById(R.id.btn_start_exam));
        TestSupport.waitFor(start::isFinishing);
        mPaper = Robolectric.buildActivity(ExamAnswerActivity.class, TestSupport.nextStarted(start)).setup().get();
        // flt_guid is tapped once, before any test touches the questions.
        TestSupport.click(mPaper.findViewById(R.id.flt_guid));
    }

    private View card() {
        TestSupport.click(mPaper.findViewById(R.id.tv_answer_card));
        // The answer card is a DialogFragment added under the tag "dialog"; its view is read
        // straight after the click, so the fragment must already be shown by then.
        return ((DialogFragment) mPaper.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
    }

    /** Jumps to question n (1-based) through the answer card and taps the given options. */
    private View answer(int n, String... options) throws Exception {
        RecyclerView cells = card().findViewById(R.id.recyclerView);
        // The card holds one cell per question; waiting for 5 makes sure getChildAt(n - 1) exists
        // for any n from 1 to 5.
        TestSupport.waitFor(() -> cells.getChildCount() == 5);
        TestSupport.click(cells.getChildAt(n - 1));
        RecyclerView pages = mPaper.findViewById(R.id.recyclerView);
        // Jumping moves the question pager to position n - 1, whose view holder is bound only
        // after layout, so the lookup waits for it. Options are found by tag, the option letter,
        // so "B" taps the second option.
        TestSupport.waitFor(() -> pages.findViewHolderForAdapterPosition(n - 1) != null);
        View page = pages.findViewHolderForAdapterPosition(n - 1).itemView;
        for (String option : options) {
            TestSupport.click(page.findViewWithTag(option));
        }
        return page;
    }

    /** Taps a 交卷 button, checks the question asked, confirms: the result screen's intent. */
    private Intent submit(View send, int question) throws Exception {
        TestSupport.click(send);
        // The confirm dialog is taken as the latest one shown after the click; its trimmed text is
        // compared with a string resource, which differs between a paper with unanswered questions
        // and a complete one.
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(mPaper.getString(question), text(dialog.getWindow().getDecorView(), R.id.dialog_content).trim());
        TestSupport.click(dialog.findViewById(R.id.dialog_confirm));
        // Confirming finishes the paper, and only then is the result screen's intent read back.
        TestSupport.waitFor(mPaper::isFinishing);
        return TestSupport.nextStarted(mPaper);
    }

    /** 1 true/false right (错 = B), 2 true/false wrong, 3 single right, 4 unanswered, 5 multiple right: 60 of 100. */
    private Intent submitGradedPaper() throws Exception {
        answer(1, "B");
        answer(2, "B");
        answer(3, "A");
        answer(5, "A", "B");
        // tv_send is the send button on the paper itself; with question 4 unanswered it asks the
        // not-all-answered question. Five questions share 100 points at 20 each, so three right
        // answers give 60.
        return submit(mPaper.findViewById(R.id.tv_send), R.string.exam_no_all_answer);
    }

    @Test
    public void answeringAllRightSavesTheResultAndRefreshesTheList() throws Exception {
        // Question 1 is true/false: only options A and B are shown, labelled as its two answers,
        // and option C's row is gone.
        View judge = answer(1, "B");
        assertEquals("判断题", text(judge, R.id.tv_types));
        assertNull(judge.findViewById(R.id.tv_types).getBackground());
        assertEquals("对", text(judge, R.id.tv_A_desc));
        assertEquals("错", text(judge, R.id.tv_B_desc));
        assertEquals(View.GONE, judge.findViewById(R.id.llt_C).getVisibility());
        assertTrue(judge.findViewWithTag("B").isSelected());
        answer(2, "A");
        // Tapping B and then A on a single-choice question leaves only A chosen, the last tap
        // replacing the first.
        assertEquals("单选题", text(answer(3, "B", "A"), R.id.tv_types));
        answer(4, "A");
        // On a multiple-choice question each tap toggles: A, C, B, C leaves A and B chosen, since
        // the second tap on C clears it.
        View multi = answer(5, "A", "C", "B", "C");
        assertEquals("多选题", text(multi, R.id.tv_types));
        assertFalse(multi.findViewWithTag("C").isSelected());

        // With every question answered, the card's send button asks the all-answered confirmation.
        // Five right answers give 5 × 20 = 100.
        Intent result = submit(card().findViewById(R.id.btn_send), R.string.exam_confirm_send_result);
        assertEquals(ExamResultMainActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(100, result.getIntExtra("totalScore", 0));
        RecyclerView rows = ExamListTest.list(mList);
        // The list refreshes asynchronously after the result is saved: the best score goes from 80
        // to 100, and the count goes from 1 to 2 because the attempt started in setUp is the
        // second.
        TestSupport.waitFor(() -> "最高分：100.0分".equals(text(rows.getChildAt(0), R.id.tv_exam_max_fs)));
        assertEquals("已考2次", text(rows.getChildAt(0), R.id.tv_exam_count));
    }

    @Test
    public void gradingCountsRightWrongAndUnansweredAndPassesAtThePassMark() throws Exception {
        Intent result = submitGradedPaper();
        assertEquals(60, result.getIntExtra("totalScore", 0));
        // errorAs counts question 2, answered wrong, and question 4, left blank: 2. isThrough is
        // true because 60 meets the 60-point pass mark.
        assertEquals("2", result.getStringExtra("errorAs"));
        assertTrue(result.getBooleanExtra("isThrough", false));
    }

    @Test
    public void resultShowsScoreAndReviewsAllOrOnlyTheWrongOnes() throws Exception {
        ExamResultMainActivity result = Robolectric.buildActivity(ExamResultMainActivity.class, submitGradedPaper())
                .setup().get();
        View root = result.getWindow().getDecorView();
        assertEquals("60", text(root, R.id.tv_total_scores));
        assertEquals("1", text(root, R.id.tv_time));
        assertEquals("1", text(root, R.id.tv_error));
        assertEquals(result.getString(R.string.exam_answer_success), text(root, R.id.tv_result));

        TestSupport.click(result.findViewById(R.id.btn_see_error));
        ExamResultListActivity wrong = Robolectric.buildActivity(ExamResultListActivity.class,
                TestSupport.nextStarted(result)).setup().get();
        RecyclerView pages = wrong.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> pages.getChildCount() > 0);
        // The wrong-only review holds one page, question 2, whose right answer 对 is shown against
        // the chosen 错; the unanswered question 4 is not part of it.
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals("对", text(pages.getChildAt(0), R.id.tv_right_answer));
        assertEquals("错", text(pages.getChildAt(0), R.id.tv_result_answer));

        TestSupport.click(result.findViewById(R.id.btn_see_all));
        ExamResultListActivity all = Robolectric.buildActivity(ExamResultListActivity.class,
                TestSupport.nextStarted(result)).setup().get();
        RecyclerView allPages = all.findViewById(R.id.recyclerView);
        assertEquals(5, allPages.getAdapter().getItemCount());
        // Position 3 is question 4; scrolling brings its view holder into layout so it can be
        // read.
        allPages.scrollToPosition(3);
        TestSupport.waitFor(() -> allPages.findViewHolderForAdapterPosition(3) != null);
        View unanswered = allPages.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("未作答", text(unanswered, R.id.tv_tagwrong));
        assertEquals("A", text(unanswered, R.id.tv_right_answer));
    }

    @Test
    public void timeRunningOutSubmitsByItself() throws Exception {
        answer(1, "B");
        // The paper allows 20 minutes. Advancing the shadow clock by all of them and then idling
        // the main looper for a second lets the countdown reach zero and raise the time-up dialog.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(20));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals("时间已到，系统将自动交卷！", text(dialog.getWindow().getDecorView(), R.id.dialog_content).trim());
        TestSupport.click(dialog.findViewById(R.id.dialog_confirm));
        TestSupport.waitFor(mPaper::isFinishing);
        Intent result = TestSupport.nextStarted(mPaper);
        // Only question 1 was answered, and correctly: 1 × 20 = 20 points, below the 60 pass mark,
        // so isThrough is false.
        assertEquals(20, result.getIntExtra("totalScore", -1));
        assertFalse(result.getBooleanExtra("isThrough", true));
    }

    @Test
    public void leavingAsksFirst() throws Exception {
        // Pressing title_back while questions are still unanswered raises the not-all-answered
        // dialog; cancelling closes it and keeps the paper open.
        TestSupport.click(mPaper.findViewById(R.id.title_back));
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(mPaper.getString(R.string.exam_no_all_answer), text(dialog.getWindow().getDecorView(), R.id.dialog_content).trim());
        TestSupport.click(dialog.findViewById(R.id.dialog_cancel));
        assertFalse(dialog.isShowing());
        assertFalse(mPaper.isFinishing());
    }
}

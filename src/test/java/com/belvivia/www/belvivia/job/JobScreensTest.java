/*
 * Drives the job screens for a user logged in through JobSteps.login. Each screen is started from
 * a bare Activity host through its static start method and then built with JobSteps.open. Pickers
 * are either list dialogs taken from ShadowDialog.getLatestDialog, or dialog fragments found by
 * tag through dialogView. Rows are reached with JobSteps.row, which lays the list out first.
 * Chosen values are read back from the screens' TextViews with JobSteps.text.
 */
package com.belvivia.www.belvivia.job;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.ui.job.EditActivity;
import com.belvivia.www.belvivia.ui.job.JobManagerActivity;
import com.belvivia.www.belvivia.ui.job.RecruitActivity;
import com.belvivia.www.belvivia.ui.job.ReleaseJobActivity;
import com.belvivia.www.belvivia.ui.job.ResumeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.belvivia.www.belvivia.job.JobSteps.open;
import static com.belvivia.www.belvivia.job.JobSteps.row;
import static com.belvivia.www.belvivia.job.JobSteps.text;
import static com.belvivia.www.belvivia.job.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job screens: the job manager, posting a job with its pickers, the candidate filters and the received resumes. */
@RunWith(RobolectricTestRunner.class)
public class JobScreensTest {

    /**
     * A plain activity used only as the caller, so the intents that start methods send through it
     * can be read back.
     */
    private Activity mHost;

    @Before
    public void setUp() throws Exception {
        JobSteps.login(TestSupport.PHONE, TestSupport.PASSWORD);
        mHost = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Builds the activity that a start method asked the host for. */
    private <T extends Activity> T started(Class<T> type) throws Exception {
        return open(type, TestSupport.nextStarted(mHost));
    }

    private static View dialogView(FragmentActivity activity, String tag) {
        // The dialog fragment must already be added under that tag. A missing tag makes
        // findFragmentByTag return null, and this line throws.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void jobManagerOpensThePostFormWithItsPickersAndEditor() throws Exception {
        JobManagerActivity.start(mHost);
        JobManagerActivity manager = started(JobManagerActivity.class);
        // The user has posted no jobs, so the manager shows its empty state. Its button opens the
        // post form.
        assertEquals("暂无招聘信息", text(manager, R.id.status_empty_text));
        TestSupport.click(manager.findViewById(R.id.status_empty_btn));
        ReleaseJobActivity release = open(ReleaseJobActivity.class, TestSupport.nextStarted(manager));

        TestSupport.click(release.findViewById(R.id.llt_xueli));
        // Row 3 of the education dialog gives 大专, and row 2 of the years dialog gives 1-2年.
        TestSupport.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 3));
        TestSupport.click(release.findViewById(R.id.llt_years));
        TestSupport.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), 2));
        TestSupport.click(release.findViewById(R.id.llt_fuli));
        Dialog welfare = ShadowDialog.getLatestDialog();
        // Welfare is multi-select: rows 0 and 2 are ticked, and submit writes them joined by a
        // comma.
        TestSupport.click(row(welfare.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_Text));
        TestSupport.click(row(welfare.findViewById(R.id.recyclerView), 2).findViewById(R.id.tv_Text));
        TestSupport.click(welfare.findViewById(R.id.tv_submit));
        assertEquals("大专", text(release, R.id.tv_xueli));
        assertEquals("1-2年", text(release, R.id.tv_years));
        assertEquals("五险,包吃", text(release, R.id.tv_fuli));

        TestSupport.click(release.findViewById(R.id.llt_gwms));
        Intent editIntent = TestSupport.nextStarted(release);
        EditActivity edit = open(EditActivity.class, editIntent);
        // Text this short keeps EditActivity open.
        type(edit, R.id.et_content, "太短");
        TestSupport.click(edit.findViewById(R.id.tv_btn));
        assertFalse(edit.isFinishing());
        type(edit, R.id.et_content, "负责门店药品质量管理工作，持证上岗。");
        TestSupport.click(edit.findViewById(R.id.tv_btn));
        // Robolectric does not hand the result back by itself. receiveResult passes EditActivity's
        // result code and intent to the form, which then shows the text.
        shadowOf(release).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals("负责门店药品质量管理工作，持证上岗。", text(release, R.id.tv_gwms));
    }

    @Test
    public void recruitFiltersChooseCityProvinceAndAge() throws Exception {
        RecruitActivity.start(mHost);
        RecruitActivity recruit = started(RecruitActivity.class);
        // Before any choice, the screen shows its default city.
        assertEquals("长沙市", text(recruit, R.id.tv_city));

        TestSupport.click(recruit.findViewById(R.id.tv_city));
        View city = dialogView(recruit, "tjDialog");
        // Choosing another left row moves the right-hand selection to row 0. Returning to left row
        // 1 and confirming shows 株洲市, and the city label ends up unselected.
        TestSupport.click(row(city.findViewById(R.id.rl_left), 1));
        TestSupport.click(row(city.findViewById(R.id.rl_right), 2));
        TestSupport.click(row(city.findViewById(R.id.rl_left), 0));
        assertTrue("another city starts at its whole-city entry", row(city.findViewById(R.id.rl_right), 0).findViewById(R.id.tv_text).isSelected());
        TestSupport.click(row(city.findViewById(R.id.rl_left), 1));
        TestSupport.click(city.findViewById(R.id.btn_confirm));
        TestSupport.settle();
        assertEquals("株洲市", text(recruit, R.id.tv_city));
        assertFalse(recruit.findViewById(R.id.tv_city).isSelected());

        TestSupport.click(recruit.findViewById(R.id.tv_city));
        // tv_turn opens the province dialog. Province row 18, then confirm, shows 广州市.
        TestSupport.click(dialogView(recruit, "tjDialog").findViewById(R.id.tv_turn));
        TestSupport.settle();
        TestSupport.click(row(dialogView(recruit, "province").findViewById(R.id.recyclerView), 18));
        TestSupport.settle();
        TestSupport.click(dialogView(recruit, "tjDialog").findViewById(R.id.btn_confirm));
        TestSupport.settle();
        assertEquals("广州市", text(recruit, R.id.tv_city));

        TestSupport.click(recruit.findViewById(R.id.tv_age));
        // The age options are the rows of flt_container's first child, and row 2 is 20-25岁.
        TestSupport.click(row(((ViewGroup) dialogView(recruit, "ageDialog").findViewById(R.id.flt_container)).getChildAt(0), 2));
        TestSupport.settle();
        assertEquals("20-25岁", text(recruit, R.id.tv_age));
    }

    @Test
    public void ageFilterStillChoosesAfterTheScreenIsRecreated() throws Exception {
        // The age dialog is opened before recreate. After it, the dialog fragment found on the new
        // activity must still write into that activity's tv_age.
        ActivityController<RecruitActivity> controller = Robolectric.buildActivity(RecruitActivity.class).setup();
        TestSupport.click(controller.get().findViewById(R.id.tv_age));
        RecruitActivity recruit = controller.recreate().get();
        TestSupport.settle();
        TestSupport.click(row(((ViewGroup) dialogView(recruit, "ageDialog").findViewById(R.id.flt_container)).getChildAt(0), 2));
        assertEquals("20-25岁", text(recruit, R.id.tv_age));
    }

    @Test
    public void resumeListShowsTheResumesReceived() throws Exception {
        // The received list holds 7 resumes, and row 1 is still unviewed.
        ResumeListActivity.start(mHost, 1);
        ResumeListActivity list = started(ResumeListActivity.class);
        RecyclerView resumes = list.findViewById(R.id.recyclerView);
        assertEquals(7, resumes.getAdapter().getItemCount());
        assertEquals("未查看", text(row(resumes, 1), R.id.tv_status));
    }
}

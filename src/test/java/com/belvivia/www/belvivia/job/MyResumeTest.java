/*
 * Covers creating and editing a resume. The agreement screen leads to ResumeActivity's wizard,
 * whose steps are fragments looked up by class name in step. basicsAndEducation fills the base and
 * education steps, work fills a work entry, and intention fills the last step and waits for the
 * wizard to finish. choose either picks a list-dialog row or confirms an AlertDialog picker, and
 * next taps btn_next and settles. Results are checked on ResumeMainActivity through shown, which
 * gathers every text in its list. Opening that screen again checks that the data was kept.
 */
package com.belvivia.www.belvivia.job;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.ui.common.ResumeAgreementWebActivity;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.belvivia.www.belvivia.ui.job.resume.ResumeActionFragment;
import com.belvivia.www.belvivia.ui.job.resume.ResumeActivity;
import com.belvivia.www.belvivia.ui.job.resume.ResumeEduFragment;
import com.belvivia.www.belvivia.ui.job.resume.ResumeMainActivity;
import com.belvivia.www.belvivia.ui.job.resume.ResumeWorkFragment;
import com.belvivia.www.belvivia.ui.mine.EditInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static com.belvivia.www.belvivia.job.JobSteps.login;
import static com.belvivia.www.belvivia.job.JobSteps.open;
import static com.belvivia.www.belvivia.job.JobSteps.row;
import static com.belvivia.www.belvivia.job.JobSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My resume: the agreement and the 4-step wizard, then the resume's sections, publish/hide, refresh and preview. */
@RunWith(RobolectricTestRunner.class)
public class MyResumeTest {

    private static ResumeMainActivity openMain() throws Exception {
        ResumeMainActivity main = Robolectric.buildActivity(ResumeMainActivity.class).setup().get();
        // Waits until either the empty-state button exists (no resume yet) or the list shows the
        // intention section.
        TestSupport.waitFor(() -> main.findViewById(R.id.status_empty_btn) != null || shown(main).contains("求职意向"));
        return main;
    }

    /** All texts the resume list shows. */
    private static String shown(ResumeMainActivity main) {
        StringBuilder all = new StringBuilder();
        // row is called only to measure and lay the list out, so texts walks rows that exist. Its
        // return value is ignored.
        row(main.findViewById(R.id.recyclerView), 0);
        texts(main.findViewById(R.id.recyclerView), all);
        return all.toString();
    }

    /**
     * A depth-first walk that appends each TextView's text followed by '|', including buttons and
     * edit fields, since they are TextViews too.
     */
    private static void texts(Object view, StringBuilder into) {
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Taps the field, then picks that item of the list dialog it shows, or (-1) confirms its picker. */
    private static void choose(View form, int field, int item) throws Exception {
        TestSupport.click(form.findViewById(field));
        if (item >= 0) {
            TestSupport.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), item));
            return;
        }
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TestSupport.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View step(ResumeActivity wizard, Class<?> fragment) {
        // The wizard tags each step fragment with its class name, so a step not yet added makes
        // this line throw.
        return wizard.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView();
    }

    private static void next(View form) throws Exception {
        TestSupport.click(form.findViewById(R.id.btn_next));
        TestSupport.settle();
    }

    private static ResumeActivity basicsAndEducation(ResumeActivity wizard) throws Exception {
        View base = wizard.findViewById(R.id.flt_container);
        // -1 confirms the date picker as shown. The other fields pick a fixed row of their list
        // dialog.
        choose(base, R.id.tv_csny, -1);
        choose(base, R.id.tv_sex, 1);
        choose(base, R.id.tv_gzsj, 3);
        choose(base, R.id.tv_xl, 4);
        next(base);
        View edu = step(wizard, ResumeEduFragment.class);
        type(edu, R.id.et_xuexiao, "湖南大学");
        type(edu, R.id.et_zy, "药学");
        choose(edu, R.id.tv_xl, 4);
        choose(edu, R.id.tv_timeStart, -1);
        choose(edu, R.id.tv_timeEnd, -1);
        next(edu);
        return wizard;
    }

    private static void work(View form, String company, String position) throws Exception {
        choose(form, R.id.tv_timeStart, -1);
        choose(form, R.id.tv_timeEnd, -1);
        type(form, R.id.et_gs, company);
        type(form, R.id.et_zw, position);
    }

    private static void intention(ResumeActivity wizard) throws Exception {
        View action = step(wizard, ResumeActionFragment.class);
        choose(action, R.id.tv_qz_status, 0);
        choose(action, R.id.tv_gzdd, -1);
        type(action, R.id.et_qwzw, "药师");
        type(action, R.id.tv_moth_money1, "5000");
        type(action, R.id.tv_moth_money2, "8000");
        next(action);
        // The wizard finishes once the last step is saved. The caller's list is read only after
        // that.
        TestSupport.waitFor(wizard::isFinishing);
    }

    @Test
    public void agreementWizardCreatesTheResume() throws Exception {
        login(TestSupport.PHONE, TestSupport.PASSWORD);
        ResumeMainActivity main = openMain();
        TestSupport.click(main.findViewById(R.id.status_empty_btn));
        ResumeAgreementWebActivity agreement = open(ResumeAgreementWebActivity.class, TestSupport.nextStarted(main));
        TestSupport.click(agreement.findViewById(R.id.btn_yes));
        ResumeActivity wizard = basicsAndEducation(open(ResumeActivity.class, TestSupport.nextStarted(agreement)));
        View work = step(wizard, ResumeWorkFragment.class);
        work(work, "长沙惠民大药房", "药店店员");
        type(work, R.id.et_ms, "负责药品销售与陈列。");
        next(work);
        intention(wizard);

        String texts = shown(main);
        // The assertion message is the full text, so a failure shows what the list held.
        assertTrue(texts, texts.contains("张明") && texts.contains("药师") && texts.contains("长沙惠民大药房") && texts.contains("湖南大学"));
        // A fresh ResumeMainActivity must show exactly the same texts.
        assertEquals(texts, shown(openMain()));
    }

    @Test
    public void wizardSkipsTheWorkStep() throws Exception {
        login(TestSupport.PHONE, TestSupport.PASSWORD);
        ResumeActivity wizard = basicsAndEducation(Robolectric.buildActivity(ResumeActivity.class,
                new Intent().putExtra("type", 1)).setup().get());
        TestSupport.click(step(wizard, ResumeWorkFragment.class).findViewById(R.id.btn_skip));
        intention(wizard);

        ResumeMainActivity main = openMain();
        // Without a work entry the list has 12 rows, and the intention line shows position and
        // city.
        assertTrue(shown(main).contains("药师 | 长沙市"));
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void sectionsEditAndAddThenPublishRefreshAndPreview() throws Exception {
        // This account already has a resume. Row 10's edit opens the education form, and row 7
        // opens a new work entry.
        login("13900000001", "654321");
        ResumeMainActivity main = openMain();
        TestSupport.click(row(main.findViewById(R.id.recyclerView), 10).findViewById(R.id.tv_edit));
        ResumeActivity edit = open(ResumeActivity.class, TestSupport.nextStarted(main));
        type(edit, R.id.et_xuexiao, "中南大学");
        next(edit.findViewById(R.id.flt_container));
        TestSupport.waitFor(edit::isFinishing);

        TestSupport.click(row(main.findViewById(R.id.recyclerView), 7));
        ResumeActivity add = open(ResumeActivity.class, TestSupport.nextStarted(main));
        work(add.findViewById(R.id.flt_container), "长沙惠民大药房", "店长");
        type(add, R.id.et_ms, "负责门店管理。");
        next(add.findViewById(R.id.flt_container));
        TestSupport.waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // tv_open starts selected. Tapping it gives the hidden toast, and a reopened screen shows
        // it unselected.
        assertTrue(main.findViewById(R.id.tv_open).isSelected());
        TestSupport.click(main.findViewById(R.id.tv_open));
        TestSupport.waitFor(() -> "简历已隐藏".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.click(main.findViewById(R.id.ib_add));
        TestSupport.waitFor(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.click(main.findViewById(R.id.tv_yulan));
        Intent preview = TestSupport.nextStarted(main);
        assertEquals(WebActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens a WebActivity whose url carries resumid=1.
        assertTrue(preview.getStringExtra("url").contains("/app/resume?resumid=1"));

        ResumeMainActivity again = openMain();
        String texts = shown(again);
        // The edited school replaces the old one, and the added job appears as "position |
        // company".
        assertTrue(texts, texts.contains("中南大学") && !texts.contains("湖南食品药品职业学院")
                && texts.contains("2012年09月-2015年06月") && texts.contains("店长 | 长沙惠民大药房"));
        assertFalse(again.findViewById(R.id.tv_open).isSelected());
    }

    @Test
    public void nameChangedInTheProfileIsSavedWithTheBasics() throws Exception {
        login("13900000001", "654321");
        EditInfoActivity profile = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        // The name is changed on the profile screen only. Re-saving the base step without other
        // edits must carry it into the resume.
        type(profile, R.id.tv_name, "李小华");
        TestSupport.click(profile.findViewById(R.id.tv_btn));
        TestSupport.waitFor(profile::isFinishing);
        ResumeMainActivity main = openMain();
        TestSupport.click(row(main.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_edit));
        ResumeActivity edit = open(ResumeActivity.class, TestSupport.nextStarted(main));
        next(edit.findViewById(R.id.flt_container));
        TestSupport.waitFor(edit::isFinishing);
        assertTrue(shown(openMain()).contains("李小华"));
    }

    @Test
    public void workTimeGivenAsADateShowsTheYearsWorked() throws Exception {
        login("13900000001", "654321");
        // work_time is saved as a date through the api. The list then shows the worked years as
        // the current calendar year minus 2012.
        TestSupport.api("resume/saveresume?work_time=2012-07-01");
        int years = Calendar.getInstance().get(Calendar.YEAR) - 2012;
        assertTrue(shown(openMain()).contains("工作" + years + "年"));
    }

    @Test
    public void workEntryWithAFieldLeftEmptyIsNotSaved() throws Exception {
        login("13900000001", "654321");
        ResumeMainActivity main = openMain();
        TestSupport.click(row(main.findViewById(R.id.recyclerView), 7));
        View form = open(ResumeActivity.class, TestSupport.nextStarted(main)).findViewById(R.id.flt_container);
        work(form, "长沙惠民大药房", "店长");
        // A description of only a space keeps btn_next disabled, and real text enables it.
        type(form, R.id.et_ms, " ");
        assertFalse(form.findViewById(R.id.btn_next).isEnabled());
        type(form, R.id.et_ms, "负责门店管理。");
        assertTrue(form.findViewById(R.id.btn_next).isEnabled());
    }
}

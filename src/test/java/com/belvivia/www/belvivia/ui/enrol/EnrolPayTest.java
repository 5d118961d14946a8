/*
 * Robolectric tests of the paid-course flow for a logged-in user: browsing categories down to a
 * plan, ordering, paying with WeChat or Alipay, company invoices and the order list. setUp starts
 * the stub server, logs in and grants READ_PHONE_STATE. tearDown clears the Alipay stub result one
 * test sets, so it does not carry into later tests. Screens are followed with start(), which
 * checks the started Intent's class before building it. List rows are found by their visible text
 * through find() and row(). api() asks the stub server directly, to check what was stored apart
 * from the UI.
 */
package com.belvivia.www.belvivia.ui.enrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belvivia.stub.server.BackendServer;
import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.ui.LearnFragment;
import com.belvivia.www.belvivia.ui.MainActivity;
import com.belvivia.www.belvivia.ui.enrol.activity.ChooseCourseActivity;
import com.belvivia.www.belvivia.ui.enrol.activity.CourseDetailActivity;
import com.belvivia.www.belvivia.ui.enrol.activity.EnrolActivity;
import com.belvivia.www.belvivia.ui.mine.InvoiceListActivity;
import com.belvivia.www.belvivia.ui.vip.OpenVipOrderConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Catalogue, order and payment, invoices and my orders, as a logged-in user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class EnrolPayTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.login();
        shadowOf(RuntimeEnvironment.application).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        PayTask.setTestResult(null);
    }

    @Test
    public void catalogueLeadsToPlanDetailsAndOrder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(main.findViewById(R.id.tv_baoming));
        EnrolActivity enrol = start(main, EnrolActivity.class);
        // The catalogue arrives asynchronously; waiting for one category name shows that the list
        // has loaded.
        TestSupport.waitFor(() -> find(enrol.getWindow().getDecorView(), "药品经营") != null);
        assertNotNull(find(enrol.getWindow().getDecorView(), "食品安全"));

        // a sub-category with a paid and enrolled plan: shown as enrolled, not for sale
        TestSupport.click(find(enrol.getWindow().getDecorView(), "餐饮服务"));
        ChooseCourseActivity choose = start(enrol, ChooseCourseActivity.class);
        TestSupport.click(row(choose, "餐饮服务食品安全操作规范"));
        CourseDetailActivity paid = start(choose, CourseDetailActivity.class);
        TextView button = paid.findViewById(R.id.btn_enrol);
        assertEquals("已报名", button.getText().toString());
        assertFalse(button.isEnabled());

        // the icon header opens its whole category; a plan not yet bought leads to the order
        TestSupport.click(row(enrol, "药品安全"));
        choose = start(enrol, ChooseCourseActivity.class);
        assertNotNull(find(choose.getWindow().getDecorView(), "药品经营"));
        TestSupport.click(row(choose, "药品经营质量管理规范（GSP）培训"));
        CourseDetailActivity detail = start(choose, CourseDetailActivity.class);
        // The detail page's URL carries plan id P3 as a query parameter.
        assertTrue(detail.getIntent().getStringExtra("url").contains("/app/plandetails?PlanID=P3"));
        assertEquals("¥198.00", text(detail, R.id.tv_credit));
        assertEquals("87人报名", text(detail, R.id.tv_nub));
        TestSupport.click(detail.findViewById(R.id.btn_enrol));
        OpenVipOrderConfirmActivity order = start(detail, OpenVipOrderConfirmActivity.class);
        // The pay button stays disabled until the order has loaded, so its being enabled is the
        // cue to go on.
        TestSupport.waitFor(() -> order.findViewById(R.id.btn_pay).isEnabled());
        assertEquals("药品经营质量管理规范（GSP）培训", text(order, R.id.tv_plan_name));
        assertEquals("实付：¥198.00", text(order, R.id.tv_total));
    }

    @Test
    public void cancelledPaymentLeavesEvenAFreePlanUnpaid() throws Exception {
        // Switches to a second stub account for the zero-price plan P1.
        GlobalParams.clear();
        TestSupport.login("13900000001", "654321");
        OpenVipOrderConfirmActivity order = confirm("P1");
        assertEquals("实付：¥0.00", text(order, R.id.tv_total));
        pay(order, R.id.tv_pay_wechat);
        // WeChat is not installed under the test, so that choice only shows a toast and leaves the
        // order open for a second try.
        TestSupport.waitFor(() -> "没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        pay(order, R.id.tv_pay_ali);
        // With PayTask's test result left null, the Alipay attempt ends as cancelled and the order
        // screen stays open.
        TestSupport.waitFor(() -> "已取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
        // P1 is still missing from the server's training list, so even a zero-price order needs a
        // completed payment to enrol.
        assertFalse(api("myTrainingList").contains("P1"));
    }

    @Test
    public void paidAlipayEnrolsAndShowsUnderLearn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(1));
        RecyclerView learn = learnFragment(main).getView().findViewById(R.id.recyclerView);
        // The account starts with two plans under Learn; the same list is checked again after
        // paying.
        TestSupport.waitFor(() -> learn.getAdapter().getItemCount() == 2);

        // Sets the result the stubbed PayTask returns; with this value the order is expected to
        // finish as paid.
        PayTask.setTestResult("9000");
        OpenVipOrderConfirmActivity order = confirm("P3");
        pay(order, R.id.tv_pay_ali);
        TestSupport.waitFor(order::isFinishing);
        // The Learn list built earlier grows to three without MainActivity being rebuilt.
        TestSupport.waitFor(() -> learn.getAdapter().getItemCount() == 3);
        // The regex needs paystatus 1 after PlanID P3 in the same JSON object, because [^}]*
        // cannot cross a closing brace.
        assertTrue(api("getIndustryClass").matches("(?s).*\"PlanID\":\"P3\"[^}]*\"paystatus\":1.*"));
        // bought once: a second order for it is refused
        assertTrue(api("createorder?PlanID=P3").contains("您已报名该课程"));
    }

    @Test
    public void companyInvoiceOfAnOrderIsListed() throws Exception {
        OpenVipOrderConfirmActivity order = confirm("P3");
        // A company invoice takes a unit name and tax number as well as the mailing fields.
        order.findViewById(R.id.rb_invoice_company).performClick();
        setText(order, R.id.et_unit_name, "长沙食药科技有限公司");
        setText(order, R.id.et_tax_number, "91430100MA4L000000");
        setText(order, R.id.et_accept_name, "张明");
        setText(order, R.id.et_telphone, "13800000000");
        setText(order, R.id.et_address, "麓山南路100号");
        TestSupport.click(order.findViewById(R.id.tv_area));
        // The area picker is a dialog whose positive button may not exist yet, so the wait checks
        // both before accepting the area that is preselected.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE) != null);
        TestSupport.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(text(order, R.id.tv_area).isEmpty());
        TestSupport.click(order.findViewById(R.id.btn_pay));
        // Stopping at the payment dialog, without paying, is enough for the invoice to show in the
        // list below.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_ali) != null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(3));
        TestSupport.click(main.findViewById(R.id.tv_invoice));
        InvoiceListActivity invoices = start(main, InvoiceListActivity.class);
        TestSupport.waitFor(() -> find(invoices.getWindow().getDecorView(), "长沙食药科技有限公司") != null);
        View company = row(invoices, "药品经营质量管理规范（GSP）培训");
        // The company row shows the tax number in tv_nub.
        assertEquals("91430100MA4L000000", ((TextView) company.findViewById(R.id.tv_nub)).getText().toString());
        assertNotNull(find(company, "未寄出"));
        View personal = row(invoices, "餐饮服务食品安全操作规范");
        assertNotNull(find(personal, "个人"));
        // The personal invoice for the other plan hides tv_nub.
        assertEquals(View.GONE, personal.findViewById(R.id.tv_nub).getVisibility());
        assertNotNull(find(personal, "已寄出"));
    }

    @Test
    public void myOrdersOpensOrderListPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.click(((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(3));
        TestSupport.click(main.findViewById(R.id.llt_order));
        String url = TestSupport.nextStarted(main).getStringExtra("url");
        // The URL is the failure message, so a failed check prints it.
        assertTrue(url, url.contains("/app/orderlist") && url.contains("token=" + GlobalParams.sToken));
    }

    /**
     * Finds the Learn fragment by type among all fragments the manager holds, visible or not; null
     * if it has not been added.
     */
    private static Fragment learnFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof LearnFragment) {
                return f;
            }
        }
        return null;
    }

    /** The order screen as the plan's enrol button opens it, once the order is shown. */
    private static OpenVipOrderConfirmActivity confirm(String planId) throws Exception {
        // Opens the order screen straight from an Intent with the planId extra, skipping the
        // catalogue.
        Intent intent = new Intent(RuntimeEnvironment.application, OpenVipOrderConfirmActivity.class);
        intent.putExtra("planId", planId);
        OpenVipOrderConfirmActivity order = Robolectric.buildActivity(OpenVipOrderConfirmActivity.class, intent)
                .setup().get();
        TestSupport.waitFor(() -> order.findViewById(R.id.btn_pay).isEnabled());
        return order;
    }

    /** Pays the shown order: the pay button saves the invoice choice and opens the pay dialog. */
    private static void pay(OpenVipOrderConfirmActivity order, int method) throws Exception {
        // The earlier dialog is remembered so the wait ignores a pay dialog left from a previous
        // pay() call, and requiring tv_pay_ali picks the payment dialog over any other.
        Dialog before = ShadowDialog.getLatestDialog();
        TestSupport.click(order.findViewById(R.id.btn_pay));
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_ali) != null);
        TestSupport.click(ShadowDialog.getLatestDialog().findViewById(method));
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        // Fails the test if the caller started a different screen, before building the expected
        // one.
        Intent next = TestSupport.nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    private static View row(Activity activity, String text) throws Exception {
        // Waits for the text first, because lists fill asynchronously.
        TestSupport.waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
        View v = find(activity.getWindow().getDecorView(), text);
        // Climbs parents up to the direct child of a RecyclerView; if the text is not inside one,
        // the climb ends in a ClassCastException or NullPointerException.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the string and whose own
     * visibility is VISIBLE; it returns the first match in child order, or null. Parents are not
     * checked, so a visible view inside a hidden parent can still match.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View found = find(((ViewGroup) root).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void setText(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** The server's answer to an action, asked as the logged-in user. */
    private static String api(String action) throws Exception {
        // Adds the token with & when the action already has a query and with ? when it does not,
        // so createorder?PlanID=P3 ends in &token= and myTrainingList in ?token=.
        String url = BackendServer.start().baseUrl() + "/api/" + action + (action.contains("?") ? "&" : "?")
                + "token=" + GlobalParams.sToken;
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // With the \A delimiter, Scanner returns the whole body as one token; an empty body
            // throws NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}

/*
 * Order confirmation screen for opening a plan. On start it creates an order for the given plan
 * id, then fetches that order and shows its name, number and price, and only then enables the pay
 * button. The invoice radio group shows no fields, personal fields or company fields. Pressing pay
 * validates those fields, saves the invoice, and opens the pay dialog; if payment succeeds, the
 * screen reports it and closes. A failure in either order request closes the screen.
 */
package com.belvivia.www.belvivia.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.OpenVipBean;
import com.belvivia.www.belvivia.bean.OrderInfo;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.pay.PayDialog;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.AddressDialogUtil;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.KeyboardUtils;
import com.belvivia.www.belvivia.common.util.RegexUtils;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.data.http.OpenVipModel;
import com.belvivia.www.belvivia.data.local.AddressData;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.text.DecimalFormat;

/**
 * 报名确认订单: 生成订单 → 显示订单 → 选择发票 → 保存发票 → 支付
 */
public class OpenVipOrderConfirmActivity extends BaseActivity {

    /** 发票类型: 0 不开, 1 个人, 2 单位 */
    private static final int INVOICE_NONE = 0;
    private static final int INVOICE_PERSONAL = 1;
    private static final int INVOICE_COMPANY = 2;

    @BindView(R.id.tv_plan_name)
    TextView mTvPlanName;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.rg_invoice)
    RadioGroup mRgInvoice;
    @BindView(R.id.llt_invoice)
    LinearLayout mLltInvoice;
    @BindView(R.id.llt_company)
    LinearLayout mLltCompany;
    @BindView(R.id.et_unit_name)
    EditText mEtUnitName;
    @BindView(R.id.et_tax_number)
    EditText mEtTaxNumber;
    @BindView(R.id.et_accept_name)
    EditText mEtAcceptName;
    @BindView(R.id.et_telphone)
    EditText mEtTelphone;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.btn_pay)
    TextView mBtnPay;

    private OpenVipModel<ActivityEvent> mModel;
    private AddressDialogUtil mAdrUtil;
    /**
     * Set when createOrder succeeds and used by every later request and by the pay dialog.
     */
    private String mOrderNo;
    /**
     * Price with two decimals from showOrder, for example 128.5 becomes "128.50". The pay dialog
     * receives it as the amount.
     */
    private String mMoney;
    /**
     * Empty until an area is picked. checkInvoice asks for the area while the province is empty,
     * and saveInvoice sends these values even when no invoice is wanted.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";

    public static void start(Context context, String planId) {
        Intent starter = new Intent(context, OpenVipOrderConfirmActivity.class);
        starter.putExtra("planId", planId);
        context.startActivity(starter);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_open_vip_order_confirm;
    }

    @Override
    protected void init() {
        setTitle("确认订单");
        // Disabled until showOrder has the order, so the user cannot reach saveInvoice or the pay
        // dialog before mOrderNo and mMoney are set.
        mBtnPay.setEnabled(false);
        mRgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hides the whole invoice block for no invoice, and shows the unit name and tax
                // number fields only for a company invoice.
                int type = getInvoiceType();
                mLltInvoice.setVisibility(type == INVOICE_NONE ? View.GONE : View.VISIBLE);
                mLltCompany.setVisibility(type == INVOICE_COMPANY ? View.VISIBLE : View.GONE);
            }
        });
        mModel = new OpenVipModel<>(this);
        // Starts the chain createOrder, getOrderInfo, showOrder. Each step begins inside the
        // previous step's onNext.
        createOrder(getIntent().getStringExtra("planId"));
    }

    private void createOrder(String planId) {
        mModel.createOrder(planId, new ProgressDialogSubscriber<OpenVipBean>(this) {
            @Override
            public void onNext(OpenVipBean openVipBean) {
                mOrderNo = openVipBean.getOrder_no();
                getOrderInfo();
            }

            @Override
            protected void onFail(BaseException e) {
                super.onFail(e);
                // Without an order there is nothing to show or pay, so the screen closes after the
                // base subscriber's own failure handling.
                finish();
            }
        });
    }

    private void getOrderInfo() {
        mModel.getOrderInfo(mOrderNo, new ProgressDialogSubscriber<OrderInfo>(this) {
            @Override
            public void onNext(OrderInfo orderInfo) {
                showOrder(orderInfo.getOrder());
            }

            @Override
            protected void onFail(BaseException e) {
                super.onFail(e);
                finish();
            }
        });
    }

    private void showOrder(OrderInfo.OrderBean order) {
        // The "0.00" pattern keeps two decimals and a leading zero: 0.5 shows as "0.50" and 99 as
        // "99.00".
        mMoney = new DecimalFormat("0.00").format(order.getTprice());
        mTvPlanName.setText(order.getPlanName());
        mTvOrderNo.setText(String.format("订单编号：%s", order.getOrder_ID()));
        mTvPrice.setText(String.format("¥%s", mMoney));
        mTvTotal.setText(String.format("实付：¥%s", mMoney));
        mBtnPay.setEnabled(true);
    }

    private int getInvoiceType() {
        // With no button checked the id is -1, which falls to default and counts as no invoice.
        switch (mRgInvoice.getCheckedRadioButtonId()) {
            case R.id.rb_invoice_personal:
                return INVOICE_PERSONAL;
            case R.id.rb_invoice_company:
                return INVOICE_COMPANY;
            default:
                return INVOICE_NONE;
        }
    }

    @OnClick({R.id.tv_area, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_area:
                KeyboardUtils.hideSoftInput(this);
                // The first tap builds the address helper. Later taps reuse it and reopen its
                // picker, so earlier picks stay.
                if (mAdrUtil == null) {
                    mAdrUtil = new AddressDialogUtil(this, new AddressDialogUtil.OnAddressSelectedListener() {
                        @Override
                        public void onAddress(AddressData.Province province, AddressData.City city, AddressData.County area) {
                            // Stores the names for checkInvoice and saveInvoice and shows them
                            // separated by spaces.
                            mProvince = province.getAreaName();
                            mCity = city.getAreaName();
                            mArea = area.getAreaName();
                            mTvArea.setText(String.format("%s %s %s", mProvince, mCity, mArea));
                        }
                    });
                } else if (mAdrUtil.pvOptions != null) {
                    mAdrUtil.pvOptions.show();
                }
                break;
            case R.id.btn_pay:
                // On a validation failure a toast is shown and nothing is sent.
                if (checkInvoice()) {
                    saveInvoice();
                }
                break;
        }
    }

    private boolean checkInvoice() {
        int type = getInvoiceType();
        if (type == INVOICE_NONE) {
            return true;
        }
        String msg = null;
        // Checks run in screen order and stop at the first failure, so only one message shows. The
        // unit name and tax number apply only to company invoices; the rest apply to both invoice
        // types.
        if (type == INVOICE_COMPANY && CommonUtil.isEmpty(mEtUnitName)) {
            msg = "请填写单位名称";
        } else if (type == INVOICE_COMPANY && CommonUtil.isEmpty(mEtTaxNumber)) {
            msg = "请填写纳税人识别号";
        } else if (CommonUtil.isEmpty(mEtAcceptName)) {
            msg = "请填写收件人";
        } else if (!RegexUtils.isMobileExact(text(mEtTelphone))) {
            msg = "请填写正确的手机号码";
        } else if (TextUtils.isEmpty(mProvince)) {
            msg = "请选择所在地区";
        } else if (CommonUtil.isEmpty(mEtAddress)) {
            msg = "请填写详细地址";
        }
        if (msg != null) {
            RxToast.normal(msg);
        }
        return msg == null;
    }

    private void saveInvoice() {
        // Runs for every invoice type, including none, and the pay dialog opens only from this
        // request's onNext.
        mModel.saveInvoice(getInvoiceType(), mOrderNo, text(mEtUnitName), text(mEtTaxNumber), text(mEtAcceptName),
                text(mEtTelphone), mProvince, mCity, mArea, text(mEtAddress), new ProgressDialogSubscriber<BaseBean>(this) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        showPayDialog();
                    }
                });
    }

    private void showPayDialog() {
        new PayDialog(this, mOrderNo, mMoney, new PayDialog.OnPayResultListener() {
            @Override
            public void onSuccess() {
                // Reports the payment to the server, then closes the screen through onPaid.
                mModel.savePaySuccess(mOrderNo);
                RxToast.success("支付成功");
                onPaid();
            }

            @Override
            public void onFail() {
                // Failure and cancel leave the screen open. Pressing pay again saves the invoice
                // again before reopening the dialog.
                RxToast.error("支付失败");
            }

            @Override
            public void onCancle() {
                RxToast.normal("已取消支付");
            }
        }).show();
    }

    /**
     * 报名成功: 关闭 (学习列表在 savepay 应答后刷新)
     */
    private void onPaid() {
        finish();
    }

    private static String text(TextView tv) {
        return tv.getText().toString().trim();
    }
}

/*
 * Shows a list of invoices. init builds the RecyclerView and its adapter over mInfoBeans, then
 * calls getData. getData asks OpenVipModel.queryInvoice for an InvoiceList under a progress-dialog
 * subscriber. A non-empty result switches the MultipleStatusView to content and passes the rows to
 * the adapter. An empty list or an error shows the invoice placeholder instead, and
 * onBindViewHolder fills each row from one InvoiceBean.
 */
package com.belvivia.www.belvivia.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.InvoiceBean;
import com.belvivia.www.belvivia.bean.InvoiceList;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.adapter.BaseRecyclerAdapter;
import com.belvivia.www.belvivia.common.adapter.SmartViewHolder;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.CommonUtil;
import com.belvivia.www.belvivia.common.util.date.DateUtil;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.common.widget.SpacesItemDecoration;
import com.belvivia.www.belvivia.data.http.OpenVipModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class InvoiceListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.multiView)
    MultipleStatusView mStatusView;

    /**
     * Assigned inline in init; getData hands each fetched list to it through refresh.
     */
    private BaseRecyclerAdapter<InvoiceBean> mAdapter;

    /**
     * Backing list given to the adapter when it is built; it starts empty, so no rows appear until
     * the first response arrives.
     */
    private ArrayList<InvoiceBean> mInfoBeans = new ArrayList<>();

    OpenVipModel<ActivityEvent> mModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InvoiceListActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_invoice_list;
    }

    @Override
    protected void init() {
        setTitle("发票管理");

        // Must exist before getData is called at the end of init, because getData uses mModel
        // directly.
        mModel = new OpenVipModel<>(this);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.addItemDecoration(new SpacesItemDecoration(this, 12));

        mRecyclerView.setAdapter(mAdapter = new BaseRecyclerAdapter<InvoiceBean>(mInfoBeans, R.layout.item_invoice) {
            @Override
            protected void onBindViewHolder(SmartViewHolder holder, InvoiceBean model, int position) {

                holder.text(R.id.tv_title, model.getProduct_Name());
                TextView payType = (TextView) holder.itemView.findViewById(R.id.tv_pay_type);
                TextView tvNub = (TextView) holder.itemView.findViewById(R.id.tv_nub);
                // Personal invoices show the fixed 个人 label and hide the number field; any other
                // type shows the invoice title and org code. Both branches set visibility because
                // rows are recycled, so a view hidden for a personal row would otherwise stay
                // hidden when reused for another type.
                if (model.getInvoice_type() == Constant.INVOICE_PERSONAL) {
                    payType.setText("个人");
                    tvNub.setVisibility(View.GONE);
                } else {
                    payType.setText(model.getInvoice_title());
                    tvNub.setText(model.getInvoice_orgcode());
                    tvNub.setVisibility(View.VISIBLE);
                }
                // Amount is the yuan sign plus the order total formatted by
                // CommonUtil.decimalFormat2.
                holder.text(R.id.tv_payment, "¥ " + CommonUtil.decimalFormat2(model.getOrder_Together()));
                holder.text(R.id.tv_time, DateUtil.dateConvert(model.getOrder_Date()));
                // These defaults apply to is_send values the switch does not list: the status text
                // stays empty and the colour stays yellow. For example, 0 gives color_66 with 未寄出,
                // while 1 and 2 both give yellow with 已寄出.
                String status = "";
                int color = R.color.yellow;
                switch (model.getIs_send()) {
                    case 0:
                        color = R.color.color_66;
                        status = "未寄出";
                        break;
                    case 1:
                    case 2:
                        color = R.color.yellow;
                        status = "已寄出";
                        break;
                }

                TextView tvStatus = (TextView) holder.itemView.findViewById(R.id.tv_status);
                tvStatus.setText(status);
                CommonUtil.setTextColor(tvStatus, color);


                final TextView seeWl = (TextView) holder.itemView.findViewById(R.id.btn_see_log);
                seeWl.setVisibility(View.GONE);
                seeWl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RxToast.normal("查看物流");
                    }
                });

            }
        });

        getData();
    }

    public void getData() {
        mModel.queryInvoice(new ProgressDialogSubscriber<InvoiceList>(this) {
            @Override
            public void onNext(InvoiceList invoiceList) {
                // An empty result gets the same placeholder as a failed request.
                if (invoiceList.getList().size() == 0) {
                    showEmpty();
                } else {
                    mStatusView.showContent();
                    mAdapter.refresh(invoiceList.getList());
                }
            }

            @Override
            public void onError(Throwable t) {
                // Lets the base subscriber process the error before the placeholder replaces the
                // list.
                super.onError(t);
                showEmpty();
            }
        });
    }

    /**
     * Shared by the empty-result path and the error path.
     */
    private void showEmpty() {
        mStatusView.showCommonEmpty(R.drawable.ic_invoice_empty_bg, R.string.empty_noinfo);
    }
}

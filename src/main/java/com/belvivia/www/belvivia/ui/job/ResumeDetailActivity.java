/*
 * Web page screen that turns into a resume detail view when the loaded URL is a resume details
 * page. init and shouldOverrideUrlLoading both test the URL through ResumeUtil; on a match the
 * resume id is read from the query string and the resume is fetched, which reveals a follow toggle
 * and a call button. The follow toggle flips the collection state on the server. The call button
 * records a contact, shows a call dialog with the phone taken from the fetched resume, and posts
 * on RxBus. Going back restores the plain list look.
 */
package com.belvivia.www.belvivia.ui.job;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.job.ConCollectionBean;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.DialogUtil;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.data.http.BaseModel;
import com.belvivia.www.belvivia.data.http.JobModel;
import com.belvivia.www.belvivia.ui.common.WebActivity;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ResumeDetailActivity extends WebActivity {
    @BindView(R.id.tv_guanzhu)
    TextView mTvGuanzhu;
    @BindView(R.id.view_split)
    View mViewSplit;
    @BindView(R.id.btn_enrol)
    Button mBtnEnrol;
    JobModel<ActivityEvent> mModel;
    private String mPhone = "";
    private String mResumeId;

    /**
     * The URL is passed through BaseModel.commonParamsUrl before it is stored as the url extra,
     * alongside the title and isFile flag.
     */
    public static void start(Context context, String url, String title, boolean isFile) {
        Intent intent = new Intent(context, ResumeDetailActivity.class);
        intent.putExtra("url", BaseModel.commonParamsUrl(url));
        intent.putExtra("title", title);
        intent.putExtra("isFile", isFile);
        context.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_resume_detail_layout;
    }

    @Override
    protected void init() {
        super.init();
        // The model must exist before setResumeDetails runs, because getDetailData uses it
        // straight away.
        mModel = new JobModel<>(this);
        if (ResumeUtil.isH5ResumeDetailsPage(url)) {
            setResumeDetails(url);
        } else {
            setListDisplay();
        }
    }

    /**
     * List look: both action views hidden, split line and title shown.
     */
    private void setListDisplay() {
        mTvGuanzhu.setVisibility(View.GONE);
        mBtnEnrol.setVisibility(View.GONE);
        mViewSplit.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every navigation to a details page refetches the resume; the return value is still
        // super's, so WebActivity keeps deciding whether the load proceeds.
        if (ResumeUtil.isH5ResumeDetailsPage(url)) {
            setResumeDetails(url);
        }
        return super.shouldOverrideUrlLoading(view, url);
    }


    private void setResumeDetails(String url) {
        // For example, a URL ending in ?resumid=12 gives "12"; a URL without that parameter leaves
        // mResumeId null.
        mResumeId = Uri.parse(url).getQueryParameter(ResumeUtil.PAGE_PARAMS_RESUME_ID);
        getDetailData();
    }


    @Override
    public void onBackUrl(String url) {
        // Only the views change here; mResumeId and mPhone keep their last values.
        setListDisplay();
    }

    @OnClick({R.id.tv_guanzhu, R.id.btn_enrol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guanzhu:
                collect();
                break;
            case R.id.btn_enrol:
                callPhone();
                break;
        }
    }

    private void callPhone() {
        // Nothing is done with the response itself; the dialog and event come from onAfter, and
        // mPhone is whatever the last detail fetch stored.
        mModel.updateContractTimes(mResumeId, new ProgressDialogSubscriber<BaseBean>(this) {
            @Override
            public void onNext(BaseBean baseBean) {

            }

            @Override
            protected void onAfter() {
                super.onAfter();
                DialogUtil.showCallPhone(ResumeDetailActivity.this, mPhone);
                // Posts false on RESUME_COLLECTED_LIST, whereas collect posts true.
                RxBus.get().post(EventType.RESUME_COLLECTED_LIST, false);
            }
        });
    }

    private void collect() {
        // Sends the opposite of the current state: selected sends COLL_NO as "0", unselected sends
        // COLL_YES as "1".
        mModel.saveCollected(mResumeId, String.valueOf(mTvGuanzhu.isSelected() ? ResumeUtil.COLL_NO : ResumeUtil.COLL_YES), new ProgressDialogSubscriber<BaseBean>(ResumeDetailActivity.this) {
            @Override
            public void onNext(BaseBean baseBean) {
                // The toggle flips only in onNext, so the view changes only after a response
                // arrives; the toast text is read after the flip.
                mTvGuanzhu.setSelected(!mTvGuanzhu.isSelected());
                RxToast.normal(mTvGuanzhu.isSelected() ? "关注成功" : "取消关注");
                RxBus.get().post(EventType.RESUME_COLLECTED_LIST, true);
            }
        });
    }


    private void getDetailData() {
        // Split line and title are hidden before the request; the action views appear only in
        // onNext, once data has arrived.
        mViewSplit.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mModel.getResumeById(mResumeId, new ProgressDialogSubscriber<ConCollectionBean>(ResumeDetailActivity.this) {
            @Override
            public void onNext(ConCollectionBean bean) {
                mTvGuanzhu.setVisibility(View.VISIBLE);
                // Selected exactly when coll_status equals COLL_YES (1); 0 or any other value
                // leaves it unselected.
                mTvGuanzhu.setSelected(ResumeUtil.COLL_YES == bean.getColl_status());
                mBtnEnrol.setVisibility(View.VISIBLE);
                // Mobile is preferred; tel is used when mobile is null or empty, since
                // TextUtils.isEmpty treats both as empty.
                mPhone = TextUtils.isEmpty(bean.getMobile()) ? bean.getTel() : bean.getMobile();
            }
        });
    }
}

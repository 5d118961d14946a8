/*
 * Extends WebActivity with a star button that shows and toggles whether the item with the id from
 * the intent is collected. When logged in, init asks CollectModel.isCollect for the current state
 * and reveals the star once the answer arrives. A tap calls updateNewsCollects and sets the star
 * from the response. It then posts NEWS_COLLECTED_LIST on RxBus. A LOGIN_SUCCESS event repeats the
 * query, so the star matches the newly logged-in user.
 */
package com.belvivia.www.belvivia.ui.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.Collect;
import com.belvivia.www.belvivia.common.AuthUtil;
import com.belvivia.www.belvivia.common.EventType;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.data.http.BaseModel;
import com.belvivia.www.belvivia.data.http.CollectModel;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 收藏的webactivity
 * 加了一个收藏按钮
 */
public class CollectionWebActivity extends WebActivity {

    /**
     * Created in init and tied to this activity's lifecycle events; getData and collect both use
     * it, so init must have run first.
     */
    CollectModel<ActivityEvent> model;

    private String id;

    @BindView(R.id.ib_add)
    ImageButton mIbAdd;

    /**
     * Puts the same extras that WebActivity.init reads, plus the item id; isFile is fixed to
     * false, so the page is never routed through the document viewer.
     */
    public static void start(Context context, String url, String title, String id) {
        Intent intent = new Intent(context, CollectionWebActivity.class);
        intent.putExtra("url", BaseModel.commonParamsUrl(url));
        intent.putExtra("title", title);
        intent.putExtra("isFile", false);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_collection_detail_layout;
    }

    @Override
    protected void init() {
        // super.init reads the url and title and attaches the WebFragment before the star is
        // configured.
        super.init();

        id = getIntent().getStringExtra("id");

        model = new CollectModel<>(this);

        mIbAdd.setBackgroundResource(R.drawable.selector_title_collect_news_star);

        // A logged-in user sees the star only after isCollect answers, so an unknown state is
        // never shown; a guest sees it at once, and a tap then meets the login gate in collect.
        if (GlobalParams.isLogin()) {

            mIbAdd.setVisibility(View.GONE);

            getData();

        } else {
            mIbAdd.setVisibility(View.VISIBLE);
        }
    }

    private void getData() {

        model.isCollect(id, new ProgressDialogSubscriber<Collect>(this) {

            @Override
            public void onNext(Collect collect) {
                mIbAdd.setVisibility(View.VISIBLE);
                // The query response reports state through isColl, while the toggle response uses
                // isCollStatus; the selected flag drives the selector drawable.
                mIbAdd.setSelected(collect.isColl()); //就切换没有动画 图片
            }
        });
    }

    @OnClick({R.id.ib_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add:
                collect(); //收藏
                break;
        }
    }


    /**
     * 收藏
     */
    private void collect() {
        // When checkLogin returns true, no toggle request is sent.
        if (AuthUtil.checkLogin(this)) return;

        model.updateNewsCollects(id, new ProgressDialogSubscriber<Collect>(this) {

            @Override
            public void onNext(Collect collect) {

                mIbAdd.setSelected(collect.isCollStatus());//切换收藏状态真正收藏
                RxToast.normal(collect.isCollStatus() ? "收藏成功" : "取消收藏");

                // Notifies subscribers of the NEWS_COLLECTED_LIST tag that the collection changed.
                RxBus.get().post(EventType.NEWS_COLLECTED_LIST, true);

            }
        });
    }

    //登录成功之后重新获取收藏状态
    @Subscribe(tags = {
            @Tag(EventType.LOGIN_SUCCESS),
    },
            thread = EventThread.MAIN_THREAD)
    public void loginOut(Boolean login) {
        // Hides the star again and re-queries, matching the logged-in path in init.
        mIbAdd.setVisibility(View.GONE);
        getData();
    }
}

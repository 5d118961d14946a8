/*
 * Loads the full course catalogue and shows it as a list of icon headers, each followed by its
 * sub-groups laid out two per row, with thin dividers between rows. init registers the three row
 * types and calls getData, whose subscriber passes the response to parseData. parseData appends
 * the rows to mItems and refreshes the adapter. A failed request shows the empty state; only
 * onError does that.
 */
package com.belvivia.www.belvivia.ui.enrol.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.IndustryClassList;
import com.belvivia.www.belvivia.bean.IndustryGroupBean;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.DensityUtil;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.data.http.OnlineCourseModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.enrol.multi.Divide;
import com.belvivia.www.belvivia.ui.enrol.multi.DivideViewBinder;
import com.belvivia.www.belvivia.ui.enrol.multi.IcHeader;
import com.belvivia.www.belvivia.ui.enrol.multi.IcHeaderViewBinder;
import com.belvivia.www.belvivia.ui.enrol.multi.TextBean;
import com.belvivia.www.belvivia.ui.enrol.multi.TextBeanViewBinder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class EnrolActivity extends BaseActivity {
    private static final String TAG = "EnrolActivity";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiView)
    MultipleStatusView mStatusView;
    LinearLayoutManager mManager;
    MultiTypeAdapter mTypeAdapter;
    /**
     * Mixed list of IcHeader, Divide and TextBean rows, matching the three binders registered in
     * init.
     */
    ArrayList<Object> mItems;

    //两个图像中间分割
    private int bigDivide;
    private int simDivide;

    public static void start(Context context) {
        Intent intent = new Intent(context, EnrolActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_online_course;
    }

    @Override
    protected void init() {
        setTitle("全部课程");
        bigDivide = DensityUtil.dip2px(this, 8);
        // Used as a raw pixel height, because DivideViewBinder writes the Divide height straight
        // into the layout params.
        simDivide = 2;
        //adapter设置layout
        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        //recycleView绑定adapter
        mTypeAdapter = new MultiTypeAdapter();
        mItems = new ArrayList<>();
        mTypeAdapter.register(Divide.class, new DivideViewBinder());
        mTypeAdapter.register(IcHeader.class, new IcHeaderViewBinder());
        mTypeAdapter.register(TextBean.class, new TextBeanViewBinder());
        mRecyclerView.setAdapter(mTypeAdapter);
        // Called last, after the adapter is set, because parseData writes to mTypeAdapter.
        getData();
    }

    private void showEmpty() {
        mStatusView.showCommonEmpty(R.drawable.ic_choose_empty, R.string.choose_empty);
    }

    public void getData() {
        final OnlineCourseModel<ActivityEvent> courseModel = new OnlineCourseModel<>(this);
        courseModel.getCourse(new ProgressDialogSubscriber<IndustryClassList>(this) {
            @Override
            public void onNext(IndustryClassList courseBean) {
                parseData(courseBean);
            }

            @Override
            public void onError(Throwable t) {
                // The parent handling runs first, then the empty image and text replace the list.
                super.onError(t);
                showEmpty();
            }
        });
    }

    private void parseData(IndustryClassList list) {
        for (IndustryGroupBean oneBean : list.getList()) {
            // A top group is skipped only when it has neither sub-groups nor courses. A group with
            // courses but no sub-groups still gets its header and divider, but no text rows.
            if (oneBean.getValue().size() == 0 && oneBean.getList().size() == 0) {
                continue;
            }
            //图片标题
            IcHeader icHeader = new IcHeader(oneBean.getIcon(), oneBean.getUserGroup_Name(), oneBean);
            mItems.add(icHeader);
            //图片标题下分割线
            Divide divide1 = new Divide(simDivide, R.color.colo_f6);
            mItems.add(divide1);
            List<IndustryGroupBean> twoGroups = oneBean.getValue();
            int twoSize = twoGroups.size();
            // (twoSize + 1) / 2 rounds up so that an odd count still gets a last row. For five
            // sub-groups forSize is 3, giving the pairs (0,1), (2,3) and (4, null);
            // TextBeanViewBinder hides the null second slot.
            for (int i = 0, forSize = (twoSize + 1) / 2; i < forSize; i++) {
                IndustryGroupBean onePBean;
                IndustryGroupBean twoPBean = null;
                int oneP = i * 2;
                int twoP = oneP + 1;
                onePBean = twoGroups.get(oneP);
                if (twoP < twoSize) {
                    twoPBean = twoGroups.get(twoP);
                }
                TextBean textBean = new TextBean(onePBean, twoPBean);
                mItems.add(textBean);
                //子文本分割线
                Divide divide2 = new Divide(simDivide, R.color.colo_f6);
                mItems.add(divide2);
            }
        }
        // The adapter is refreshed once, after all rows are built.
        mTypeAdapter.setItems(mItems);
        mTypeAdapter.notifyDataSetChanged();
    }
}

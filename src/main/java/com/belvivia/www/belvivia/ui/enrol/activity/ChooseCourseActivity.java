/*
 * Shows a flat list of courses, grouped under name headers, built from the industry groups passed
 * in the launch Intent. Both start overloads pack their groups into one ArrayList under the same
 * extra. init reads that list back, sets up the RecyclerView, flattens the groups into mInfoBeans,
 * then hands the rows to the adapter or shows the empty state. The adapter must exist before
 * setUpData runs, and parseData must fill mInfoBeans before that.
 */
package com.belvivia.www.belvivia.ui.enrol.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.IndustryBean;
import com.belvivia.www.belvivia.bean.IndustryGroupBean;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.enrol.multi.ChooseHeader;
import com.belvivia.www.belvivia.ui.enrol.multi.ChooseHeaderViewBinder;
import com.belvivia.www.belvivia.ui.enrol.multi.IndustryItemViewBinder;

import java.util.ArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

public class ChooseCourseActivity extends BaseActivity {
    private static final String TAG = "ChooseCourseActivity";
    @BindView(R.id.multiView)
    MultipleStatusView mStatusView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    MultiTypeAdapter mTypeAdapter;
    /**
     * Mixed list of ChooseHeader and IndustryBean rows. Only those two types are registered with
     * the adapter, so nothing else may be added here.
     */
    private ArrayList<Object> mInfoBeans = new ArrayList<>();

    public static void start(Context context, String title, ArrayList<IndustryGroupBean> value) {
        Intent intent = new Intent(context, ChooseCourseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("listBean", value);
        context.startActivity(intent);
    }

    /**
     * Wraps a single group in a one-element list so that init reads the extra the same way as for
     * the list overload.
     */
    public static void start(Context context, String title, IndustryGroupBean groupBean) {
        ArrayList<IndustryGroupBean> arrayList = new ArrayList<>();
        arrayList.add(groupBean);
        Intent intent = new Intent(context, ChooseCourseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("listBean", arrayList);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_online_course;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        // The groups travel as a Serializable extra, so IndustryGroupBean must be Serializable for
        // the Intent to carry them.
        ArrayList<IndustryGroupBean> value = (ArrayList<IndustryGroupBean>) getIntent().getSerializableExtra("listBean");
        initRecyclerView();
        //解析数据
        parseData(value);
        //设置数据
        setUpData();
    }

    private void initRecyclerView() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mTypeAdapter = new MultiTypeAdapter();
        mTypeAdapter.register(ChooseHeader.class, new ChooseHeaderViewBinder());
        mTypeAdapter.register(IndustryBean.class, new IndustryItemViewBinder());

        mRecyclerView.setAdapter(mTypeAdapter);
    }

    protected void setUpData() {
        // An empty row list shows the empty image and text instead of the list content, for
        // example when every group has no courses.
        if (mInfoBeans.size() > 0) {
            mTypeAdapter.setItems(mInfoBeans);
            mTypeAdapter.notifyDataSetChanged();
            mStatusView.showContent();
        } else {
            mStatusView.showCommonEmpty(R.drawable.ic_choose_empty, R.string.choose_empty);
        }
    }

    private void parseData(ArrayList<IndustryGroupBean> value) {
        // A group with no courses is dropped entirely, header included. For group A with two
        // courses, B with none and C with one, the rows become header A, a1, a2, header C, c1.
        for (IndustryGroupBean industry : value) {
            if (industry.getList().size() == 0) {
                continue;
            }
            ChooseHeader header = new ChooseHeader(industry.getUserGroup_Name());
            mInfoBeans.add(header);
            mInfoBeans.addAll(industry.getList());
        }
    }
}

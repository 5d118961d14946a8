/*
 * Reviews finished exam questions one per page in a horizontal pager. The caller supplies the
 * question list and a starting index through start(), and initRecyclerView reads both back from
 * the Intent and scrolls straight to that question.
 */
package com.belvivia.www.belvivia.ui.exam.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.exam.ExamPaper;
import com.belvivia.www.belvivia.common.widget.recyclerviewpage.ViewPagerLayoutManager;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.exam.adapter.ExamResultListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExamResultListActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ExamResultListAdapter mAdapter;
    private List<ExamPaper> paperList;
    ViewPagerLayoutManager mManager;

    @Override
    protected int setLayoutId() {
        return R.layout.common_title_recyclerview_layout;
    }

    /**
     * The position is an index into paperList; the list and the position travel as Intent extras
     * under the keys read in initRecyclerView.
     */
    public static void start(Context context, ArrayList<ExamPaper> paperList, int position) {
        Intent intent = new Intent(context, ExamResultListActivity.class);
        intent.putExtra("paperList", paperList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        Intent intent = getIntent();
        paperList = intent.getParcelableArrayListExtra("paperList");
        mAdapter = new ExamResultListAdapter(paperList, this);
        // The layout manager is assigned inside the call so the field is set before the scroll
        // below uses it.
        mRecyclerView.setLayoutManager(mManager = new ViewPagerLayoutManager(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setAdapter(mAdapter);
        // A missing position extra defaults to 0, which opens on the first question; the scroll
        // happens after the adapter is attached.
        mManager.scrollToPositionWithOffset(intent.getIntExtra("position", 0), 0);
    }


}

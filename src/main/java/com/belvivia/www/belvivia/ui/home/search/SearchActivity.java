/*
 * Search screen: the user types a keyword or taps a history tag, and the activity fetches matching
 * news page by page into a list, showing an empty state when nothing matches. newSearch records
 * the keyword and whether the search is fresh. searchData then works out the page and subscribes
 * to the model, and its subscriber reads isRefresh to choose between replacing and appending to
 * mList. The history popup shows only while the input is empty. It is hidden on each search, on
 * back press, or when the reported keyboard height drops below 200. Pull-to-refresh is off, so
 * only load-more fetches further pages.
 */
package com.belvivia.www.belvivia.ui.home.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.NewsBean;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ProgressDialogSubscriber;
import com.belvivia.www.belvivia.common.util.KeyboardUtils;
import com.belvivia.www.belvivia.common.widget.CancelEditView;
import com.belvivia.www.belvivia.common.widget.MultipleStatusView;
import com.belvivia.www.belvivia.common.widget.RecyclerItemDecoration;
import com.belvivia.www.belvivia.data.http.HomeModel;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.belvivia.www.belvivia.ui.home.LatestInformationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.search_title_back)
    View mBack;
    @BindView(R.id.search_view)
    CancelEditView mSearchView;
    @BindView(R.id.historyView)
    SearchHistoryPopView mHistoryView;
    @BindView(R.id.view_split)
    View viewSplit;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.multiView)
    MultipleStatusView mMultiView;

    LatestInformationAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Shared with the adapter by reference in init; onNext changes it in place and then notifies
     * the adapter.
     */
    ArrayList<NewsBean.NewslistBean> mList;

    private static final String TAG = "SearchActivity";
    HomeModel<ActivityEvent> mModel;


    private EditText mEditText;
    private int page = 1;
    private int pageSize = 10;
    /**
     * True for a new keyword search, where the page resets to 1, the list is replaced and the base
     * onSubscribe runs. False for load more, where the page advances and results are appended.
     */
    private boolean isRefresh = true;
    /**
     * The last searched keyword. Load more reuses it, so further pages query the same term even if
     * the input text has changed since.
     */
    private String mKeyWord = "";

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected void init() {
        viewSplit.setVisibility(View.GONE);
        mModel = new HomeModel<>(this);
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecyclerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter = new LatestInformationAdapter(this, mList));
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        // With auto load-more off, a further page is fetched only when the user pulls up at the
        // end of the list, not just by scrolling there.
        mRefreshLayout.setEnableAutoLoadmore(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                newSearch(mKeyWord, false);
            }
        });

        mEditText = mSearchView.getEditText();
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP keeps one Enter press from starting two searches, one
                // for its down event and one for its up event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    newSearch(mEditText.getText().toString(), true);
                    return true;
                }
                return false;
            }
        });
        mHistoryView.setOnTagClickListener(new SearchHistoryPopView.OnTabClickListener() {
            @Override
            public void tabClick(String keyWord) {
                newSearch(keyWord, true);
            }
        });
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHistoryView();
            }
        });
        // Every edit re-checks the text, so clearing the field brings the history back and typing
        // the first character hides it.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showHistoryView();
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A reported soft-input height below 200 hides the history popup. For example, a
                // height of 0 hides it, while 600 leaves it as it is.
                if (height < 200) {
                    mHistoryView.dismiss();
                }
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 搜索框输入变化时，显示历史搜索记录
     */
    private void showHistoryView() {
        // The popup is shown only for empty input, and it receives that empty text as its keyword.
        String s = mEditText.getText().toString();
        if (TextUtils.isEmpty(s)) {
            mHistoryView.show(s);
        } else {
            mHistoryView.dismiss();
        }
    }

    /**
     * The keyword is saved to history before fetching, even when it was tapped from history
     * itself. isRefresh and mKeyWord must be set before searchData, because it and the subscriber
     * callbacks read them.
     */
    private void newSearch(String keyWord, boolean refresh) {
        //立即收起键盘，隐藏历史记录
        KeyboardUtils.hideSoftInput(mEditText);
        mHistoryView.dismiss();
        this.isRefresh = refresh;
        this.mKeyWord = keyWord;
        //保存搜索记录
        mHistoryView.saveHistory(mKeyWord);

        searchData();
    }


    private void searchData() {
        // The page is advanced before the request is sent. After page 1 has loaded, a load more
        // asks for page 2, and a new search goes back to 1. onFail undoes the increment.
        page = isRefresh ? 1 : (page + 1);
        mModel.searchNews(mKeyWord, page, pageSize,
                new ProgressDialogSubscriber<NewsBean>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The base onSubscribe runs only for a fresh search and is skipped during
                        // load more.
                        if (isRefresh) {
                            super.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onNext(NewsBean newsBean) {
                        if (isRefresh) {
                            mList.clear();
                        }
                        mList.addAll(newsBean.getList());

                        // The empty state depends on the whole list, so a load-more page that
                        // returns nothing keeps the earlier results on screen.
                        if (mList.size() == 0) {
                            showEmpty();
                        } else {
                            // The keyword is set before notifying, so the rows rebind with the
                            // current search term.
                            mAdapter.setKeyWord(mKeyWord);
                            mAdapter.notifyDataSetChanged();
                            mMultiView.showContent();
                        }
                        viewSplit.setVisibility(View.VISIBLE);
                        // Loading ends when either the whole list or the latest page is shorter
                        // than pageSize. For example, pages of 10 and then 4 give 14 items, and
                        // the 4-item page stops further loads; a first page of 7 stops at once.
                        mRefreshLayout.setLoadmoreFinished(mList.size() < pageSize || newsBean.getList().size() < pageSize);
                    }

                    @Override
                    protected void onFail(BaseException e) {
                        super.onFail(e);
                        // Rolls back the increment from searchData so the next load more retries
                        // the same page. For example, a failed request for page 3 leaves page at
                        // 2.
                        if (!isRefresh) page--;
                        if (mList.size() == 0) {
                            showEmpty();
                        }
                    }

                    @Override
                    protected void onAfter() {
                        // Ends the layout's load-more animation once the request has finished.
                        super.onAfter();
                        mRefreshLayout.finishLoadmore();
                    }
                });
    }

    /**
     * 显示无结果界面
     */
    private void showEmpty() {
        mMultiView.showCommonEmpty(R.drawable.ic_search_empty_bg, R.string.search_empty_tips);
        // Removes the empty view's background after the empty state has been shown.
        mMultiView.getEmptyView().setBackground(null);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open history popup; only the next back press leaves the screen.
        if (mHistoryView.isShow()) {
            mHistoryView.dismiss();
            return;
        }
        super.onBackPressed();
    }
}

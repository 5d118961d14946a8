/*
 * Panel that lists past search keywords as tappable tags in a flow layout and keeps them in
 * AppParams. The tag adapter and the click listener use the same mList: refreshData clears and
 * refills it from AppParams.getSearchHistory, so the position reported by a tap indexes the list
 * the tags came from. show reloads the list before making the panel visible, while dismiss only
 * hides it. The delete icon clears the stored history, reloads the now empty tags and hides the
 * panel.
 */
package com.belvivia.www.belvivia.ui.home.search;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.AppParams;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchHistoryPopView extends LinearLayout {

    TagFlowLayout flowLayout;
    TagAdapter<String> mTagAdapter;
    private LayoutInflater mInflater;
    /**
     * Assigned once in init from AppParams.getSearchHistory and handed to the TagAdapter;
     * refreshData clears and refills it in place rather than assigning a new list.
     */
    private List<String> mList;

    public SearchHistoryPopView(Context context) {
        this(context, null);
    }

    public SearchHistoryPopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHistoryPopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        // Inflates the popup layout into this LinearLayout itself, so iv_delete and flowLayout are
        // found among its own children.
        inflate(getContext(), R.layout.pop_search_history_layout, this);
        View ivDelete = findViewById(R.id.iv_delete);
        flowLayout = (TagFlowLayout) findViewById(R.id.flowLayout);

        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored history is cleared first, so the refresh that follows reloads from an
                // empty store before the panel is hidden.
                AppParams.clearHistory();
                refreshData("");
                dismiss();
            }
        });

        mTagAdapter = new TagAdapter<String>(mList = AppParams.getSearchHistory("")) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.history_text_item, parent, false);
                tv.setText(s);
                return tv;
            }

            // Returning false means no tag starts out in the selected state.
            @Override
            public boolean setSelected(int position, String s) {
                return false;
            }
        };

        flowLayout.setAdapter(mTagAdapter);
        // Consume touches so they don't reach the views underneath
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Needs flowLayout, which init has already created. The listener is called on every tap with
     * the keyword at the tapped position, so it must not be null.
     */
    public void setOnTagClickListener(final OnTabClickListener listener) {
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                listener.tabClick(mList.get(position));
                return false;
            }
        });

    }

    public void saveHistory(String history) {
        AppParams.saveHistory(history);
    }

    public void show(String keyword) {
        refreshData(keyword);
        setVisibility(VISIBLE);
    }

    /**
     * Refills mList in place from AppParams with the given keyword and then redraws the tags
     * through notifyDataChanged.
     */
    private void refreshData(String keyword) {
        mList.clear();
        mList.addAll(AppParams.getSearchHistory(keyword));
        mTagAdapter.notifyDataChanged();
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window calls AppParams.clearHistoryList, which is separate from the
        // clearHistory that the delete icon calls.
        AppParams.clearHistoryList();
    }

    public interface OnTabClickListener {
        void tabClick(String keyWord);
    }


}

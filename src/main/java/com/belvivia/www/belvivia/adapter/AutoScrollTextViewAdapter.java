/*
 * Feeds a list of strings to a TextViewGroupBaseAdapter: each index maps to the string at that
 * position, which serves as both the text and the item, and every entry reports enabled.
 */
package com.belvivia.www.belvivia.adapter;

import com.belvivia.www.belvivia.common.widget.TextViewGroupBaseAdapter;

import java.util.List;

/**
 * 首页公告滚动文字的数据
 */
public class AutoScrollTextViewAdapter extends TextViewGroupBaseAdapter<String> {

    public AutoScrollTextViewAdapter(List<String> list) {
        super(list);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getText(int index) {
        return list.get(index);
    }

    @Override
    public Boolean getEnabled(int index) {
        return true;
    }

    @Override
    public String getItem(int index) {
        return list.get(index);
    }
}

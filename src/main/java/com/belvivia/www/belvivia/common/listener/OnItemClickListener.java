package com.belvivia.www.belvivia.common.listener;

/**
 * 列表条目点击回调
 */
public interface OnItemClickListener<T> {
    /**
     *
     * @param result 点击的条目数据
     * @param op  操作类型
     */
    void onItemClickListener(T result,int op);
}

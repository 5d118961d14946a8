/*
 * Base fragment that inflates the layout a subclass names, binds its views with ButterKnife and
 * keeps the fragment registered on RxBus from onCreate to onDestroy. Subclasses supply setLayoutId
 * and init, and init runs after binding, so bound fields are ready inside it.
 */
package com.belvivia.www.belvivia.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment基类: 布局, ButterKnife, RxBus
 */
public abstract class BaseFragment extends RxFragment {

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the whole fragment instance and is undone in onDestroy, not
        // onDestroyView.
        RxBus.get().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        // Still null if onCreateView never ran before the fragment was destroyed.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}

/*
 * Base for the app's activities, with a fixed setup order in onCreate. It sets the subclass
 * layout, binds ButterKnife views, registers with RxBus, wires the back button, styles the status
 * bar, and then calls init. Because init runs last, subclasses can already use bound views and bus
 * events there. onDestroy undoes the bus registration and the view binding, and setTitle also
 * writes into the layout's title view.
 */
package com.belvivia.www.belvivia.ui.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.widget.BarUtils;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Activity基类: 布局, ButterKnife, RxBus, 状态栏, 标题栏(R.id.title / R.id.title_back)
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips setContentView; the later findViewById calls then find nothing,
        // and initBarStatus gets a null root.
        if (setLayoutId() != 0) {
            setContentView(setLayoutId());
        }
        mUnbinder = ButterKnife.bind(this);
        RxBus.get().register(this);
        View back = findViewById(R.id.title_back);
        // An existing click listener is left in place; only a back view with no listener gets the
        // default onBackPressed.
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        initBarStatus();
        init();
    }

    protected abstract int setLayoutId();

    protected abstract void init();

    /**
     * 默认状态栏: 主题色背景, 深色图标; 沉浸式时透明且内容延伸到状态栏下
     */
    protected void initBarStatus() {
        // The first child of the content frame is the inflated layout root. In the non-immersive
        // case it gets a top margin equal to the status bar height, so content starts below the
        // bar.
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (isNavBarImmersive()) {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent), 0);
            BarUtils.setStatusBarLightMode(this, false);
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary), 0);
            BarUtils.addMarginTopEqualStatusBarHeight(root);
            BarUtils.setStatusBarLightMode(this, true);
        }
    }

    /**
     * Subclasses return true to get a transparent status bar with content drawn beneath it.
     */
    protected boolean isNavBarImmersive() {
        return false;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The view is looked up on every call, so calling this before a layout is set updates only
        // the window title.
        View view = findViewById(R.id.title);
        if (view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        RxBus.get().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}

/*
 * Builds a text field with a clear icon. init inflates the child layout into this view, binds the
 * two children, applies the XML attributes to the field, and then wires the icon to the text. The
 * icon shows only while the field holds text. Tapping it empties the field, which hides the icon
 * again through the same watcher. Callers read the text through PBEditText.getTextWithoutSpace or
 * as raw text, and can attach extra watchers that run alongside the built-in one.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivia.www.belvivia.R;

/**
 * 带清除按钮的输入框
 */
public class CancelEditView extends LinearLayout {

    @BindView(R.id.et_text)
    PBEditText mEtText;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;

    public CancelEditView(Context context) {
        this(context, null);
    }

    public CancelEditView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CancelEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        this.setGravity(Gravity.CENTER_VERTICAL);
        // The layout is attached to this view itself, so ButterKnife.bind(this) below can find
        // et_text and iv_cancel under it.
        LayoutInflater.from(context).inflate(R.layout.cancel_edit_view_layout, this, true);
        ButterKnife.bind(this);
        // Attributes are applied only after binding because they are set on mEtText.
        initAttr(context, attrs);

        mEtText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher fires only on changes, so the icon's state before the first edit
                // comes from the layout.
                if (charSequence.length() <= 0) {
                    mIvCancel.setVisibility(GONE);
                } else {
                    mIvCancel.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mIvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires onTextChanged with an empty sequence, which hides the icon.
                mEtText.setText("");

            }
        });
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // hint, inputType, maxLength and textSize are read from the android namespace through this
        // styleable, and pbInputType is passed on to PBEditText.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.cancelEditView, 0, 0);
        String hint = arr.getString(R.styleable.cancelEditView_android_hint);
        // inputType defaults to 0 when absent, and that 0 is still applied to the field below.
        int type = arr.getInt(R.styleable.cancelEditView_android_inputType, 0);
        int pbType = arr.getInt(R.styleable.cancelEditView_pbInputType, 0);
        int maxLenth = arr.getInt(R.styleable.cancelEditView_android_maxLength, 0);
        // The fallback converts 0 sp, so it is always 0 px, and the check below then leaves the
        // layout's text size alone.
        int textSize = arr.getDimensionPixelSize(R.styleable.cancelEditView_android_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 0, getResources().getDisplayMetrics()));
        mEtText.setInputType(type);
        mEtText.setPbInputType(pbType);
        mEtText.setHint(hint);
        if (textSize > 0)
            mEtText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A maxLength of 0 or less installs no filter. A positive value replaces any filters the
        // layout set.
        if (maxLenth > 0)
            mEtText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenth)});

        arr.recycle();
    }

    /**
     * Adds to the internal watcher that toggles the clear icon rather than replacing it.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        mEtText.addTextChangedListener(textWatcher);
    }

    public String getText() {
        return mEtText.getTextWithoutSpace();
    }

    /**
     * Returns the field's content exactly as typed, unlike getText.
     */
    public String getFormatText() {
        return mEtText.getText().toString();
    }

    public void setHint(String hint) {
        mEtText.setHint(hint);
    }

    /**
     * 获取编辑框对象
     */
    public EditText getEditText() {
        return mEtText;
    }

    /**
     * With both flags off, the field cannot take focus by key or by touch.
     */
    public void setFocus(boolean focus) {
        mEtText.setFocusable(focus);
        mEtText.setFocusableInTouchMode(focus);
    }
}

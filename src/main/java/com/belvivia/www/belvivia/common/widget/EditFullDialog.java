/*
 * A full-screen DialogFragment for editing a longer text with a live character count. instance
 * packs min, max, title, content and hint into the arguments. onCreateView inflates, binds and
 * runs init, which reads them back, fills the field, caps its length and wires the back and save
 * buttons. Saving trims the text, checks it against the minimum and against emptiness, and then
 * passes it to the listener with a flag saying whether it equals the starting content.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivia.www.belvivia.R;

public class EditFullDialog extends DialogFragment {
    @BindView(R.id.title_back)
    TextView mTitleBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_btn)
    TextView mTvBtn;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    private int mMax;
    private String mContent;
    private int mMin;
    private OnEditFullDialogListener mListener;

    /**
     * Arguments survive re-creation of the fragment, unlike its fields, so every value goes into
     * the bundle.
     */
    public static EditFullDialog instance(int min, int max, String title, String content, String hintContent) {
        EditFullDialog dialog = new EditFullDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("max", max);
        bundle.putInt("min", min);
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("contentHint", hintContent);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static EditFullDialog instance(String title, String content, String hintContent) {
        // Defaults to no minimum and a 500-character cap.
        return instance(0, 500, title, content, hintContent);
    }

    public void setListener(OnEditFullDialogListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host activity that implements the listener replaces any listener set earlier through
        // setListener.
        if (context instanceof OnEditFullDialogListener)
            this.mListener = (OnEditFullDialogListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so the full-screen theme is applied
        // here.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.full_edit_dialog, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    private void init() {
        String title = getArguments().getString("title");
        mMax = getArguments().getInt("max", 500);
        // The fallbacks 500 and 10 apply only if the keys are absent, and both instance overloads
        // always store them.
        mMin = getArguments().getInt("min", 10);
        mContent = getArguments().getString("content");
        String hint = getArguments().getString("contentHint");
        mTitle.setText(title);
        // mTvEnd shows the cap, for example "/500", while mTvStart shows the current length.
        mTvEnd.setText("/" + mMax);
        // Content is set before the watcher is attached, so the initial text neither updates
        // mTvStart nor triggers the cap.
        setEtContent(mContent);
        mEtContent.setHint(hint);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int lenth = charSequence.length();
                mTvStart.setText(lenth + "");
                // Example: with mMax 500, pasting to 503 characters shows a toast and keeps the
                // first 500. setText then fires this watcher again with length 500, which passes,
                // and the cursor moves to the end.
                if (lenth > mMax) {
                    RxToast.normal("文字不能大于" + mMax + "字");
                    CharSequence s = charSequence.subSequence(0, mMax);
                    mEtContent.setText(s);
                    mEtContent.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed length is what gets measured, so leading and trailing spaces do not
                // count toward mMin.
                String et = mEtContent.getText().toString().trim();
                if (et.length() < mMin) {
                    RxToast.normal("不能少于" + mMin + "个字哦");
                    return;
                }
                // With mMin 0, an empty string passes the first check and is stopped here. With a
                // positive mMin, the first check already catches it.
                if (TextUtils.isEmpty(et)) {
                    RxToast.normal("不能为空哦");
                    return;
                }
                if (mListener != null) {
                    // The dialog is not dismissed here, so closing it after a save is left to the
                    // listener. The flag compares the trimmed text with mContent.
                    mListener.onSave(et, et.equals(mContent));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refills the field from mContent only when the field is empty. Text typed before a pause
        // is kept, and content given through setContent appears on return if the field is empty.
        if (TextUtils.isEmpty(mEtContent.getText()))
            setEtContent(mContent);
    }

    private void setEtContent(String content) {
        // Skips the update when the view has not been bound yet.
        if (mEtContent != null) {
            mEtContent.setText(content);
            mEtContent.setSelection(mEtContent.length());
        }
    }

    /**
     * Only stores the value. It reaches the field through onResume if the field is empty, and
     * becomes the base for the save flag.
     */
    public void setContent(String content) {
        mContent = content;
    }

    public interface OnEditFullDialogListener {
        void onSave(String etContent, boolean isEqualsFirst);
    }


}

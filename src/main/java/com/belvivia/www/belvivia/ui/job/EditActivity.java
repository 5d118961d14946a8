/*
 * Lets the user edit a block of text within a minimum and maximum length and returns the trimmed
 * text to the calling activity. Callers launch it with startActivityForResult through one of the
 * start overloads, and init reads back the same extras. While the user types, the screen shows a
 * live character count and cuts input at the maximum. The confirm button rejects text whose
 * trimmed length is below the minimum. Otherwise it returns the text under RESULT_CONTENT with
 * RESULT_OK and finishes, so callers match REQUEST_CODE in onActivityResult.
 */
package com.belvivia.www.belvivia.ui.job;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.util.AndroidBug5497Workaround;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.ui.base.BaseActivity;

public class EditActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.title_back)
    TextView mTitleBack;
    @BindView(R.id.tv_btn)
    TextView mTvBtn;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;

    public static final String RESULT_CONTENT = "RESULT_CONTENT";
    /**
     * Both start overloads pass this request code, and callers compare against it in
     * onActivityResult to recognise this screen's result.
     */
    public static final int REQUEST_CODE = 0xbb;
    private int mMax;
    private int mMin;

    /**
     * The extra keys written here must match the keys init reads, or init silently falls back to
     * its defaults.
     */
    public static void start(Activity context, int min, int max, String title, String content) {
        Intent starter = new Intent(context, EditActivity.class);
        starter.putExtra("max", max);
        starter.putExtra("min", min);
        starter.putExtra("title", title);
        starter.putExtra("content", content);
        context.startActivityForResult(starter, REQUEST_CODE);
    }

    /**
     * Passes only the content, so init uses the default title and the default length bounds of 10
     * to 500.
     */
    public static void start(Activity context, String content) {
        Intent starter = new Intent(context, EditActivity.class);
        starter.putExtra("content", content);
        context.startActivityForResult(starter, REQUEST_CODE);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.edit_activity;
    }

    @Override
    protected void init() {
        AndroidBug5497Workaround.assistActivity(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing or empty title extra shows the built-in default title.
        setTitle(TextUtils.isEmpty(title) ? "职位描述" : title);
        mMax = intent.getIntExtra("max", 500);
        mMin = intent.getIntExtra("min", 10);
        // Shows the limit next to the live count, for example "/500" with the defaults.
        mTvEnd.setText("/" + mMax);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                mTvStart.setText("" + length);
                if (length > mMax) {
                    RxToast.normal("文字不能大于" + mMax + "字");
                    // Calling setText here runs this listener again, but the length is now exactly
                    // mMax, which is not greater, so the cut happens once. For example, pasting 5
                    // characters into 498 gives 503, which keeps the first 500 and moves the
                    // cursor to the end.
                    CharSequence c = s.subSequence(0, mMax);
                    mEtContent.setText(c);
                    mEtContent.setSelection(c.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        String content = intent.getStringExtra("content");
        // Set after the watcher is attached, so the counter shows the initial content's length
        // straight away.
        mEtContent.setText(content);
        mEtContent.setSelection(content.length());
        mTvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The check uses the trimmed length, so surrounding whitespace does not count
               // toward the minimum; with min 10, "  abc  " is rejected.
               if(mEtContent.getText().toString().trim().length()<mMin){
                   RxToast.normal("不能少于"+mMin+"个字哦");
                   return;
               }
                Intent intent = new Intent();
                intent.putExtra(RESULT_CONTENT, mEtContent.getText().toString().trim());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
    }
}

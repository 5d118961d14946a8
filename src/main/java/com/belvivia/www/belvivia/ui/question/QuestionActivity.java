/*
 * Question form with a description, a crop name and up to six photos. init connects a GridAdapter
 * to the selected list. Both the placeholder's add button and the grid's add cell open the picker,
 * asking only for the slots still free. Picker results arrive in onActivityResult and are appended
 * to that same list, which decides whether the placeholder or the grid is shown. Removing the last
 * photo in the grid switches back to the placeholder through the adapter callback. Text watchers
 * keep live character counters, cap both fields' lengths, and enable send once the description is
 * non-empty.
 */
package com.belvivia.www.belvivia.ui.question;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.util.AndroidBug5497Workaround;
import com.belvivia.www.belvivia.common.util.PicSelectUtil;
import com.belvivia.www.belvivia.common.widget.MyGridView;
import com.belvivia.www.belvivia.common.widget.RxToast;
import com.belvivia.www.belvivia.ui.base.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问界面
 */
public class QuestionActivity extends BaseActivity {

    @BindView(R.id.crop_name)
    EditText crop_name;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.crop_length)
    TextView crop_length;
    @BindView(R.id.content_length)
    TextView content_length;
    @BindView(R.id.send)
    ImageButton send;
    @BindView(R.id.add_picture)
    LinearLayout add_picture;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.add_picture_iv)
    ImageView add_picture_iv;

    private GridAdapter adapter;
    /**
     * Filled by isEmpty with the trimmed crop name when validation gets that far.
     */
    private String crop_text;
    /**
     * Filled by isEmpty with the trimmed description.
     */
    private String strQuestion;
    /**
     * Shared with the adapter, so picker additions and grid removals both change this one list.
     */
    public List<String> selected = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.question_view;
    }

    @Override
    protected void init() {
        AndroidBug5497Workaround.assistActivity(this);
        getIntent().getExtras();
        // The cap of 6 here matches the 6 in selectedImg, so the picker is never asked for more
        // photos than the grid can hold.
        adapter = new GridAdapter(this, selected, 6);
        gridview.setAdapter(adapter);
        initListener();
    }

    @OnClick(R.id.top_back)
    public void backClick() {
        finish();
    }

    /**
     * 输入框是否为空
     */
    public boolean isEmpty() {
        // Returns true when the form cannot be submitted and shows a toast for the first check
        // that fails. The checks run in order: description present, description at least 5
        // characters after trimming (so " abcd " fails), then crop name present.
        strQuestion = content.getText().toString().trim();
        if (TextUtils.isEmpty(strQuestion)) {
            RxToast.normal("请填写问题描述");
            return true;
        }

        if (strQuestion.length() < 5) {
            RxToast.normal("问题描述最少5个字");
            return true;
        }


        crop_text = crop_name.getText().toString().trim();
        if (TextUtils.isEmpty(crop_text)) {
            RxToast.normal("作物类型不能为空");
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, so a cancelled picker leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //图库选择
                case PictureConfig.CHOOSE_REQUEST:

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia m : selectList) {
                        // Uses the compressed file when the picker produced one, otherwise the
                        // original path.
                        if (m.isCompressed()) {
                            selected.add(m.getCompressPath());
                        } else {
                            selected.add(m.getPath());
                        }
                    }
                    // Chooses between the placeholder and the grid from the list size after the
                    // new paths are appended.
                    if (selected.size() <= 0) {
                        add_picture.setVisibility(View.VISIBLE);
                        gridview.setVisibility(View.GONE);
                    } else {
                        add_picture.setVisibility(View.GONE);
                        gridview.setVisibility(View.VISIBLE);
                    }
                    // The adapter holds this same list, so a refresh is enough and setData is not
                    // needed.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

    }


    public void sendPicture(String questionID) {
        Integer.parseInt(questionID);
        if (selected.size() < 0) {
            RxToast.normal("提交成功");
            return;
        }
    }

    //选照片监听
    public void initListener() {
        add_picture_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedImg();
            }
        });
        //监听选图动态操作
        adapter.setListener(new GridAdapter.PictureSizeListener() {
            @Override
            public void callBack() {
                add_picture.setVisibility(View.VISIBLE);
                gridview.setVisibility(View.GONE);
            }

            @Override
            public void selectImage() {
                //启动第三方图库
                selectedImg();
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, final int position, long id) {
            }
        });

        //添加内容输入监听
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the length first. Above 200, the text is cut and set again,
                // which re-enters this watcher. Typing a 201st character shows 201 and then, from
                // the nested call, 200. The cursor is moved to the end.
                int length = s.length();
                content_length.setText(length + "");
                if (s.length() > 200) {
                    RxToast.normal("文字不能大于200字");
                    s = s.subSequence(0, 200);
                    content.setText(s);
                    content.setSelection(s.length());
                }

                // Send is enabled for any non-empty description. The 5-character minimum is
                // enforced only by isEmpty.
                if (length <= 0) {
                    content_length.setTextColor(Color.parseColor("#a3a3a3"));
                    send.setEnabled(false);
                    send.setBackgroundResource(R.drawable.send_u);
                } else {
                    content_length.setTextColor(Color.parseColor("#ff552e"));
                    send.setEnabled(true);
                    send.setBackgroundResource(R.drawable.send_n);
                }

            }
        });

        //添加作物输入监听
        crop_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same pattern with a 5-character cap. A 6th character shows 6, the text is cut to
                // 5, and the nested call resets the counter to 5.
                int length = s.length();
                if (length <= 0) {
                    crop_length.setTextColor(Color.parseColor("#a3a3a3"));
                } else {
                    crop_length.setTextColor(Color.parseColor("#ff552e"));
                }
                crop_length.setText(length + "");
                if (s.length() > 5) {
                    RxToast.normal("文字不能大于5字");
                    s = s.subSequence(0, 5);
                    crop_name.setText(s);
                    crop_name.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //添加图片
    private void selectedImg() {
        // Asks the picker only for the free slots. For example, 4 chosen photos leave 2.
        PicSelectUtil.gotoSelector(this, 6 - selected.size());
    }
}

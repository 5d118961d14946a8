/*
 * RecyclerView adapter that shows a list of news entries, with one row layout for every position.
 * The item count comes from the list passed to the constructor. The adapter keeps that list by
 * reference, so a caller that changes it and then calls notifyDataSetChanged sees the new size.
 * Each row is wrapped in a LargeViewHolder, whose view fields ButterKnife fills from the row
 * layout.
 */
package com.belvivia.www.belvivia.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.NewsBean;

import java.util.ArrayList;

public class PharmaceuticalConsultingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Stored as given by the caller and may be null, in which case getItemCount reports 0 rows.
     */
    private ArrayList<NewsBean.NewslistBean> mInfoBeans;

    public PharmaceuticalConsultingAdapter(Context context, ArrayList<NewsBean.NewslistBean> infoBeans) {
        this.mContext = context;
        this.mInfoBeans = infoBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the row itself, while
        // passing parent still lets the row root's layout params apply.
        return new LargeViewHolder((LayoutInflater.from(mContext).inflate(R.layout.home_fragment_question_list_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return mInfoBeans == null ? 0 : mInfoBeans.size();
    }


    static class LargeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_list_item_text)
        TextView mHomeListItemText;
        @BindView(R.id.crop_name)
        TextView mCropName;
        @BindView(R.id.home_list_item_addre)
        TextView mHomeListItemAddre;
        @BindView(R.id.img_one)
        ImageView mImgOne;
        @BindView(R.id.img_two)
        ImageView mImgTwo;
        @BindView(R.id.img_three)
        ImageView mImgThree;
        @BindView(R.id.image_munber)
        TextView mImageMunber;
        @BindView(R.id.layout_gridview)
        RelativeLayout mLayoutGridview;
        @BindView(R.id.head)
        ImageView mHead;
        @BindView(R.id.home_list_item_userName)
        TextView mHomeListItemUserName;
        @BindView(R.id.home_list_item_time)
        TextView mHomeListItemTime;
        @BindView(R.id.textview_answer)
        TextView mTextviewAnswer;
        @BindView(R.id.home_answer)
        LinearLayout mHomeAnswer;
        @BindView(R.id.answer_question)
        LinearLayout mAnswerQuestion;
        @BindView(R.id.go_details)
        LinearLayout mGoDetails;

        LargeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}

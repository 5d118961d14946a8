/*
 * Renders news items in three row layouts chosen by each item's image count and opens a web detail
 * page when a row is tapped. The item list is the host's own ArrayList, so the host changes it and
 * calls notifyDataSetChanged. Each holder then reads its item by adapter position in setDate,
 * highlights an optional keyword in the title, and loads no image, one image, or up to three. The
 * holder classes are inner classes so their click listeners and setDate can reach mInfoBeans,
 * gotoDetail and replaceKeyword.
 */
package com.belvivia.www.belvivia.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.bean.NewsBean;
import com.belvivia.www.belvivia.common.http.util.JsonUtil;
import com.belvivia.www.belvivia.common.util.ImageLoader;
import com.belvivia.www.belvivia.ui.common.CollectionWebActivity;
import com.belvivia.www.belvivia.common.Constant;

import java.util.ArrayList;
import java.util.Map;

public class LatestInformationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<NewsBean.NewslistBean> mInfoBeans;
    private Context                        mContext;
    /**
     * Empty by default, which turns keyword highlighting off; passing null to setKeyWord also
     * turns it off, since TextUtils.isEmpty treats null as empty.
     */
    private String                         mKeyWord = "";

    public LatestInformationAdapter(Context context, ArrayList<NewsBean.NewslistBean> infoBeans) {
        this.mContext = context;
        this.mInfoBeans = infoBeans;
    }

    /**
     * Only affects rows bound afterwards; rows already on screen keep their titles until they are
     * bound again.
     */
    public void setKeyWord(String keyWord) {
        this.mKeyWord = keyWord;
    }

    @Override
    public int getItemViewType(int position) {
        // The image count doubles as the view type, so each distinct count reaches
        // onCreateViewHolder as its own type.
        return mInfoBeans.get(position).getImgCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Mapping: 3 or more images get the three-image layout, 0 gets the text-only layout, and
        // every other count, such as 1 or 2, gets the single-thumbnail layout.
        if (viewType >= 3) {
            return new LargeViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.information_list_item2, parent, false));
        }
        if (viewType == 0) {
            return new NoViewHolder(
                    LayoutInflater.from(mContext).inflate(R.layout.information_list_item3, parent, false));
        }
        return new SmallViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.information_list_item1, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the holder class created in onCreateViewHolder; the position argument
        // is unused because each setDate looks up its item through getAdapterPosition.
        if (holder instanceof SmallViewHolder) {
            ((SmallViewHolder) holder).setDate();
        } else if (holder instanceof LargeViewHolder) {
            ((LargeViewHolder) holder).setDate();
        } else {
            ((NoViewHolder) holder).setDate();
        }
    }

    @Override
    public int getItemCount() {
        return mInfoBeans == null ? 0 : mInfoBeans.size();
    }


    private void gotoDetail(String nId, String title) {
        // The id is appended directly, so nId 42 yields H5_NEW_INFO_URL followed by 42.
        String url = Constant.H5_NEW_INFO_URL + nId;
        CollectionWebActivity.start(mContext, url, title, nId);
    }

    private String replaceKeyword(NewsBean.NewslistBean bean) {
        String s = bean.getN_title();
        if (!TextUtils.isEmpty(mKeyWord)) {
            // Every occurrence of the keyword in the title is replaced by the key_word_format
            // string filled with the keyword; the caller then parses the result as HTML with
            // Html.fromHtml.
            s = s.replace(mKeyWord, mContext.getResources().getString(R.string.key_word_format, mKeyWord));
        }
        return s;
    }

    class LargeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_list2)
        TextView  mTvTitleList2;
        @BindView(R.id.img_one)
        ImageView mImgOne;
        @BindView(R.id.img_two)
        ImageView mImgTwo;
        @BindView(R.id.img_three)
        ImageView mImgThree;
        @BindView(R.id.tv_from_list2)
        TextView  mTvFromList2;
        @BindView(R.id.tv_time_list2)
        TextView  mTvTimeList2;

        LargeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that arrive while the row has no adapter position, such as during
                    // removal or before layout completes, are ignored so the list index is valid.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    gotoDetail(mInfoBeans.get(getAdapterPosition()).getN_ID(),
                            mInfoBeans.get(getAdapterPosition()).getN_title());
                }
            });
        }

        void setDate() {
            NewsBean.NewslistBean bean = mInfoBeans.get(getAdapterPosition());
            mTvTitleList2.setText(Html.fromHtml(replaceKeyword(bean)));
            mTvFromList2.setText(bean.getT_TypeName());
            mTvTimeList2.setText(String.format("%s人已读", bean.getN_Number()));

            String s = bean.getN_imgurl();
            // N_imgurl holds JSON whose img_url entry is itself a JSON list of objects, each with
            // an imgurl key.
            Map<String, String> map = JsonUtil.parseKeyAndValueToMap(s);
            String imgs = map.get("img_url");
            ArrayList<Map<String, String>> img = JsonUtil.parseKeyAndValueToMapList(imgs);
            // Up to three images are loaded in order into the three slots; with two entries only
            // mImgOne and mImgTwo are set.
            if (img.size() > 0) {
                ImageLoader.loadNewsImg(img.get(0).get("imgurl"), mImgOne);
                if (img.size() > 1) {
                    ImageLoader.loadNewsImg(img.get(1).get("imgurl"), mImgTwo);
                }
                if (img.size() > 2) {
                    ImageLoader.loadNewsImg(img.get(2).get("imgurl"), mImgThree);
                }

            }
        }
    }

    class NoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_list1)
        TextView mTvTitleList1;
        @BindView(R.id.tv_from_list1)
        TextView mTvFromList1;
        @BindView(R.id.tv_time_list1)
        TextView mTvTimeList1;

        NoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    gotoDetail(mInfoBeans.get(getAdapterPosition()).getN_ID(),
                            mInfoBeans.get(getAdapterPosition()).getN_title());
                }
            });

        }

        void setDate() {
            NewsBean.NewslistBean bean = mInfoBeans.get(getAdapterPosition());
            mTvTitleList1.setText(Html.fromHtml(replaceKeyword(bean)));
            // The read count is inserted into a fixed label through %s, so whatever getN_Number
            // returns is printed in its string form.
            mTvTimeList1.setText(String.format("%s人已读", bean.getN_Number()));
            mTvFromList1.setText(bean.getT_TypeName());

        }
    }

    class SmallViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_list1)
        TextView  mTvTitleList1;
        @BindView(R.id.tv_from_list1)
        TextView  mTvFromList1;
        @BindView(R.id.tv_time_list1)
        TextView  mTvTimeList1;
        @BindView(R.id.iv_new_img_list1)
        ImageView mIvNewImgList1;

        SmallViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    gotoDetail(mInfoBeans.get(getAdapterPosition()).getN_ID(),
                            mInfoBeans.get(getAdapterPosition()).getN_title());
                }
            });
        }

        void setDate() {
            NewsBean.NewslistBean bean = mInfoBeans.get(getAdapterPosition());
            mTvTitleList1.setText(Html.fromHtml(replaceKeyword(bean)));
            mTvTimeList1.setText(String.format("%s人已读", bean.getN_Number()));
            mTvFromList1.setText(bean.getT_TypeName());
            // Unlike the three-image row, the thumbnail URL comes straight from N_img with no JSON
            // parsing.
            ImageLoader.loadNewsImg(bean.getN_img(), mIvNewImgList1);
        }
    }
}

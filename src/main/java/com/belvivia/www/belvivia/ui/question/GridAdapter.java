/*
 * Shows chosen local image paths as grid thumbnails, with one trailing add-picture cell until the
 * list reaches maxImage. It works on the caller's list object rather than a copy, so paths removed
 * by its cancel buttons also disappear for the owner, and paths the owner appends appear here
 * after a refresh. A click on the add cell, and the list becoming empty after a removal, are both
 * reported through PictureSizeListener, which lets the host open a picker or swap back to its
 * placeholder.
 */
package com.belvivia.www.belvivia.ui.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvivia.www.belvivia.R;
import com.belvivia.www.belvivia.common.util.ImageLoader;

import java.util.List;

/**
 * 显示选中的图片
 */
public class GridAdapter extends BaseAdapter {
    /**
     * Photo cap. When selected holds exactly this many paths, the add cell is left out.
     */
    private int maxImage;
    private Context mContext;
    /**
     * The owner's list, held by reference. It must be non-null for getCount and getView to work.
     */
    private List<String> selected;
    private LayoutInflater inflater;
    private boolean shape;

    public class ViewHolder {
        public ImageView image;
        public ImageView cancel;
    }

    /**
     * 设置数据源
     */
    public void setData(List<String> data) {
        selected = data;
        notifyDataSetChanged();
    }

    /**
     * Appends only when a list is already set. The grid is refreshed in both cases.
     */
    public void addData(List<String> data) {
        if (selected != null) {
            selected.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 图片增删监听
     */
    public interface PictureSizeListener {
        void callBack(); //图片全部移除后回调

        void selectImage();  //添加图片
    }

    private PictureSizeListener listener;

    public void setListener(PictureSizeListener listener) {
        this.listener = listener;
    }

    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    /**
     * @param maxImage 最大图片数
     */
    public GridAdapter(Context context, List<String> selected, int maxImage) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.selected = selected;
        this.maxImage = maxImage;
    }

    @Override
    public int getCount() {
        // Thumbnails plus one add cell. For example, 2 paths with maxImage 6 give 3 cells, while 6
        // paths give 6 cells and no add cell.
        if (selected.size() == maxImage) {
            return maxImage;
        }
        return (selected.size() + 1);
    }

    @Override
    public Object getItem(int position) {
        return selected.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so each cell's holder
        // and listeners are fresh.
        View view = inflater.inflate(R.layout.item_published_grida, parent, false);
        final ViewHolder holder = new ViewHolder();
        holder.image = (ImageView) view.findViewById(R.id.item_grida_image);
        holder.cancel = (ImageView) view.findViewById(R.id.cancel);
        // The position equal to the list size is the trailing add cell. It exists only while the
        // list is below maxImage.
        if (position == selected.size()) {
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.image.setImageResource(R.drawable.add_pic);
            holder.image.setContentDescription("添加图片");
            holder.cancel.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.selectImage();
                    }
                }
            });
        } else {
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String localPath = selected.get(position);
            ImageLoader.loadLocal(localPath, holder.image);
        }

        // Removes this cell's path, using the position captured when the cell was built, then
        // refreshes. callBack fires only when this removal leaves the list empty.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected.remove(position); //移除本地地址
                notifyDataSetChanged();
                if (listener != null && selected.size() == 0) {
                    listener.callBack();
                }
            }
        });

        return view;
    }

}

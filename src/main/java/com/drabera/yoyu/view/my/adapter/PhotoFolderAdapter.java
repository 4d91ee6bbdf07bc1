/*
 * Lists photo albums and tracks the chosen one by its adapter index. Each row shows the cover, the
 * name and the picture count, and the chosen row gets a background highlight. A tap moves the
 * highlight by redrawing the old and new rows, then asks the select-photo business object to load
 * that album by index.
 */
package com.drabera.yoyu.view.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.view.my.ISelectPhotoBiz;
import com.drabera.yoyu.view.my.model.PhotoFolder;
import com.makeramen.roundedimageview.RoundedImageView;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class PhotoFolderAdapter extends SKYRVAdapter {

    /**
     * Index of the highlighted row; it starts at 0, so the first album counts as chosen before any
     * tap.
     */
    int selectedIndex = 0;

    public PhotoFolderAdapter(SKYActivity activity) {
        super(activity);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_photo_folder, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    class ItemHolder extends SKYHolder {

        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.view_background)
        View viewBackground;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindFolder((PhotoFolder) data, position);
        }

        public void bindFolder(PhotoFolder folder, int position) {
            // A folder without a cover loads nothing, so the recycled image view keeps any earlier
            // picture.
            if (folder.cover != null) {
                Glide.with(ivIcon.getContext()).load(folder.cover.path).asBitmap()
                        .thumbnail(0.1f).centerCrop().into(ivIcon);
            }
            tvName.setText(folder.name);
            // The count shown is one less than the list size: a folder holding 5 entries shows 4,
            // and a null or empty list shows 0.
            if (folder.images == null || folder.images.size() < 1) {
                tvCount.setText("0");
            } else {
                tvCount.setText(String.valueOf(folder.images.size() - 1));
            }
            // The comparison uses the holder's current adapter position rather than the position
            // argument.
            if (selectedIndex == getAdapterPosition()) {
                viewBackground.setVisibility(View.VISIBLE);
            } else {
                viewBackground.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.ll_item)
        public void onClick() {
            // The old and new rows are both redrawn so only one keeps the highlight; tapping the
            // chosen row again just redraws it and reloads the same album.
            int oldindex = selectedIndex;
            selectedIndex = getAdapterPosition();
            notifyItemChanged(oldindex);
            notifyItemChanged(selectedIndex);
            ((ISelectPhotoBiz) biz(ISelectPhotoBiz.class)).loadFolder(selectedIndex);
        }
    }
}

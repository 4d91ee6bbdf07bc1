/*
 * Lists photo folders, each with a cover thumbnail, a name and an image count, and highlights one
 * of them. selectedIndex holds the highlighted adapter position. A tap moves it, redraws the old
 * and new rows, and asks ISelectPhotoBiz to load the folder at that position.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.view.photo.ISelectPhotoBiz;
import com.drabera.yoyu.view.photo.model.PhotoFolder;
import com.makeramen.roundedimageview.RoundedImageView;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class PhotoFolderAdapter extends SKYRVAdapter {

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int selectedIndex;

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public PhotoFolderAdapter(SKYActivity activity) {
        super(activity);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_folder, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }


    class ItemHolder extends SKYHolder {

        @BindView(R.id.view_background)
        View viewBackground;

        @BindView(R.id.iv_icon)
        RoundedImageView ivIcon;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_count)
        TextView tvCount;

        public ItemHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object item, int position) {
            PhotoFolder folderItem = (PhotoFolder) item;
            bindFolder(folderItem, position);
        }

        public void bindFolder(PhotoFolder folder, int position) {
            if (folder.cover != null)
                Glide.with(ivIcon.getContext())
                        .load(folder.cover.path)
                        .asBitmap()
                        .thumbnail(0.1f)
                        .centerCrop()
                        .into(ivIcon);
            tvName.setText(folder.name);
            // The count shown is the list size minus one: a folder whose images list holds 5
            // entries shows 4, and a null or empty list shows 0.
            if (folder.images != null && folder.images.size() >= 1)
                tvCount.setText(String.valueOf(folder.images.size() - 1));
            else tvCount.setText("0");
            // Compared against the holder's current position so that a recycled row loses a
            // highlight it carried from another position.
            if (selectedIndex == getAdapterPosition()) {
                viewBackground.setVisibility(View.VISIBLE);
            } else viewBackground.setVisibility(View.GONE);
        }

        @OnClick(R.id.ll_item)
        public void onClick() {
            // Both rows are redrawn so the old highlight clears and the new one appears. Tapping
            // the highlighted row again redraws it twice and calls loadFolder again.
            int oldIndex = selectedIndex;
            selectedIndex = getAdapterPosition();
            PhotoFolderAdapter.this.notifyItemChanged(oldIndex);
            PhotoFolderAdapter.this.notifyItemChanged(selectedIndex);
            ISelectPhotoBiz biz = (ISelectPhotoBiz) PhotoFolderAdapter.this.biz(ISelectPhotoBiz.class);
            biz.loadFolder(selectedIndex);
        }


    }
}

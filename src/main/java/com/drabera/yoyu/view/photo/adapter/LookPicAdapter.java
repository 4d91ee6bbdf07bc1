/*
 * Shows preview thumbnails from a list of image path strings and draws a highlight background on
 * the square frame around the selected one. The selected position lives in the adapter, starts at
 * -1 so nothing is highlighted, and is compared with each holder's layout position when binding. A
 * tap moves the highlight and tells the hosting LookPicActivity which position was picked, so the
 * adapter must be used inside that activity.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.view.photo.LookPicActivity;
import com.drabera.yoyu.view.my.view.SquareFrameLayout;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class LookPicAdapter extends SKYRVAdapter {

    /**
     * -1 means no thumbnail is selected.
     */
    private int selectedPosition = -1;


    public LookPicAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_look_pic, parent, false);
        return new ItemHolder(view);
    }


    class ItemHolder extends SKYHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.sf_item)
        SquareFrameLayout sfItem;

        @Override
        public void bindData(Object data, int position) {
            // Items must be path strings; because the adapter is raw-typed, nothing checks this at
            // compile time.
            bindImage((String) data, position);
        }


        public ItemHolder(View itemView) {
            super(itemView);
        }

        public void bindImage(String model, int position) {

            // Glide loads the path as a bitmap and center-crops it to fill the image view.
            Glide.with(ivImage.getContext())
                    .load(model)
                    .asBitmap()
                    .centerCrop()
                    .into(ivImage);

            if (selectedPosition == getLayoutPosition()) {
                sfItem.setBackgroundResource(R.drawable.shape_btn_yellow_stoke_default);
            } else {
                sfItem.setBackgroundResource(R.color.white);
            }

        }

        @OnClick(R.id.iv_image)
        public void onClick() {
            // The activity cast on the next line assumes the host is LookPicActivity; any other
            // host makes the click throw a ClassCastException.
            setSelectedPosition(getAdapterPosition());
            ((LookPicActivity) activity()).selectPic(getAdapterPosition());

        }
    }


    public void setSelectedPosition(int selectedPosition) {
        // Marks the old and the new position changed, so the old thumbnail is rebound on white and
        // the new one highlighted. When nothing was selected before, only the new position is
        // notified.
        if (this.selectedPosition != -1) {
            int lastPosition = this.selectedPosition;
            this.selectedPosition = -1;
            notifyItemChanged(lastPosition);
        }
        this.selectedPosition = selectedPosition;
        notifyItemChanged(this.selectedPosition);
    }
}

/*
 * Shows the photos chosen for a comment as square tiles. In the item list, the string "add_pic"
 * marks a tile that opens the photo picker instead of showing a photo. Each holder loads its path
 * with Glide. It shows a cover label when its position matches the cover position reported by the
 * comments biz. Tapping a photo opens the picture viewer at that index, and tapping the add tile
 * opens the picker. Both get a copy of the items with the placeholder taken out.
 */
package com.drabera.yoyu.view.comments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.view.comments.ICommentsBiz;
import com.drabera.yoyu.view.photo.LookPicActivity;
import com.drabera.yoyu.view.my.SelectPhotoActivity;
import com.drabera.yoyu.view.my.view.SquareFrameLayout;
import com.drabera.yoyu.view.my.view.SquaredImageView;

import java.util.ArrayList;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class CommentsPhotoAdapter extends SKYRVAdapter {
    public CommentsPhotoAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int i) {
        // The view is inflated against the parent so its layout params resolve, but it is not
        // attached, because the RecyclerView attaches item views itself.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment_photo, viewGroup, false);
        return new ItemHolder(mView);
    }

    class ItemHolder extends SKYHolder {

        @BindView(R.id.siv_image)
        SquaredImageView sivImage;

        @BindView(R.id.sfl_add_pic)
        SquareFrameLayout sflAddPic;

        @BindView(R.id.tv_cover)
        TextView tvCover;

        public ItemHolder(View mView) {
            super(mView);
        }

        @Override
        public void bindData(Object o, int i) {
            bindPhoto((String) o, i);
        }

        /**
         * 绑定图片
         */
        public void bindPhoto(String path, int position) {
            // The placeholder shows the add frame. Any other string is treated as a path for Glide
            // to load, cropped to fill the square.
            if ("add_pic".equals(path)) {
                sflAddPic.setVisibility(View.VISIBLE);
            } else {
                sflAddPic.setVisibility(View.GONE);
                Glide.with(sivImage.getContext()).load(path).centerCrop().into(sivImage);
            }
            // Uses the position as currently laid out. For example, if the biz reports 0, only the
            // first tile shows the cover label, and the label is hidden on every other tile.
            if (((ICommentsBiz) biz(ICommentsBiz.class)).getConverPosition() == getLayoutPosition()) {
                tvCover.setVisibility(View.VISIBLE);
            } else {
                tvCover.setVisibility(View.GONE);
            }
        }

        @OnClick({R.id.siv_image, R.id.sfl_add_pic})
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The list is copied, so taking out the placeholder does not change the adapter's own
            // items.
            ArrayList<String> urls = new ArrayList<>(getItems());
            // the trailing "add_pic" placeholder is not a real photo
            if (urls.indexOf("add_pic")!=-1)
                urls.remove(urls.size() - 1);
            switch (view.getId()) {
                case R.id.siv_image:
                    // The placeholder sits last, so photo indices are the same in both lists. For
                    // example, with items [a, b, add_pic], tapping b opens [a, b] at index 1.
                    LookPicActivity.launch(view, urls, getAdapterPosition());
                    break;
                case R.id.sfl_add_pic:
                    // The picker is given the photos already in the list, without the placeholder.
                    SelectPhotoActivity.launch(urls);
                    break;
            }
        }
    }

}

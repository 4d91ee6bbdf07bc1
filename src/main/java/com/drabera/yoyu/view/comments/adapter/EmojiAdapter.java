/*
 * Fills a grid of emoji cells from a list of EmojiModel items. Each cell is drawn with the
 * drawable the emoji manager returns for the model's name. A tap passes that model to the comments
 * biz and to the new-reply biz, but only to those that exist right now. Each is checked on its
 * own, so if both exist, both receive the emoji.
 */
package com.drabera.yoyu.view.comments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.emoji.model.EmojiModel;
import com.drabera.yoyu.view.comments.ICommentsBiz;
import com.drabera.yoyu.view.topic.INewReplayBiz;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * 表情适配器
 */
public class EmojiAdapter extends SKYRVAdapter {
    public EmojiAdapter(SKYFragment fm) {
        super(fm);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int i) {
        // The view is inflated against the parent for its layout params but not attached, because
        // the RecyclerView attaches it.
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_emoji, viewGroup, false);
        return new ItemHolder(mView);
    }

    class ItemHolder extends SKYHolder {

        @BindView(R.id.iv_emoji)
        ImageView ivEmoji;

        public ItemHolder(View mView) {
            super(mView);
        }

        @Override
        public void bindData(Object o, int i) {
            bindEmoji((EmojiModel) o, i);
        }


        public void bindEmoji(EmojiModel model, int position) {
            // The position argument is not used; only the model's name decides the image.
            ivEmoji.setImageDrawable(HNAHelper.getEmojiManage().getEmojiDrawable(model.name));
        }

        @OnClick(R.id.rl_emoji)
        public void onClick() {
            // The item is read at the adapter position at the moment of the tap, not the one seen
            // when the cell was bound.
            if (HNAHelper.isExist(ICommentsBiz.class)) {
                ((ICommentsBiz) biz(ICommentsBiz.class)).setEmoji((EmojiModel) getItem(getAdapterPosition()));
            }
            if (HNAHelper.isExist(INewReplayBiz.class)) {
                ((INewReplayBiz) biz(INewReplayBiz.class)).setEmoji((EmojiModel) getItem(getAdapterPosition()));
            }
        }
    }

}

/*
 * Lists DiscoverModel items as cards and keeps the load-more footer in step with the last state
 * set. setLoadMoreState updates the footer directly if it exists, and it also remembers the state
 * for a footer built later. Tapping a card looks up its item at tap time and hands the item's
 * author field to the display layer.
 */
package com.drabera.yoyu.view.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.model.DiscoverModel;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * The discover page's hot cards (DiscoverAdapter's Hot row): one row per card, as DiscoverBiz fills
 * it (subtitle the picture, imageUrl the title, linkUrl the text, author the link), and the trailing
 * null item as the load-more footer. A card opens its link as a web page.
 */
public class HotCardAdapter extends SKYRVAdapter<DiscoverModel.Item, SKYHolder> {

    /**
     * The most recent footer built; newLoadMoreHolder replaces it each time it runs.
     */
    private LoadMoreHolder loadMoreHolder;
    /**
     * Remembered so that a footer created after the state was set starts in that state.
     */
    private LoadMoreEnum loadMoreState;

    public HotCardAdapter(SKYFragment fragment) {
        super(fragment);
    }

    public void setLoadMoreState(LoadMoreEnum state) {
        loadMoreState = state;
        if (loadMoreHolder != null) {
            loadMoreHolder.setLoadMoreEnum(state);
        }
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_hot_card, parent, false));
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        loadMoreHolder = new LoadMoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore, parent, false), loadMoreState);
        return loadMoreHolder;
    }

    class CardHolder extends SKYHolder<DiscoverModel.Item> {
        final ImageView img;
        final TextView title, content, label;

        CardHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.img);
            title = (TextView) view.findViewById(R.id.tv_title);
            content = (TextView) view.findViewById(R.id.tv_content);
            label = (TextView) view.findViewById(R.id.tv_tag);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so the item follows any moves in
                    // the list; a null item is ignored.
                    DiscoverModel.Item item = getItem(getAdapterPosition());
                    if (item != null) {
                        HNAHelper.display(IYoYuDisplay.class).startTypeIntent(1, item.author);
                    }
                }
            });
        }

        @Override
        public void bindData(DiscoverModel.Item item, int position) {
            // Loaded as a bitmap and centre-cropped to fill the image view; the image view's own
            // context scopes the load.
            Glide.with(img.getContext()).load(item.subtitle).asBitmap().centerCrop().into(img);
            title.setText(item.imageUrl);
            content.setText(item.linkUrl);
            label.setText(item.label);
        }
    }
}

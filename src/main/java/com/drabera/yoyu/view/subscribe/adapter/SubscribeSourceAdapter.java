/*
 * Builds the cards of a source page's content list by reusing the label list's holder classes,
 * switched on viewType, and reroutes their taps. A tap on a card first goes through openArticle;
 * if the item is null or its type is one the card excludes, the card's own tap from the parent
 * adapter runs instead. Opening an article marks the item read in place, records the look state by
 * id, redraws the row and hands the id to the page's biz. The load-more footer shows the loading
 * state, redraws the last row and asks the activity's biz for the next page.
 */
package com.drabera.yoyu.view.subscribe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.common.loadmore.LoadMoreListener;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.view.subscribe.ISubscribeDetailBiz;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;

/**
 * The content list of a source page (SubscribeDetailActivity): the label list's cards, whose
 * article taps and load-more go to the source page's biz.
 */
public class SubscribeSourceAdapter extends DetailLabelAdapter {

    public SubscribeSourceAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        LoadMoreHolder loadMoreHolder = LoadMoreUtils.createLoadMoreHolder(parent);
        loadMoreHolder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The state is set before the redraw so that the redrawn last row, the footer,
                // already shows it.
                setState(LoadMoreUtils.STATE_MORE);
                notifyItemChanged(getItemCount() - 1);
                // With no biz on the activity the request is skipped, but the footer keeps the
                // state just set.
                ISubscribeDetailBiz biz = activity().biz();
                if (biz != null) biz.loadNextData();
            }
        });
        return loadMoreHolder;
    }

    /** The label list's card for each showType, with the article taps of this page. */
    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 1 to 8 get a holder whose tap is rerouted; any other type gets the parent's holder
        // unchanged.
        switch (viewType) {
            case 1:
                return new OneHolder(inflater.inflate(R.layout.item_card_one, parent, false)) {
                    @Override
                    public void onItem(View view) {
                        // Items of type 7 or 9 make openArticle return false, so this card's own
                        // tap handles them; every other non-null item opens as an article.
                        if (!openArticle(this, 7, 9)) super.onItem(view);
                    }
                };
            case 2:
                return new ThreeHolder(inflater.inflate(R.layout.item_card_three, parent, false)) {
                    @Override
                    public void onItem(View view) {
                        RecommendModel.Item item = getItem(getAdapterPosition());
                        // The reverse of the other cards: only types 5 and 6 are tried as
                        // articles. For example, type 5 reaches openArticle with no excluded types
                        // and opens, while type 7 or a null item goes to the card's own tap.
                        if (item == null || (item.type != 5 && item.type != 6) || !openArticle(this)) {
                            super.onItem(view);
                        }
                    }
                };
            case 3:
                return new BigHolder(inflater.inflate(R.layout.item_card_big, parent, false)) {
                    @Override
                    public void onItem(View view) {
                        if (!openArticle(this, 7, 9)) super.onItem(view);
                    }
                };
            case 4:
                return new TextHolder(inflater.inflate(R.layout.item_card_text, parent, false)) {
                    @Override
                    public void onItem(View view) {
                        // Only type 7 is excluded here, so a type 9 item opens as an article on
                        // this card.
                        if (!openArticle(this, 7)) super.onItem(view);
                    }
                };
            case 5:
                return new ThemeHolder(inflater.inflate(R.layout.item_card_theme, parent, false)) {
                    @Override
                    public void onItem() {
                        // There is no fallback and the result is ignored, so a tap on a null item
                        // does nothing.
                        openArticle(this);
                    }
                };
            case 6:
                return new SuperBigHolder(inflater.inflate(R.layout.item_card_super_big, parent, false)) {
                    @Override
                    public void onItem(View view) {
                        if (!openArticle(this, 7, 9)) super.onItem(view);
                    }
                };
            case 7:
                return new VideoHolder(inflater.inflate(R.layout.item_card_video, parent, false)) {
                    @Override
                    public void onItem(View view) {
                        if (!openArticle(this, 7, 9)) super.onItem(view);
                    }
                };
            case 8:
                return new AudioHolder(inflater.inflate(R.layout.item_card_audio, parent, false)) {
                    @Override
                    public void onItem(View view) {
                        if (!openArticle(this, 7)) super.onItem(view);
                    }
                };
            default:
                return super.newViewHolder(parent, viewType);
        }
    }

    /**
     * Opens the holder's item as an article unless its type is one of webTypes, which the card's
     * own tap opens as a web page. Returns whether it opened the article.
     */
    boolean openArticle(SKYHolder holder, int... webTypes) {
        int position = holder.getAdapterPosition();
        RecommendModel.Item item = getItem(position);
        // Returning false on a null item lets each caller fall back to the card's own tap.
        if (item == null) return false;
        // With no webTypes given, the loop never returns, so every non-null item opens as an
        // article.
        for (int type : webTypes) {
            if (item.type == type) return false;
        }
        // The read count and read flag are changed on the list's own item, so the redraw below
        // shows them without reloading.
        item.readCount = item.readCount + 1;
        item.isRead = 1;
        HNAHelper.getMapManage().setLookState(item.id, 1);
        notifyItemChanged(position);
        // The biz is looked up by interface here, not through activity().biz() as the load-more
        // footer does, and its result is not null-checked.
        ISubscribeDetailBiz biz = biz(ISubscribeDetailBiz.class);
        biz.goArticle(item.id);
        return true;
    }
}

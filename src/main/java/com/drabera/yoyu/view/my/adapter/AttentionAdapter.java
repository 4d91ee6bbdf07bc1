/*
 * Backs the list of followed sources. Each row shows a source's image, name, update count and
 * latest content title. A tap opens that source's detail screen, and a long press offers dialog
 * options that pass the source id with a code to IMyAttentionBiz.updateAttention. newViewHolder
 * inflates item_attention into an ItemHolder, whose bindData hands off to bindAttentionItem, and
 * newLoadMoreHolder supplies the load-more row that switches the adapter to the 'more' state.
 */
package com.drabera.yoyu.view.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.LongPressDialogFragment;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.common.loadmore.LoadMoreListener;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.AttentionModelHttp;
import com.drabera.yoyu.view.my.IMyAttentionBiz;
import com.drabera.yoyu.view.subscribe.SubscribeDetailActivity;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class AttentionAdapter extends SKYRVAdapter<AttentionModelHttp.Attention, SKYHolder> {

    public AttentionAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        LoadMoreHolder holder = LoadMoreUtils.createLoadMoreHolder(parent);
        holder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the adapter as loading more, then redraws the last position so the row
                // there shows that state; with a getItemCount() of 11, position 10 is refreshed.
                setState(LoadMoreUtils.STATE_MORE);
                notifyItemChanged(getItemCount() - 1);
            }
        });
        return holder;
    }

    /**
     * Fields are package-private so AttentionAdapter$ItemHolder_ViewBinding in this package can
     * assign and clear them.
     */
    class ItemHolder extends SKYHolder<AttentionModelHttp.Attention> {

        @BindView(R.id.img)
        ImageView imgSource;//订阅源头像

        @BindView(R.id.tv_subscribe_title)
        TextView tvTitle;//订阅源名称

        @BindView(R.id.tv_point)
        TextView tvPoint;//点

        @BindView(R.id.tv_update)
        TextView tvUpdate;//更新 多少条

        @BindView(R.id.tv_subscribe_content)
        TextView tvContent;//最新内容

        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;//item整体

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(AttentionModelHttp.Attention data, int position) {
            bindAttentionItem(data, position);
        }

        @OnClick(R.id.item_layout)
        public void onClick() {
            // The position is read at tap time rather than taken from bindData, so the opened item
            // matches the row's current place after inserts or removals.
            int pos = getAdapterPosition();
            AttentionModelHttp.Attention bean = getItem(pos);
            if (bean != null) {
                // The biz is told about the tapped source and its position before the detail
                // screen opens; the image and title views are passed along with the ids.
                biz(IMyAttentionBiz.class).updateItem(bean.sourceId, pos);
                SubscribeDetailActivity.launch(bean.sourceId, bean.sourceName, bean.sourceImg, imgSource, tvTitle);
            }
        }

        public void bindAttentionItem(final AttentionModelHttp.Attention attention, final int position) {
            if (attention == null) {
                return;
            }
            // A null image address becomes an empty string and surrounding spaces are trimmed, so
            // " a.png " is loaded as "a.png".
            String url = attention.sourceImg == null ? "" : attention.sourceImg;
            url=url.trim();
            Glide.with(imgSource.getContext()).load(url).into(imgSource);
            tvTitle.setText(StringUtils.isBlank(attention.sourceName) ? "" : attention.sourceName);
            // Only an update count of exactly 0 hides the dot and the count. Any other value, such
            // as 5, shows both with the text "5条更新".
            if (attention.contentUpdatedQuantity == 0) {
                tvPoint.setVisibility(View.GONE);
                tvUpdate.setVisibility(View.GONE);
            } else {
                tvPoint.setVisibility(View.VISIBLE);
                tvUpdate.setVisibility(View.VISIBLE);
                tvUpdate.setText(attention.contentUpdatedQuantity + "条更新");
            }
            tvContent.setText(StringUtils.isBlank(attention.latestContentTitle) ? "" : attention.latestContentTitle);
            // The listener is replaced on every bind, so it acts on the item last bound to this
            // holder.
            mItemLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // isTop is read when the press happens, then passed both to the dialog and to
                    // the option-one handler below.
                    final int isTop = attention.isTop;
                    display(IDialogDisplay.class).showLongPressDialog(new LongPressDialogFragment.OnPressListener() {

                        @Override
                        public void onOptionOne(int id) {
                            display(IDialogDisplay.class).hidePressDialog();
                            // An isTop of 0 sends code 1 and any other value sends code 2; option
                            // two sends code 3.
                            if (isTop == 0) {
                                biz(IMyAttentionBiz.class).updateAttention(attention.sourceId, 1);
                            } else {
                                biz(IMyAttentionBiz.class).updateAttention(attention.sourceId, 2);
                            }
                        }

                        @Override
                        public void onOptionTwo(int id) {
                            display(IDialogDisplay.class).hidePressDialog();
                            biz(IMyAttentionBiz.class).updateAttention(attention.sourceId, 3);
                        }

                    }, isTop, true, HNAHelper.getInstance().getString(R.string.set_no_attention));
                    // Returning true consumes the long press, so the click does not also fire on
                    // release.
                    return true;
                }

            });
        }
    }
}

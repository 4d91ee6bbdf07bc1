/*
 * Lists BlackModel.Black entries, with each row showing the source icon and name. Tapping a row
 * opens that source's detail screen, and long-pressing opens a tip dialog whose button callback
 * can remove the entry through IBlackOrderBiz.delBlack. When the load-more row is triggered, it
 * sets the adapter's 'more' state, redraws the last position and asks the activity's biz for the
 * next page.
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
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.common.loadmore.LoadMoreListener;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.BlackModel;
import com.drabera.yoyu.view.my.IBlackOrderBiz;
import com.drabera.yoyu.view.subscribe.SubscribeDetailActivity;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class BlackOrderAdapter extends SKYRVAdapter<BlackModel.Black, SKYHolder> {

    public BlackOrderAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        LoadMoreHolder holder = LoadMoreUtils.createLoadMoreHolder(parent);

        holder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With a getItemCount() of 21, position 20 is redrawn under STATE_MORE.
                setState(LoadMoreUtils.STATE_MORE);
                notifyItemChanged(getItemCount() - 1);

                // The biz comes from the hosting activity and is null-checked, so no next page is
                // requested when none is available.
                IBlackOrderBiz biz = activity().biz();
                if (biz != null) {
                    biz.loadNextData();
                }
            }
        });

        return holder;
    }

    class ItemHolder extends SKYHolder<BlackModel.Black> {

        @BindView(R.id.tv_name)
        TextView tvName;//名称

        @BindView(R.id.iv_icon)
        ImageView ivIcon;//头像

        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;//item整体

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(BlackModel.Black data, int position) {
            bindBlackItem(data, position);
        }

        @OnClick(R.id.item_layout)
        public void onViewClick() {
            // Reads the current position at tap time; a null item means nothing is launched.
            int pos = getAdapterPosition();
            BlackModel.Black bean = getItem(pos);
            if (bean != null) {
                SubscribeDetailActivity.launch(bean.sourceId, bean.sourceName, bean.channelSourceImg, ivIcon, tvName);
            }
        }

        @OnLongClick(R.id.item_layout)
        public boolean onItemLong() {

            int pos = getAdapterPosition();
            // bean is final so the dialog callback deletes the entry that was pressed, even if the
            // list changes before a button is tapped.
            final BlackModel.Black bean = getItem(pos);
            if (bean == null) {
                // Returning false leaves the long press unconsumed when there is no item.
                return false;
            }

            String content = HNAHelper.getInstance().getResources().getString(R.string.tip_delete_black);
            // The dialog gets an empty title, the cancel and del_black texts for its left and
            // right buttons, the orange colour id for the right one, and leftCanTouch as true.
            String title = "";
            String leftText = HNAHelper.getInstance().getResources().getString(R.string.cancel);
            String rightText = HNAHelper.getInstance().getResources().getString(R.string.del_black);
            int rightColor = R.color.orange;
            boolean leftCanTouch = true;

            HNAHelper.display(IDialogDisplay.class).showTipDialog(content,
                    title, leftText, rightText, rightColor, leftCanTouch, new TipDialogFragment.ITip() {
                        @Override
                        public void onButtonClick(int which) {
                            // A which of 2 hides the dialog and calls delBlack, a 1 only hides it,
                            // and any other value does nothing.
                            switch (which) {
                                case 2:
                                    HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                    // Unlike bean, the position is read again when the button is
                                    // tapped, so delBlack gets the row's place at that moment.
                                    biz(IBlackOrderBiz.class).delBlack(getAdapterPosition(), bean.id);
                                    break;
                                case 1:
                                    HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                    break;
                            }
                        }
                    });

            return true;
        }

        public void bindBlackItem(final BlackModel.Black black, final int position) {

            if (black == null) {
                return;
            }
            // The icon is loaded as a bitmap from channelSourceImg, the same address that a tap
            // passes on to the detail screen.
            Glide.with(ivIcon.getContext()).load(black.channelSourceImg).asBitmap().into(ivIcon);
            tvName.setText(black.sourceName);
        }
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_black, parent, false);
        return new ItemHolder(view);
    }
}

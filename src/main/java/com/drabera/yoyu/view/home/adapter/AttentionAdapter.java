/*
 * Shows AttentionModel items in a RecyclerView, using each model's count as the row type: 0 for an
 * item row and 1 for an add tile. Item rows load the avatar with Glide, open
 * SubscribeDetailActivity on tap and show a popup menu on long press. Each menu choice goes to
 * IMyAttentionBiz.updateAttention as a numeric code. The add tile ignores its model and opens
 * source search.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.view.home.fragment.IMyAttentionBiz;
import com.drabera.yoyu.view.home.model.AttentionModel;
import com.drabera.yoyu.view.search.SourceSearchActivity;
import com.drabera.yoyu.view.subscribe.SubscribeDetailActivity;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class AttentionAdapter extends SKYRVAdapter<AttentionModel, SKYHolder> {

    public AttentionAdapter(SKYFragment fragment) {
        super(fragment);
    }

    @Override
    public int getCustomViewType(int position) {
        // Here count is a view type, not a quantity: newViewHolder maps 0 to ItemHolder and 1 to
        // AddHolder.
        return getItem(position).count;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;
        // Only view types 0 and 1 create a holder. Each inflates its own layout with attachToRoot
        // false, because RecyclerView attaches the rows itself.
        switch (viewType) {
            case 0:
                holder = new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_item, parent, false));
                break;
            case 1:
                holder = new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_add, parent, false));
                break;
        }
        return holder;
    }

    public class ItemHolder extends SKYHolder<AttentionModel> {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_source)
        TextView tvSource;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(AttentionModel attentionModel, int position) {
            // Loads avatarUrl as a bitmap and center-crops it into the icon.
            Glide.with(ivIcon.getContext())
                    .load(attentionModel.avatarUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(ivIcon);
            tvSource.setText(attentionModel.name);
        }

        @OnClick(R.id.cons_item)
        public void onViewClicked() {
            // Looks up the model at the current adapter position when clicked, not the one bound
            // earlier, and returns when there is none.
            AttentionModel attentionModel = getItem(getAdapterPosition());
            if (attentionModel == null)
                return;
            // Passes the icon and text views along with time, name and avatarUrl to
            // SubscribeDetailActivity.launch.
            SubscribeDetailActivity.launch(attentionModel.time,
                    attentionModel.name,
                    attentionModel.avatarUrl,
                    ivIcon,
                    tvSource);
        }

        @OnLongClick(R.id.cons_item)
        public boolean onItomLong(View view) {
            // Anchors the menu to the icon. The first item's title follows status: 0 shows set_top
            // and any other value shows set_no_top.
            final PopupMenu popupMenu = new PopupMenu(view.getContext(), ivIcon);
            popupMenu.inflate(R.menu.menu_attention);
            final AttentionModel attentionModel = getItem(getAdapterPosition());
            final int status = attentionModel.status;
            MenuItem menuItem = popupMenu.getMenu().getItem(0);
            if (status == 0) {
                menuItem.setTitle(view.getResources().getString(R.string.set_top));
            } else {
                menuItem.setTitle(view.getResources().getString(R.string.set_no_top));
            }
            popupMenu.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            // Maps the chosen action to an updateAttention code using the status captured when the
            // menu opened. With status 0, action_top sends 1 and any other status sends 2, while
            // action_attention always sends 3; for example, status 1 plus action_top sends 2.
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                @Instrumented
                public boolean onMenuItemClick(MenuItem item) {
                    VdsAgent.onMenuItemClick(this, item);
                    switch (item.getItemId()) {
                        case R.id.action_top:
                            if (status == 0) {
                                biz(IMyAttentionBiz.class).updateAttention(attentionModel.time, 1);
                            } else {
                                biz(IMyAttentionBiz.class).updateAttention(attentionModel.time, 2);
                            }
                            break;
                        case R.id.action_attention:
                            biz(IMyAttentionBiz.class).updateAttention(attentionModel.time, 3);
                            break;
                        // Any other item only dismisses the popup.
                        default:
                            popupMenu.dismiss();
                            break;
                    }
                    // Reports the result to VdsAgent before returning the same false value.
                    VdsAgent.handleClickResult(new Boolean(false));
                    return false;
                }
            });
            popupMenu.show();

            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        }
    }


    public class AddHolder extends SKYHolder<AttentionModel> {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_source)
        TextView tvSource;

        public AddHolder(View itemView) {
            super(itemView);
        }

        /**
         * The add tile shows only its layout, and no model data is bound to it.
         */
        @Override
        public void bindData(AttentionModel attentionModel, int position) {
        }

        /**
         * Opens source search the same way whichever add tile is tapped.
         */
        @OnClick(R.id.cons_item)
        public void onViewClicked(View view) {
            SourceSearchActivity.launchWithLoad();
        }
    }
}

/*
 * Shows a list of BottomModel rows, picking one of three row layouts from each model's type field.
 * The TxtCenterHolder rows colour the save entry and, when tapped, call feedback or collect
 * actions on the hosting ArticleVPActivity according to row position. The ImgTxtHolder rows show
 * an icon and title, plus an unread dot for the messages entry. Each holder's bindData casts the
 * item and fills its views through updateView.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.home.fragment.DiscoverVPFragment;
import com.drabera.yoyu.view.home.model.BottomModel;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class BottomAdapter extends SKYRVAdapter<BottomModel, SKYHolder> {
    public BottomAdapter(SKYActivity activity) {
        super(activity);
    }


    /**
     * The view type is the model's own type value, so newViewHolder's switch keys directly on
     * BottomModel.type.
     */
    @Override
    public int getCustomViewType(int position) {
        return getItem(position).type;
    }


    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;
        // Only types 1 (plain text), 2 (icon and text) and 3 (centred text) build a holder. Any
        // other type leaves holder null, so models must carry one of these three values.
        switch (viewType) {
            case 3:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_center_txt, parent, false);
                holder = new TxtCenterHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_txt, parent, false);
                holder = new TxtHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_img_txt, parent, false);
                holder = new ImgTxtHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    public class TxtCenterHolder extends SKYHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        @Override
        public void bindData(Object object, int position) {
            updateView((BottomModel) object, position);
        }

        public TxtCenterHolder(View itemView) {
            super(itemView);
        }

        /**
         * model.title must be non-null, since it is dereferenced for the comparison below.
         */
        public void updateView(BottomModel model, int position) {
            tvName.setText(model.title);
            // Both branches set a colour because holders are recycled. A title equal to the
            // menu_keep_save string turns orange, and any other title is reset to font_black_6 so
            // a reused row does not stay orange.
            if (model.title.equals(tvName.getResources().getString(R.string.menu_keep_save))) {
                tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.orange));
            } else  tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), R.color.font_black_6));
        }

        @OnClick(R.id.cons_item)
        public void onViewClicked() {
            // The null check skips the tap when no item is found at the current position.
            BottomModel model = getItem(getAdapterPosition());
            if (null != model) {
                // The cast requires this adapter to be hosted by an ArticleVPActivity. Any other
                // activity throws ClassCastException on a centre-text tap.
                ArticleVPActivity fa = (ArticleVPActivity) activity();
                if (fa != null)
                    switch (getAdapterPosition()) {
                        case 0: {
                            fa.biz().feedBack(2);
                            break;
                        }
                        case 1: {
                            fa.biz().feedBack(3);
                            break;
                        }
                        case 2: {
                            fa.biz().handleCollect();
                            break;
                        }
                        default:
                            break;
                    }
            }

        }
    }

    public class TxtHolder extends SKYHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        @Override
        public void bindData(Object object, int position) {
            updateView((BottomModel) object, position);
        }

        public TxtHolder(View itemView) {
            super(itemView);
        }

        public void updateView(BottomModel model, int position) {
            tvName.setText(model.title);
        }

        @OnClick(R.id.cons_item)
        public void onViewClicked() {
            BottomModel model = getItem(getAdapterPosition());
            if (null != model) {
                DiscoverVPFragment fa = (DiscoverVPFragment) fragment();
            }

        }
    }

    public class ImgTxtHolder extends SKYHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_point)
        TextView tvPoint;

        @Override
        public void bindData(Object object, int position) {
            updateView((BottomModel) object, position);
        }

        public ImgTxtHolder(View itemView) {
            super(itemView);
        }

        public void updateView(BottomModel model, int position) {
            // model.icon is a drawable resource id passed straight to setImageResource.
            ivIcon.setImageResource(model.icon);
            tvName.setText(model.title);
            // The dot logic runs only for the row whose title equals this literal. Other rows
            // leave tvPoint's visibility as it is.
            if(model.title.equals("我的消息")){
                // The unread count is read at bind time, so a count of 0 hides the dot and any
                // other value shows it. A change appears only after the row is bound again.
                if(HNAHelper.getFileManage().unreadMessageCount==0){
                    tvPoint.setVisibility(View.GONE);
                }else {
                    tvPoint.setVisibility(View.VISIBLE);
                }
            }

        }

        @OnClick(R.id.cons_item)
        public void onViewClicked(View view) {
            if (fragment() instanceof DiscoverVPFragment) {
                DiscoverVPFragment reg = (DiscoverVPFragment) fragment();

            }
            BottomModel model = getItem(getAdapterPosition());
            int icon = model.icon;

        }
    }
}

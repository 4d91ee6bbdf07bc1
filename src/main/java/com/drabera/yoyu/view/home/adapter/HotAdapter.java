/*
 * Shows hot subscription labels as rows in a RecyclerView. It also supplies a header holder for
 * the top slot and a footer holder for the load-more slot. Each item row shows the label's image
 * or, when the image URL is blank, a coloured circle with the label's first character, plus the
 * label name. Tapping a row opens the label's detail screen with the tapped view for the
 * transition. Tapping the footer opens the full hot-subscription screen.
 */
package com.drabera.yoyu.view.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.http.response.SubscribeModel;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.drabera.yoyu.view.subscribe.HotSubscribeActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class HotAdapter extends SKYRVAdapter<SubscribeModel.HotLabel, SKYHolder> {
    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every regular item uses the same hot-label layout.
        return createItemHolder(parent, viewType);
    }

    public HotAdapter(SKYFragment fragment) {
        super(fragment);
    }

    @Override
    public SKYHolder newTopHolder(ViewGroup viewGroup, int topType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interest_header, viewGroup, false);
        return new HeaderHolder(view);
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup viewGroup, int loadType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interest_more, viewGroup, false);
        return new MoreHolder(view);
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the row itself.
     */
    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interest_hot_child, parent, false);
        return new ItemHolder(view);
    }

    public class ItemHolder extends SKYHolder {
        @BindView(R.id.tv_icon)
        TextView tvIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_header)
        RoundedImageView ivHeader;

        @Override
        public void bindData(Object object, int position) {
            updateView((SubscribeModel.HotLabel) object, position);
        }

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public void updateView(SubscribeModel.HotLabel model, int position) {
            // isBlank treats null, empty and whitespace-only URLs alike, so all three fall back to
            // the letter badge.
            if (StringUtils.isBlank(model.labelImg)) {
                tvIcon.setVisibility(View.VISIBLE);
                ivHeader.setVisibility(View.GONE);

                // labelName must be non-null and non-empty, or substring throws. For example, a
                // label named "Music" shows "M".
                String icon = model.labelName.substring(0, 1);
                tvIcon.setText(icon);

                String color = model.labelColor;
                if (StringUtils.isNotBlank(color)) {
                    // The badge background must be a GradientDrawable, or the cast throws.
                    // Color.parseColor accepts forms such as "#RRGGBB" and throws
                    // IllegalArgumentException on text it cannot parse.
                    GradientDrawable g = (GradientDrawable) tvIcon.getBackground();
                    g.setColor(Color.parseColor(color));
                } else {
                    GradientDrawable g = (GradientDrawable) tvIcon.getBackground();
                    // Without a label colour, the badge gets a fixed fallback fill so a recycled
                    // row does not keep the previous label's colour.
                    g.setColor(Color.parseColor("#e1e3e6"));
                }
            } else {
                // The visibilities are swapped in both branches because a recycled row may have
                // shown the other form last.
                tvIcon.setVisibility(View.GONE);
                ivHeader.setVisibility(View.VISIBLE);

                // Loads the image as a bitmap and centre-crops it to fill the rounded view.
                Glide.with(ivHeader.getContext()).load(model.labelImg).asBitmap().centerCrop().into(ivHeader);
            }
            tvName.setText(model.labelName);
        }

        @OnClick(R.id.cons_item)
        public void onViewClicked(View view) {

            // A null item, such as when no row is found at the position, skips the navigation.
            SubscribeModel.HotLabel item = getItem(getAdapterPosition());
            if (item != null) {
                // The tapped view is handed over as the animation source, together with the
                // label's id and name.
                DetailLabelListActivity.startWithAnimation(0, item.labelId, item.labelName, view, 0);

            }
        }
    }

    public class MoreHolder extends SKYHolder {

        @Override
        public void bindData(Object object, int position) {
            updateView((SubscribeModel.HotLabel) object, position);
        }

        public MoreHolder(View itemView) {
            super(itemView);
        }

        public void updateView(SubscribeModel.HotLabel model, int position) {

        }

        @OnClick(R.id.cons_item)
        public void onViewClicked(View view) {
            // The footer ignores its row data and opens the hot-subscription list from the tapped
            // view.
            HotSubscribeActivity.intent(view);
        }
    }

    public class HeaderHolder extends SKYHolder {

        @Override
        public void bindData(Object object, int position) {
            // bindData still casts the object, so any item given to the header must be a HotLabel
            // or null.
            updateView((SubscribeModel.HotLabel) object, position);
        }

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        public void updateView(SubscribeModel.HotLabel model, int position) {

        }
    }
}

/*
 * Shows a list of CityPlay entries as cards, each with an image, a title, a per-day route list and
 * a percentage line. The base adapter supplies items by position. newViewHolder inflates a card,
 * and the holder's bindData casts the item and fills the views through showPlay. A tap on a card
 * looks up the item at the holder's current adapter position and passes it to
 * ICityDetailBiz.startLocation.
 */
package com.drabera.yoyu.view.map.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.view.map.ICityDetailBiz;
import com.drabera.yoyu.view.map.model.CityDetailModel;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class LinesListAdapter extends SKYRVAdapter<CityDetailModel.CityPlay, SKYHolder> {

    public LinesListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, but the view is not attached, because the
        // RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_play, parent, false);
        return new ViewHolder(itemView);
    }

    class ViewHolder extends SKYHolder {

        @BindView(R.id.iv_map)
        ScaleImageView mIvMap;
        @BindView(R.id.play_title)
        TextView mTitle;
        @BindView(R.id.days_layout)
        LinearLayout mDaysLayout;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.tv_persent)
        TextView mTvPersent;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object itemData, int position) {
            showPlay((CityDetailModel.CityPlay) itemData, position);
        }

        @OnClick(R.id.lines_layout)
        public void onViewClick() {
            // Uses the live adapter position rather than the bind-time one, so the tapped item
            // stays correct after rows shift.
            CityDetailModel.CityPlay model = getItem(getAdapterPosition());
            biz(ICityDetailBiz.class).startLocation(model);
        }

        public void showPlay(CityDetailModel.CityPlay play, int position) {
            // The image source is read from the play's title field. A blank value falls back to an
            // empty string, and the placeholder image covers loading and failure.
            String imgUrl = "";
            if (!StringUtils.isBlank(play.title)) {
                imgUrl = play.title;
            }

            Glide.with(mIvMap.getContext()).load(imgUrl).error(R.mipmap.ic_place_holder_lg).placeholder(R.mipmap.ic_place_holder_lg).centerCrop().into(mIvMap);


            // The text shown as the card title comes from the description field, and blank values
            // become an empty string.
            String title = "";
            if (!StringUtils.isBlank(play.description)) {
                title = play.description;
            }

            mTitle.setText(title);


            // one row per day, stops separated by commas
            List<String> days = play.images;

            LayoutInflater inflater = LayoutInflater.from(mDaysLayout.getContext());
            // Holders are recycled, so the previous item's day rows must be cleared first or they
            // would pile up.
            mDaysLayout.removeAllViews();
            for (int i = 0; i < days.size(); i++) {
                View item_city_line = inflater.inflate(R.layout.item_city_line, null);
                TextView label = ButterKnife.findById(item_city_line, R.id.line_label);
                TextView content = ButterKnife.findById(item_city_line, R.id.line_content);
                label.setText("Day " + (i + 1));
                // Example: a third entry "A,B,C" becomes a row labelled "Day 3" with the text "A →
                // B → C".
                content.setText(days.get(i).replace(",", " → "));
                mDaysLayout.addView(item_city_line);
            }
            // The number is shown followed by a fixed percent-suffix label.
            mTvPersent.setText(play.position + "%玩家首选");


            // Hides the divider under the final card only. For example, with 5 items, position 4
            // gets GONE and positions 0 to 3 get VISIBLE. It must be set on every bind because
            // recycled holders keep their old visibility.
            if (getAdapterPosition() == getItemCount() - 1) {
                mLine.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.VISIBLE);
            }

        }
    }
}

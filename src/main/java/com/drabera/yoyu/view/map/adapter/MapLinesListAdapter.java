/*
 * Shows a list of day labels for LineDayModel items and highlights one selected label. A tap on a
 * label moves the selection there and asks both the Baidu and Google map biz interfaces to load
 * data for that item's day. selectedPosition is the shared state: setSelectedPosition changes it
 * and notifies the affected rows, and showLabel reads it on each rebind to choose white or gray.
 */
package com.drabera.yoyu.view.map.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.map.IBaiduMapBiz;
import com.drabera.yoyu.view.map.IGoogleMapBiz;
import com.drabera.yoyu.view.map.model.LineDayModel;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class MapLinesListAdapter extends SKYRVAdapter<LineDayModel, SKYHolder> {
    /**
     * Starts at 0, so the first label shows as selected before any tap. -1 marks no selection.
     */
    private int selectedPosition = 0;

    public MapLinesListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lines_type, parent, false);
        return new ViewHolder(itemView);
    }

    public void setSelectedPosition(int position) {
        // Example: with the selection at 2 and a tap on 5, row 2 is notified, then
        // selectedPosition becomes 5 and row 5 is notified. Both rows then rebind with their new
        // colors.
        if (this.selectedPosition != -1) {
            int oldSelectedPosition = selectedPosition;
            selectedPosition = -1;
            notifyItemChanged(oldSelectedPosition);
        }

        this.selectedPosition = position;
        notifyItemChanged(this.selectedPosition);
    }

    class ViewHolder extends SKYHolder {

        @BindView(R.id.label_type)
        TextView mLabelType;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void bindData(Object itemData, int position) {
            showLabel((LineDayModel) itemData, position);
        }

        @OnClick(R.id.label_type)
        public void onViewClick() {
            setSelectedPosition(getAdapterPosition());
            // Both map interfaces receive the same day value, read from the item at the live
            // adapter position.
            biz(IBaiduMapBiz.class).getMapData(getItem(getAdapterPosition()).day);
            biz(IGoogleMapBiz.class).getMapData(getItem(getAdapterPosition()).day);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void showLabel(LineDayModel label, int position) {
            // Compares against the layout position, not the position argument passed to bind.
            if (selectedPosition == getLayoutPosition()) {
                mLabelType.setTextColor(mLabelType.getContext().getResources().getColor(R.color.white));
            } else {
                mLabelType.setTextColor(mLabelType.getContext().getResources().getColor(R.color.gray));
            }

            mLabelType.setText(label.content);
        }
    }
}

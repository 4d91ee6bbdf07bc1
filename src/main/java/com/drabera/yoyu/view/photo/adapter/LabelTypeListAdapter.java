/*
 * Shows label-type tabs, each a quarter of the screen wide, with one tab drawn on a tab background
 * and the rest on white. A tap moves the highlight to the tapped tab and tells the label logic
 * which position was chosen. The highlighted position lives in the adapter, starts at 0, and is
 * compared with each holder's layout position during binding.
 */
package com.drabera.yoyu.view.photo.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.view.photo.INewLabelBiz;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class LabelTypeListAdapter extends SKYRVAdapter<AppInitModel.DimensionList, SKYHolder> {

    /**
     * -1 means no tab is highlighted; the starting value 0 highlights the first tab before any
     * tap.
     */
    private int selectedIndex = 0;

    public LabelTypeListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_label_type, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends SKYHolder {
        @BindView(R.id.label_type)
        TextView mLabelType;

        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindData(Object data, int position) {
            // The cast assumes every item is an AppInitModel.DimensionList.
            bindLabelType((AppInitModel.DimensionList) data, position);
        }


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindLabelType(AppInitModel.DimensionList list, int position) {
            if (selectedIndex == getLayoutPosition()) {
                mLabelType.setBackgroundResource(R.mipmap.ic_write_tags_tab_bg);
            } else {
                mLabelType.setBackgroundResource(R.color.white);
            }

            // Example: on a 1080-pixel-wide screen each tab is 270 pixels, so four tabs fill the
            // width. The cast below assumes the row sits in a LinearLayout.
            int itemWidth = APPUtils.getScreenWidth() / 4;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLabelType.getLayoutParams();
            params.width = itemWidth;
            mLabelType.setLayoutParams(params);

            // A null title is shown as empty text.
            String label = list.title == null ? "" : list.title;
            mLabelType.setText(label);
        }

        @OnClick(R.id.label_type)
        public void onViewClick() {
            // The highlight is moved before the label logic is told, and both use the same adapter
            // position.
            setSelectedIndex(getAdapterPosition());
            biz(INewLabelBiz.class).setLabelType(getAdapterPosition());

        }


    }

    public void setSelectedIndex(int selectedIndex) {
        // Both the old and the new position are marked changed, so the old tab is rebound on white
        // and the new one on the tab background. The old notify is skipped when nothing was
        // highlighted. Example: moving from 0 to 2 notifies positions 0 and 2.
        if (this.selectedIndex != -1) {
            int lastIndex = this.selectedIndex;
            this.selectedIndex = -1;
            notifyItemChanged(lastIndex);
        }
        this.selectedIndex = selectedIndex;
        notifyItemChanged(this.selectedIndex);
    }
}

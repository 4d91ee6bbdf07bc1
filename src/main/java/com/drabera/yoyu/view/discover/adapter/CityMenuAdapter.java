/*
 * Renders the city menu entries (CityListModel.Result) and keeps one of them highlighted as
 * selected. Each row shows the entry name and shows a hot icon when the name contains 热门. Selected
 * rows are painted black on white, and the others use the font and background colors. Selection
 * lives in each entry's select field. A click on an unselected row asks ICityListBiz to restore
 * the previous menu, marks the row, reports it through updateMenu and shows its cities through
 * setShowCity.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.http.response.CityListModel;
import com.drabera.yoyu.view.discover.ICityListBiz;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class CityMenuAdapter extends SKYRVAdapter<CityListModel.Result,SKYHolder> {

    public CityMenuAdapter(SKYActivity activity) {
        super(activity);
    }

    class ViewHolder extends SKYHolder {

        @BindView(R.id.hot_img)
        ImageView mHotImg;

        @BindView(R.id.layout)
        RelativeLayout mLayout;


        @BindView(R.id.menu)
        TextView mMenuText;

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * A null item is skipped, so a recycled row keeps the text and colors it last showed.
         */
        public void bindResult(CityListModel.Result result, int position){
            if(result != null){
                mMenuText.setText(result.name);
                // This is a substring test, so any name that contains 热门 anywhere gets the icon.
                if(result.name.contains("热门")){
                    mHotImg.setVisibility(View.VISIBLE);
                }else {
                    mHotImg.setVisibility(View.GONE);
                }
                if(result.select == 1){//默认是否是选中
                    mMenuText.setTextColor(mMenuText.getResources().getColor(R.color.black));
                    mLayout.setBackgroundColor(mMenuText.getResources().getColor(R.color.white));
                    // Runs on every bind of the selected row, so scrolling it back into view
                    // pushes its menus to the biz again.
                    biz(ICityListBiz.class).setShowCity(result.menus);
                }else {
                    mMenuText.setTextColor(mMenuText.getResources().getColor(R.color.font));
                    mLayout.setBackgroundColor(mMenuText.getResources().getColor(R.color.color_bg));
                }
            }
        }

        @OnClick(R.id.layout)
        public void onViewClick() {

            // Reads the entry at the holder's current adapter position rather than the position
            // passed at bind time.
            CityListModel.Result result = getItem(getAdapterPosition());

            // Clicking a row whose select is already 1 does nothing.
            if(result.select == 0){//默认是否是选中
                if(result.select == 0){//默认是否被选中刷新选中状态
                    // The previous selection is restored through the biz before this entry is set
                    // to 1 and passed to updateMenu with its position.
                    biz(ICityListBiz.class).recoverLastMenu();
                    result.select = 1;
                    biz(ICityListBiz.class).updateMenu(result,getAdapterPosition());
                    biz(ICityListBiz.class).setShowCity(result.menus);
                }
            }
        }

        @Override
        public void bindData(Object object, int position) {
            // Casts the untyped item from the base class; an item that is not a
            // CityListModel.Result would throw ClassCastException.
            bindResult((CityListModel.Result) object,position);
        }
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_menu, parent, false);
        return new ViewHolder(view);
    }
}

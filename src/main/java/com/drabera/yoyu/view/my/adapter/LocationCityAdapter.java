/*
 * Shows the cities to choose from. Each row has an image, the city's name and English name, and a
 * mark plus background on the selected one. Tapping a row sends the chosen name and city id
 * through ITrigger.notifyCityChange and then asks ILocationCityBiz to close.
 */
package com.drabera.yoyu.view.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.view.my.ILocationCityBiz;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class LocationCityAdapter extends SKYRVAdapter<AppInitModel.CityChangeModel, SKYHolder> {

    public LocationCityAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_location, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Fields are package-private so LocationCityAdapter$ViewHolder_ViewBinding can fill and clear
     * them.
     */
    class ViewHolder extends SKYHolder<AppInitModel.CityChangeModel> {

        @BindView(R.id.city_name)
        TextView mTvCityName;

        @BindView(R.id.city_name_en)
        TextView mTvCityNameEn;

        @BindView(R.id.img)
        ImageView mIvImg;

        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        @BindView(R.id.city_bg)
        TextView mCityBg;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(AppInitModel.CityChangeModel data, int position) {
            bindCityItem(data, position);
        }

        @OnClick(R.id.cardView)
        public void onViewClick() {
            // The position is read at tap time; a null item skips both the notification and the
            // close.
            int pos = getAdapterPosition();
            AppInitModel.CityChangeModel bean = getItem(pos);

            if (bean != null) {
                // The change is announced before close() runs, so listeners receive it while the
                // screen is still open.
                HNAHelper.common(ITrigger.class).notifyCityChange(bean.name, bean.cityId);
                biz(ILocationCityBiz.class).close();
            }
        }

        public void bindCityItem(AppInitModel.CityChangeModel cityChange, int position) {

            if (cityChange == null) {
                return;
            }
            // Loaded as a bitmap; if loading fails, the gradient mipmap is shown instead.
            Glide.with(mIvImg.getContext()).load(cityChange.imgUrl).asBitmap().error(R.mipmap.gradient).into(mIvImg);
            mTvCityName.setText(cityChange.name);
            // A selected value of 0 hides the mark and background; any other value, such as 1,
            // shows both.
            if (cityChange.selected == 0) {
                mIvSelect.setVisibility(View.GONE);
                mCityBg.setVisibility(View.GONE);
            } else {
                mIvSelect.setVisibility(View.VISIBLE);
                mCityBg.setVisibility(View.VISIBLE);
            }
            mTvCityNameEn.setText(cityChange.enName);
        }
    }
}

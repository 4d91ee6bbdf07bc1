package com.drabera.yoyu.view.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.CityListModel;
import com.drabera.yoyu.view.discover.ICityListBiz;
import com.drabera.yoyu.view.home.fragment.IDiscoverBiz;
import com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz;
import com.drabera.yoyu.view.map.CityDetailActivity;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * Lists the cities under one menu group. The adapter is created anew for every parent row it is
 * bound to.
 */
public class CityListAdapter extends SKYRVAdapter<CityListModel.City, SKYHolder> {
    public CityListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_list, parent, false);
        return new ViewHolder(view);
    }


    class ViewHolder extends SKYHolder {
        @BindView(R.id.img)
        ImageView mImg;
        @BindView(R.id.city_name)
        TextView mCityName;
        @BindView(R.id.city_name_en)
        TextView mCityEnName;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object data, int position) {
            bindCity((CityListModel.City) data, position);
        }

        public void bindCity(CityListModel.City city, int position) {
            if (city != null) {
                // A blank image URL is passed as an empty string, so Glide still loads and the
                // recycled image is replaced. Otherwise the "_small" suffix asks for the small
                // variant.
                String url = StringUtils.isBlank(city.imageUrl) ? "" : APPUtils.addImageSuffix(city.imageUrl, "_small");
                Glide.with(mImg.getContext()).load(url).asBitmap().centerCrop().into(mImg);
                mCityName.setText(StringUtils.isBlank(city.name) ? "" : city.name);
                mCityEnName.setText(StringUtils.isBlank(city.enName) ? "" : city.enName);
            }
        }

        @OnClick(R.id.layout)
        public void onViewClick() {
            // city is used without a null check, unlike in bindCity.
            CityListModel.City city = getItem(getAdapterPosition());
            int type = biz(ICityListBiz.class).getIntentType();
            // 1: open the city detail page, 0: switch the current city
            if (type == 1) {
                CityDetailActivity.start(city.id, city.name);
            } else if (type == 0) {
                // The new city is committed to preferences before changeCity runs, so anything
                // that reads the current city sees the new value.
                HNAHelper.getFileManage().cityId = city.id;
                HNAHelper.getFileManage().cityName = city.name;
                HNAHelper.getFileManage().commit();

                biz(IDiscoverVPBiz.class).changeCity();

                // The list screen is closed before the city is added to the first entries of the
                // discover list.
                biz(ICityListBiz.class).close();

                biz(IDiscoverBiz.class).addFirstCity(city.name, city.id);
            }
        }
    }
}

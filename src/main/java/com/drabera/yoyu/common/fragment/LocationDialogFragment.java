/*
 * Full-screen dialog showing a city image and name, with a button that opens the city's detail
 * screen. Arguments written by newInstance reach LocationBiz.init through initData. The biz reads
 * them back and calls setValue, which caches the id and name for the go button and fills the
 * views.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.view.map.CityDetailActivity;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class LocationDialogFragment extends SKYDialogFragment<ILocationBiz> implements ILocationDialogFragment {

    @BindView(R.id.img)
    ImageView imageView;
    @BindView(R.id.location)
    TextView tvLocation;

    /**
     * Zero until setValue runs.
     */
    private long cityId = 0;
    private String cityName;

    public static LocationDialogFragment newInstance(long cityId, String cityName, String cityImg) {
        Bundle args = new Bundle();
        args.putLong(ILocationDialogFragment.KEY_CITY_ID, cityId);
        args.putString(ILocationDialogFragment.KEY_CITY_NAME, cityName);
        args.putString(ILocationDialogFragment.KEY_CITY_IMG, cityImg);
        LocationDialogFragment fragment = new LocationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.dialog_app_location);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle extra) {
        biz().init(extra);
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen;
    }

    /**
     * The go button uses the cached id and name, so it opens the detail screen with 0 and null if
     * setValue never ran; both buttons dismiss afterwards.
     */
    @OnClick({R.id.go, R.id.close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismissAllowingStateLoss();
                break;
            case R.id.go:
                CityDetailActivity.start(cityId, cityName);
                dismissAllowingStateLoss();
                break;
            default:
                break;

        }
    }

    /**
     * Returns true without dismissing, unlike GenderDialogFragment.onKeyBack, which dismisses and
     * returns false.
     */
    @Override
    public boolean onKeyBack() {
        return true;
    }

    @Override
    public void setValue(String imgUrl, String location, long cityId) {
        this.cityId = cityId;
        this.cityName = location;
        Glide.with(imageView.getContext())
                .load(imgUrl)
                .asBitmap()
                .placeholder(R.mipmap.ic_poi_placeholder)
                .error(R.mipmap.ic_poi_placeholder)
                .centerCrop()
                .into(imageView);
        // Concatenates the location_name string with the name; a null name appends the text null.
        tvLocation.setText(tvLocation.getResources().getString(R.string.location_name) + location);
    }
}

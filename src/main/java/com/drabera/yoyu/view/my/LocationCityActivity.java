/*
 * Shows a city picker: a three-column grid of cities read from cached app data, plus a header slot
 * for the city found by device location. On start it requests a location fix if the permission is
 * held and otherwise shows the no-permission panel, then asks the biz to load the city list either
 * way. A fix is passed to the biz as latitude and longitude. The biz answers through one of four
 * state setters, and each setter leaves exactly one of four header views visible. Tapping the
 * located city sends its name and id through ITrigger and closes the screen.
 */
package com.drabera.yoyu.view.my;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.hnahelper.modules.thirdpart.map.BaiduManage;
import com.drabera.yoyu.view.my.adapter.LocationCityAdapter;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class LocationCityActivity extends SKYActivity<ILocationCityBiz> implements ILocationCityActivity {

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.no_service_layout)
    RelativeLayout mNoServiceLayout;
    @BindView(R.id.go_setting)
    TextView mTvGoSetting;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_welcome_loading)
    TextView mTvWelcomeLoading;
    @BindView(R.id.location_error_layout)
    LinearLayout mLocationErrorLayout;
    @BindView(R.id.tv_retry)
    TextView mTvRetry;

    public static void intent(View view) {
        HNAHelper.display(IYoYuDisplay.class).intentAnimation(LocationCityActivity.class, view, null);
    }

    /**
     * Id of the located city, written only by setCityName. It is read when tv_city is tapped, and
     * tv_city is visible only after setCityName has run, so the tap always sends the id that
     * matches the shown name.
     */
    private long cityId;

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.activity_city_location_list);
        skyBuilder.toolbarIsOpen(true);
        skyBuilder.toolbarLayoutId(R.layout.include_title);
        skyBuilder.layoutHttpErrorId(R.layout.http_error);
        skyBuilder.recyclerviewId(R.id.recyclerView);
        skyBuilder.recyclerviewAdapter(new LocationCityAdapter(this));
        // Vertical grid with three cities per row.
        skyBuilder.recyclerviewGridLayoutManager(GridLayoutManager.VERTICAL, 3, null, null);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.city);
        // Posting defers the scroll until after the first layout pass, so fullScroll works on
        // measured content and the page opens at its top header.
        mScrollView.post(new Runnable() {
            @Override
            public void run() {
                mScrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        if (APPUtils.hasLocationPermission()) {
            requestLocation();
        } else setLocationNoPermission();
        // The grid is filled from the cache whether or not a location is requested, so the list
        // shows even when permission is missing.
        biz().getCityData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. An empty grantResults array, as when the request is
        // cancelled, counts as a denial, the same as an explicit refusal.
        if (requestCode == 0 && (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            setLocationNoPermission();
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setItems(List<AppInitModel.CityChangeModel> dataList) {
        this.adapter().setItems(dataList);
    }

    @Override
    public void requestLocation() {
        // Raw coordinates go to the biz, which checks them for empty values before asking the
        // server for a city. A failed fix goes straight to the error state.
        HNAHelper.getThirdPartManage().getBaiduManage().requestLocation(new BaiduManage.LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation bdLocation) {
                biz().getLocation(bdLocation.getLatitude(), bdLocation.getLongitude());
            }

            @Override
            public void onLocationFailed() {
                setLocationError();
            }
        });
    }

    /**
     * Error state: only the retry layout is visible, and tv_retry requests a new fix.
     */
    @Override
    public void setLocationError() {
        mNoServiceLayout.setVisibility(View.GONE);
        mTvCity.setVisibility(View.GONE);
        mTvWelcomeLoading.setVisibility(View.GONE);
        mLocationErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLocationNoPermission() {
        mNoServiceLayout.setVisibility(View.VISIBLE);
        mTvCity.setVisibility(View.GONE);
        mTvWelcomeLoading.setVisibility(View.GONE);
        mLocationErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void setCityName(String name, long id) {
        this.cityId = id;
        mNoServiceLayout.setVisibility(View.GONE);
        mTvCity.setVisibility(View.VISIBLE);
        mTvWelcomeLoading.setVisibility(View.GONE);
        mLocationErrorLayout.setVisibility(View.GONE);
        mTvCity.setText(name);
    }

    @Override
    public void setNotInCity() {
        mNoServiceLayout.setVisibility(View.GONE);
        mTvCity.setVisibility(View.GONE);
        mTvWelcomeLoading.setVisibility(View.VISIBLE);
        mLocationErrorLayout.setVisibility(View.GONE);
        mTvWelcomeLoading.setText(R.string.location_error);
    }

    @OnClick({R.id.rl_title_back, R.id.go_setting, R.id.tv_city, R.id.tv_retry})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                onKeyBack();
                break;
            case R.id.go_setting:
                // Opens this app's system settings page so the user can grant the location
                // permission there.
                APPUtils.openAppSettings(HNAHelper.getInstance());
                break;
            case R.id.tv_city:
                // Sends the shown name together with the id stored by setCityName, then closes the
                // picker.
                HNAHelper.common(ITrigger.class).notifyCityChange(mTvCity.getText().toString(), cityId);
                finish();
                break;
            case R.id.tv_retry:
                requestLocation();
                break;
        }
    }
}

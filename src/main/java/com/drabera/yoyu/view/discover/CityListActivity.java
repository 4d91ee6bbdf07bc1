/*
 * Shows a city picker in one of two modes, chosen by an int passed to start: a locate mode with a
 * header row for the current city, and a plain list mode. initData sets up the inner city
 * RecyclerView and hands the bundle to the biz, which loads the menu list and, in locate mode,
 * calls back into requestLocation. A location fix goes back to the biz, and its answer arrives
 * through setCityName, setNotInCity or setLocationError. The activity remembers the highlighted
 * menu item and its position so the next selection can clear it. Tapping the header saves the
 * matched city and closes the screen.
 */
package com.drabera.yoyu.view.discover;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.thirdpart.map.BaiduManage;
import com.drabera.yoyu.http.response.CityListModel;
import com.drabera.yoyu.view.discover.adapter.CityListParentAdapter;
import com.drabera.yoyu.view.discover.adapter.CityMenuAdapter;
import com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz;

import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

public class CityListActivity extends SKYActivity<ICityListBiz> implements ICityListActivity {

    /**
     * cityName and cityId stay unset until setCityName runs, so the header tap does nothing before
     * a located city has been matched.
     */
    private String cityName;
    private long cityId;
    private CityListParentAdapter parentAdapter;
    /**
     * selectedMenu and selectedPosition name the one menu item whose select flag is 1.
     * setSelectMenu leaves selectedPosition at its default of 0, which matches loadCityList
     * selecting the first result.
     */
    private CityListModel.Result selectedMenu;
    private int selectedPosition;

    /**
     * type should be ICityListBiz.INTENT_TYPE_LOCATION or INTENT_TYPE_CITYLIST, and
     * CityListBiz.initBundle reads it back under ICityListActivity.KEY.
     */
    public static void start(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY, type);
        HNAHelper.display(IYoYuDisplay.class).intent(CityListActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_city_list);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.toolbar_webview_white);
        builder.layoutHttpErrorId(R.layout.http_error_homepage);
        builder.recyclerviewId(R.id.recyclerView);
        // The outer list (R.id.recyclerView) shows the menu entries through CityMenuAdapter, while
        // mCityListView, set up in initData, shows the city groups.
        builder.recyclerviewAdapter(new CityMenuAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The placeholder text stays until setCityName, setNotInCity or setLocationError replaces
        // it.
        mLocationCity.setText(R.string.location_loading);
        parentAdapter = new CityListParentAdapter(this);
        mCityListView.setAdapter(parentAdapter);
        mCityListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This call comes last so that the views and both adapters exist before the biz calls back
        // into setCityTitle and setItems.
        biz().initBundle(bundle);
    }

    @Override
    public void recoverLastMenu() {
        if (selectedMenu != null) {
            selectedMenu.select = 0;
            // The old item is passed as the change payload so the adapter can redraw that row with
            // its select flag now 0.
            recyclerAdapter().notifyItemChanged(selectedPosition, selectedMenu);
        }
    }

    @Override
    public void refreshAdapter(CityListModel.Result result, int position) {
        selectedMenu = result;
        selectedPosition = position;
        recyclerAdapter().notifyItemChanged(position, result);
    }

    @Override
    public void setSelectMenu(CityListModel.Result menu) {
        selectedMenu = menu;
        selectedMenu.select = 1;
    }

    @Override
    public void setCityName(long cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
        mLocationCity.setText(cityName);
        // A matched city hides the settings link that setLocationError shows.
        mGoSetting.setVisibility(View.GONE);
    }

    @Override
    public void setItems(List<CityListModel.Result> list) {
        recyclerAdapter().setItems(list);
    }

    @Override
    public void setCityList(List<CityListModel.FirstMenu> list) {
        parentAdapter.setItems(list);
    }

    @Override
    public void requestLocation() {
        HNAHelper.getThirdPartManage().getBaiduManage().requestLocation(new BaiduManage.LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation location) {
                // The fix goes to the biz, whose getLocation is marked for the single-work
                // background and reports back through setCityName, setNotInCity or
                // setLocationError.
                biz().getLocation(location.getLatitude(), location.getLongitude());
            }

            @Override
            public void onLocationFailed() {
                setLocationError();
            }
        });
    }

    @Override
    public void setLocationError() {
        mGoSetting.setVisibility(View.VISIBLE);
        mLocationCity.setText(R.string.no_location);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void setCityTitle(int type) {
        // Any other type matches neither branch and leaves the title and header as the layout
        // defines them.
        if (type == ICityListBiz.INTENT_TYPE_LOCATION) {
            mHeaderLayout.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTvTitle.getResources().getString(R.string.select_city));
            // Only locate mode starts a location request.
            requestLocation();
        } else if (type == ICityListBiz.INTENT_TYPE_CITYLIST) {
            mHeaderLayout.setVisibility(View.GONE);
            mTvTitle.setText(mTvTitle.getResources().getString(R.string.city_list));
        }
    }

    @Override
    public void setNotInCity() {
        mGoSetting.setVisibility(View.GONE);
        mLocationCity.setText(R.string.not_in);
    }

    @BindView(R.id.location_city) TextView mLocationCity;
    @BindView(R.id.recyclerViewCity) RecyclerView mCityListView;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.go_setting) TextView mGoSetting;
    @BindView(R.id.header_layout) RelativeLayout mHeaderLayout;

    @OnClick({R.id.go_setting, R.id.header_layout, R.id.rl_title_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            case R.id.header_layout:
                // cityName is set only by setCityName, so a header tap before a matched location
                // is ignored.
                if (StringUtils.isNotBlank(cityName)) {
                    HNAHelper.getFileManage().cityName = cityName;
                    HNAHelper.getFileManage().cityId = cityId;
                    HNAHelper.getFileManage().commit();
                    // The city is stored and committed first, so the new value is in place before
                    // the discover tabs reload; the screen then closes through the biz.
                    biz(IDiscoverVPBiz.class).loadTapAll();
                    biz(ICityListBiz.class).close();
                }
                break;
            case R.id.go_setting:
                APPUtils.openAppSettings(HNAHelper.getInstance());
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. A denied first result switches to the error state, while
        // an empty result array, as from a cancelled prompt, changes nothing.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            setLocationError();
        }
    }
}

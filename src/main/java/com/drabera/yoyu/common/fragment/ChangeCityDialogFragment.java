package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.adapter.CityChangeAdapter;
import com.drabera.yoyu.common.fragment.model.CityChangeModel;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.thirdpart.map.BaiduManage;
import com.drabera.yoyu.view.home.fragment.IDiscoverBiz;
import com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * Full-screen dialog for switching city. It reads the location result and the user's pick from the
 * list, then commits the choice to app config.
 */
public class ChangeCityDialogFragment extends SKYDialogFragment<IChangeCityBiz> implements IChangeCityDialogFragment {

    private String cityName;
    private String selectedCityName;
    private int selectedCityPosition;
    private long selectedCityId;
    private long locationCityId;
    @BindView(R.id.arrow)
    ImageView imArrow;
    @BindView(R.id.go_setting)
    TextView tvGoSetting;
    @BindView(R.id.location_city)
    TextView tvLocationCity;

    /**
     * The keys "name" and "position" must match what ChangeCityBiz.initBundle reads.
     */
    public static ChangeCityDialogFragment newInstance(String cityName,int position) {
        Bundle args = new Bundle();
        args.putString("name", cityName);
        args.putInt("position", position);
        ChangeCityDialogFragment fragment = new ChangeCityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.dialog_change_city);
        builder.recyclerviewId(R.id.recyclerView);
        builder.recyclerviewAdapter(new CityChangeAdapter(this));
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, null);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Loading text shows until the biz sets a city name, "not in" or an error.
        tvLocationCity.setText(R.string.location_loading);
        biz().initBundle(bundle);
    }

    @Override
    public void requestLocation() {
        // The callback drives the biz, which may call back into this fragment's views.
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

    @Override
    public void setLocationCityId(long id) {
        locationCityId = id;
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen;
    }

    @Override
    public void setItems(List<CityChangeModel> items) {
        recyclerAdapter().setItems(items);
    }

    @Override
    public void setLocationError() {
        tvGoSetting.setVisibility(View.VISIBLE);
        imArrow.setVisibility(View.VISIBLE);
        tvLocationCity.setText(R.string.no_location);
    }

    /**
     * Only this sets cityName, so the location row works only after the located city is found in
     * the list.
     */
    @Override
    public void setCityName(String mCityName) {
        cityName = mCityName;
        tvLocationCity.setText(cityName);
        tvGoSetting.setVisibility(View.GONE);
        imArrow.setVisibility(View.GONE);
    }

    @Override
    public void setNotInCity() {
        tvGoSetting.setVisibility(View.GONE);
        imArrow.setVisibility(View.GONE);
        tvLocationCity.setText(R.string.not_in);
    }

    @Override
    public void setSelectCityName(long cityId,String name, int position) {
        selectedCityName = name;
        selectedCityPosition = position;
        selectedCityId = cityId;
    }

    @OnClick({R.id.go_setting, R.id.no_change, R.id.yes_change, R.id.view_layout, R.id.location_layout})
    public void onViewClick(View view) {
        // Each dismissing branch first calls getDialogFragment(null) on the discover biz.
        switch (view.getId()) {
            case R.id.go_setting:
                APPUtils.openSettings(HNAHelper.getInstance());
                break;
            case R.id.view_layout:
                HNAHelper.biz(IDiscoverVPBiz.class).getDialogFragment(null);
                dismissAllowingStateLoss();
                break;
            case R.id.location_layout:
                // A blank name means no city was located, so a tap does nothing and the dialog
                // stays open.
                if(StringUtils.isNotBlank(cityName)){
                    HNAHelper.getFileManage().cityName = cityName;
                    HNAHelper.getFileManage().cityId = locationCityId;
                    // Config is committed before changeCity so reloads read the new city.
                    HNAHelper.getFileManage().commit();

                    biz(IDiscoverVPBiz.class).changeCity();
                    biz(IDiscoverBiz.class).addFirstCity(cityName, locationCityId);
                    HNAHelper.biz(IDiscoverVPBiz.class).getDialogFragment(null);
                    dismissAllowingStateLoss();
                    return;
                }
                break;
            case R.id.no_change:
                HNAHelper.biz(IDiscoverVPBiz.class).getDialogFragment(null);
                dismissAllowingStateLoss();
                break;
            case R.id.yes_change:
                // With nothing selected, the tap just closes the dialog without changes.
                if(StringUtils.isNotBlank(selectedCityName)){
                    HNAHelper.getFileManage().cityName = selectedCityName;
                    HNAHelper.getFileManage().cityId = selectedCityId;
                    HNAHelper.getFileManage().commit();

                    // The position is set before changeCity so it applies on reload.
                    biz(IDiscoverVPBiz.class).setSelectCityPosition(selectedCityPosition);
                    biz(IDiscoverVPBiz.class).changeCity();
                    biz(IDiscoverBiz.class).addFirstCity(selectedCityName, selectedCityId);
                    HNAHelper.biz(IDiscoverVPBiz.class).getDialogFragment(null);
                    dismissAllowingStateLoss();
                }
                // This runs after the inner dismiss too, so a confirmed change dismisses twice.
                dismissAllowingStateLoss();
                break;
            default:
        }
    }

}

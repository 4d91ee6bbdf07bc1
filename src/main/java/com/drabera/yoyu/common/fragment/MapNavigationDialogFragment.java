/*
 * Bottom sheet listing Baidu, Gaode and Google rows for navigating to a place given by
 * newInstance. The arguments travel through initData to MapNavigationBiz.init, which calls setView
 * back to cache the destination and per-app flags and to show or hide each row. A row tap then
 * checks that app's flag. For Baidu with a zero flag, the current position is fetched and handed
 * to the biz, which opens a route or calls setLocationError. The tip dialog shown there reports
 * its button through onButtonClick.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.thirdpart.map.BaiduManage;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class MapNavigationDialogFragment extends SKYDialogFragment<IMapNavigationBiz> implements TipDialogFragment.ITip, IMapNavigationDialogFragment {

    @BindView(R.id.rl_baidu)
    RelativeLayout rlBaiduLayout;
    @BindView(R.id.rl_gaode)
    RelativeLayout rlGaodeLayout;
    @BindView(R.id.rl_google)
    RelativeLayout rlGoogleLayout;

    /**
     * Filled only by setView; until then every flag is 0 and the coordinates are 0.
     */
    private double latitude;
    private double longitude;
    private int baiduAvailable;
    private int gaodeAvailable;
    private int googleAvailable;
    private String placeName;

    /**
     * Stores each value under the IMapNavigationDialogFragment keys that MapNavigationBiz.init
     * reads back; a flag of 0 hides that app's row.
     */
    public static MapNavigationDialogFragment newInstance(int baidu, int gaode, int google, double latitude, double longitude, String placeName) {
        Bundle args = new Bundle();
        args.putInt(IMapNavigationDialogFragment.KEY_BAIDU, baidu);
        args.putInt(IMapNavigationDialogFragment.KEY_GAODE, gaode);
        args.putInt(IMapNavigationDialogFragment.KEY_GOOGLE, google);
        args.putDouble(IMapNavigationDialogFragment.KEY_LAT, latitude);
        args.putDouble(IMapNavigationDialogFragment.KEY_LNG, longitude);
        args.putString(IMapNavigationDialogFragment.KEY_NAME, placeName);
        MapNavigationDialogFragment fragment = new MapNavigationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.dialog_navigation);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        biz().init(savedInstanceState);
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen_Bottom;
    }

    /**
     * Same window setup as the gender dialog: full width, content height and no decor padding,
     * applied before super.onActivityCreated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        assert window != null;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setView(int baidu, int gaode, int google, double latitude, double longitude, String placeName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.baiduAvailable = baidu;
        this.gaodeAvailable = gaode;
        this.googleAvailable = google;
        this.placeName = placeName;
        // Any nonzero flag shows its row, so flags 1, 0, 2 show Baidu and Google and hide Gaode.
        rlBaiduLayout.setVisibility(baidu == 0 ? View.GONE : View.VISIBLE);
        rlGaodeLayout.setVisibility(gaode == 0 ? View.GONE : View.VISIBLE);
        rlGoogleLayout.setVisibility(google == 0 ? View.GONE : View.VISIBLE);
        // no map app flagged: show every option
        if (baidu == 0 && gaode == 0 && google == 0) {
            rlBaiduLayout.setVisibility(View.VISIBLE);
            rlGaodeLayout.setVisibility(View.VISIBLE);
            rlGoogleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLocationError() {
        // The message, settings label and cancel label are resolved through the application
        // instance rather than the fragment's context, and this fragment is passed as the ITip
        // callback.
        display(IDialogDisplay.class).showTipDialog(HNAHelper.getInstance().getString(R.string.poi_gps), HNAHelper.getInstance().getString(R.string.poi_setting), HNAHelper.getInstance().getString(R.string.cancel), this);
    }

    @Override
    public void onButtonClick(int type) {
        // Type 1 opens the app settings and then hides the tip; type 2 only hides it; other codes
        // are ignored.
        switch (type) {
            case 1:
                APPUtils.openAppSettings(HNAHelper.getInstance());
                display(IDialogDisplay.class).hideTipDialog();
                break;
            case 2:
                display(IDialogDisplay.class).hideTipDialog();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_baidu_, R.id.rl_gaode_, R.id.rl_google_, R.id.rl_cancel, R.id.rl_background})
    public void onViewClick(View view) {
        // Taps arrive on the ids with a trailing underscore; the ids without it are the rows whose
        // visibility setView controls.
        switch (view.getId()) {
            case R.id.rl_background:
                dismissAllowingStateLoss();
                break;
            case R.id.rl_baidu_:
                // A zero Baidu flag starts the location request, whose result goes to
                // MapNavigationBiz.getLocation; a nonzero flag opens Baidu Map directly at the
                // cached destination.
                if (baiduAvailable == 0) {
                    startBaiduNavigation();
                } else {
                    APPUtils.openBaiduMap(HNAHelper.getInstance(), latitude, longitude, placeName);
                }
                // Dismissal runs right away and does not wait for the location callback.
                dismissAllowingStateLoss();
                break;
            case R.id.rl_gaode_:
                // For Gaode and Google, a zero flag only shows a toast; otherwise the app is
                // opened with the cached coordinates.
                if (gaodeAvailable == 0) {
                    HNAHelper.toast().show(R.string.no_gaode);
                } else {
                    APPUtils.openAmapNavigation(HNAHelper.getInstance(), "uyu", "", latitude, longitude, "1", 2);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.rl_google_:
                if (0 == googleAvailable) {
                    HNAHelper.toast().show(R.string.no_google);
                } else {
                    APPUtils.openGoogleNavigation(HNAHelper.getInstance(), latitude, longitude);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.rl_cancel:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    private void startBaiduNavigation() {
        HNAHelper.getThirdPartManage().getBaiduManage().requestLocation(new BaiduManage.LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation location) {
                // Passes latitude then longitude, the order IMapNavigationBiz.getLocation expects.
                biz().getLocation(location.getLatitude(), location.getLongitude());
            }

            @Override
            public void onLocationFailed() {
            }
        });
    }
}

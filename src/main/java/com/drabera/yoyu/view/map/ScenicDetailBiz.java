/*
 * Loads one point of interest and turns the reply into three or four typed rows for the detail
 * list, and finds out which map provider the user's city uses. initBundle stores the id and starts
 * a location request with no pending target. getLocation sends the coordinates to the city lookup
 * and stores mapType. It then either opens a map screen for a pending location or loads the
 * details. getPoiDetail uses mapType to choose the coordinate set, then pushes share data, cover
 * and title, and rows to the UI in that order.
 */
package com.drabera.yoyu.view.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.http.IPoiHttp;
import com.drabera.yoyu.http.response.CityBaseModel;
import com.drabera.yoyu.http.response.PoiModel;
import com.drabera.yoyu.view.map.model.PoiDetailModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

import org.apache.commons.lang3.StringUtils;

class ScenicDetailBiz extends SKYBiz<IScenicDetailActivity> implements IScenicDetailBiz {

    /**
     * 0 means no id was given; getPoiDetail then returns without a request.
     */
    private long poiId;
    /**
     * Set by startLocation; null means that after a successful city lookup the details are loaded
     * instead of a map being opened.
     */
    private PoiDetailModel.ModelTypeTwo pendingLocation;
    /**
     * Stays 0 until a city lookup succeeds, so details loaded earlier take the non-1 coordinate
     * branch.
     */
    private int mapType;

    @Override
    public void initBundle(Bundle bundle) {
        // A null bundle leaves poiId at 0 and starts no location request.
        if (bundle != null) {
            this.poiId = bundle.getLong("id");
            startLocation(null);
        }
    }

    @Override
    public void getPoiDetail() {
        if (poiId != 0L) {
            PoiModel poiModel = httpBody(http(IPoiHttp.class).getPoiInfo(poiId));
            // Any status code other than 0 shows the error layout that the activity set in build.
            if (poiModel.status.code == 0) {
                List<PoiDetailModel> data = new ArrayList<>();
                String cover = "";
                PoiDetailModel.ModelTypeOne one;
                {
                    // Every field falls back to 0 or "" when info or the value is null, so the
                    // rows never hold nulls from this reply.
                    PoiDetailModel poiDetailModel = new PoiDetailModel();
                    poiDetailModel.poiType = 1;
                    PoiDetailModel.ModelTypeOne modelTypeOne = new PoiDetailModel.ModelTypeOne();
                    modelTypeOne.id = poiModel.data.poi.info == null ? 0 : poiModel.data.poi.info.id;
                    cover = poiModel.data.poi.info != null && poiModel.data.poi.info.cover != null ? poiModel.data.poi.info.cover
                            : "";
                    modelTypeOne.name = cover;
                    modelTypeOne.address = poiModel.data.poi.info != null && poiModel.data.poi.info.title != null
                            ? poiModel.data.poi.info.title : "";
                    modelTypeOne.city = poiModel.data.poi.info != null && poiModel.data.poi.info.city != null
                            ? poiModel.data.poi.info.city : "";
                    modelTypeOne.province = poiModel.data.poi.info != null && poiModel.data.poi.info.province != null
                            ? poiModel.data.poi.info.province : "";
                    modelTypeOne.tel = poiModel.data.poi.info != null && poiModel.data.poi.info.tel != null
                            ? poiModel.data.poi.info.tel : "";
                    poiDetailModel.typeOne = modelTypeOne;
                    data.add(poiDetailModel);
                }
                // Kept for the share data and the header, which read the first row's id, name,
                // address and tel.
                one = data.get(0).typeOne;
                {
                    PoiDetailModel poiDetailModel = new PoiDetailModel();
                    poiDetailModel.poiType = 2;
                    PoiDetailModel.ModelTypeTwo modelTypeTwo = new PoiDetailModel.ModelTypeTwo();
                    modelTypeTwo.address = poiModel.data.poi.info != null && poiModel.data.poi.info.address != null
                            ? poiModel.data.poi.info.address : "";
                    modelTypeTwo.province = poiModel.data.poi.related != null && poiModel.data.poi.related.province != null
                            ? poiModel.data.poi.related.province : "";
                    // Map type 1 uses the Baidu coordinates, anything else the Google ones
                    if (mapType == 1) {
                        modelTypeTwo.latitude = poiModel.data.poi.location == null ? 0
                                : poiModel.data.poi.location.baiduLatitude;
                        modelTypeTwo.longitude = poiModel.data.poi.location == null ? 0
                                : poiModel.data.poi.location.baiduLongitude;
                        modelTypeTwo.city = poiModel.data.poi.location != null && poiModel.data.poi.location.baiduCity != null
                                ? poiModel.data.poi.location.baiduCity : "";
                    } else {
                        modelTypeTwo.latitude = poiModel.data.poi.location == null ? 0
                                : poiModel.data.poi.location.googleLatitude;
                        modelTypeTwo.longitude = poiModel.data.poi.location == null ? 0
                                : poiModel.data.poi.location.googleLongitude;
                        modelTypeTwo.city = poiModel.data.poi.location != null && poiModel.data.poi.location.googleCity != null
                                ? poiModel.data.poi.location.googleCity : "";
                    }
                    modelTypeTwo.tel = poiModel.data.poi.info != null && poiModel.data.poi.info.title != null
                            ? poiModel.data.poi.info.title : "";
                    poiDetailModel.typeTwo = modelTypeTwo;
                    data.add(poiDetailModel);
                }
                {
                    PoiDetailModel poiDetailModel = new PoiDetailModel();
                    poiDetailModel.poiType = 3;
                    PoiDetailModel.ModelTypeThree modelTypeThree =
                            new PoiDetailModel.ModelTypeThree();
                    modelTypeThree.id = poiModel.data.poi.related != null ? poiModel.data.poi.related.id : 0;
                    modelTypeThree.name = poiModel.data.poi.related != null && poiModel.data.poi.related.name != null
                            ? poiModel.data.poi.related.name : "";
                    poiDetailModel.typeThree = modelTypeThree;
                    // This row is added only when the related name is not blank, so the list has 3
                    // or 4 rows and index 1 is always the type-2 row.
                    if (!StringUtils.isBlank(modelTypeThree.name)) {
                        data.add(poiDetailModel);
                    }
                }
                {
                    PoiDetailModel poiDetailModel = new PoiDetailModel();
                    poiDetailModel.poiType = 4;
                    PoiDetailModel.ModelTypeFour modelTypeFour =
                            new PoiDetailModel.ModelTypeFour();
                    modelTypeFour.name = poiModel.data.poi.info != null && poiModel.data.poi.info.name != null
                            ? poiModel.data.poi.info.name : "";
                    modelTypeFour.address =
                            poiModel.data.poi.info != null && poiModel.data.poi.info.contactAddress != null ? poiModel.data.poi.info.contactAddress
                                    : "";
                    modelTypeFour.phone =
                            poiModel.data.poi.info != null && poiModel.data.poi.info.phone != null ? poiModel.data.poi.info.phone
                                    : "";
                    modelTypeFour.url =
                            poiModel.data.poi.info != null && poiModel.data.poi.info.url != null ? poiModel.data.poi.info.url
                                    : "";
                    poiDetailModel.typeFour = modelTypeFour;
                    data.add(poiDetailModel);
                }
                // The share link is the URL of the request built for the H5 detail page of one.id.
                String shareUrl = HNAHelper.http(IH5Http.class)
                        .h5UrlPoiDetail("uyu", 5, one.id)
                        .request().url().uri().toString();
                String shareTitle=one.address;
                String shareDesci=data.get(1).typeTwo.address;
                // A blank name gives an empty image URL; otherwise the "_share" suffix is added
                // through APPUtils.addImageSuffix.
                String shareImage= StringUtils.isBlank(one.name)?"":APPUtils.addImageSuffix(one.name,"_share");
                // The order matters: the share fields are filled before setItems calls showContent
                // and the share button can be used.
                ui().setShareData(shareTitle,shareDesci,shareUrl,shareImage);
                // The header title is one.address, which holds info.title, and the third argument
                // is one.tel.
                ui().setCoverAndTitle(cover, one.address, one.tel);
                ui().setItems(data);
            } else {
                this.showHttpError();
            }
        }
    }

    @Override
    public void intentPhone(String tel) {
        // ACTION_CALL places the call directly instead of opening the dialer, and it is started
        // from whichever activity is current.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        HNAHelper.screenHelper().getCurrentActivity().startActivity(intent);
    }

    @Override
    public void intentWeb(String url) {
        // The raw url is parsed as-is; the browser or app is chosen by the system from the Uri.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        HNAHelper.screenHelper().getCurrentActivity().startActivity(intent);
    }

    @Override
    public void startLocation(PoiDetailModel.ModelTypeTwo ob) {
        // The target is remembered because the result only arrives later, through the activity
        // calling getLocation.
        pendingLocation = ob;
        ui().requestLocation();
    }

    @Override
    public void getLocation(double latitude, double longitude) {
        // Double.MIN_VALUE on both axes marks a failed location fix
        if (latitude == Double.MIN_VALUE && longitude == Double.MIN_VALUE) {
            ui().setLocationError();
        } else {
            CityBaseModel cityBaseModel = httpBody(http(IPoiHttp.class)
                    .getCityInfo(latitude, longitude));
            // A lookup counts as successful only when the status is 0 and vcityInfo is present;
            // anything else shows the location error dialog.
            if (cityBaseModel.status.code == 0 && cityBaseModel.data.vcityInfo != null) {
                mapType = cityBaseModel.data.mapType;
                if (pendingLocation != null) {
                    // The map screen is chosen by the same mapType rule that getPoiDetail uses to
                    // pick the coordinates, so screen and coordinates match.
                    if (mapType == 1) {
                        PoiLocationBaiDuActivity.openPoiMap(
                                pendingLocation.tel,
                                pendingLocation.latitude,
                                pendingLocation.longitude);
                    } else {
                        PoiLocationGoogleActivity.openPoiMap
                                (pendingLocation.tel,
                                        pendingLocation.latitude,
                                        pendingLocation.longitude);
                    }
                } else {
                    // Loads the details now that mapType is known, so the type-2 row gets the
                    // coordinates for the city's map provider.
                    biz(IScenicDetailBiz.class).getPoiDetail();
                }
            } else {
                ui().setLocationError();
            }
        }
    }
}

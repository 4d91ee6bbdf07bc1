/*
 * Loads and shapes the data for the city detail page and pushes it to the view through
 * ICityDetailActivity. getCityInfo sends one batched request with three aliased actions (city
 * info, routes and a topic search). It checks each returned block's status, builds typed
 * CityDetailModel rows, and sets share data, cover and title before handing the rows over.
 * getMoreCityInfo pages further topic results using the offset field and the single loadMore
 * footer object, both shared with getCityInfo. startLocation stores the chosen route and asks the
 * UI for a location, and getLocation later picks a Baidu or Google map screen from the server's
 * map type.
 */
package com.drabera.yoyu.view.map;

import android.os.Bundle;

import com.google.gson.Gson;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.http.IPoiHttp;
import com.drabera.yoyu.http.ISearch;
import com.drabera.yoyu.http.response.CityBaseModel;
import com.drabera.yoyu.http.response.CityModel;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.http.response.SearchModel;
import com.drabera.yoyu.view.home.model.LoadMoreModel;
import com.drabera.yoyu.view.map.model.CityDetailModel;
import com.drabera.yoyu.view.map.model.MultyBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

class CityDetailBiz extends SKYBiz<ICityDetailActivity> implements ICityDetailBiz {

    /**
     * Stays 0 until initBundle reads key_id, and getCityInfo does nothing while it is 0.
     */
    private long cityId;

    private String cityName;

    /**
     * Start index of the next topic search. getCityInfo resets it and both loaders advance it.
     */
    int offset ;
    /**
     * Set by startLocation and read by getLocation after the location round trip, so getLocation
     * depends on startLocation having run first.
     */
    private CityDetailModel.CityPlay selectedPlay;
    /**
     * Footer item appended once by getCityInfo. Later batches are inserted before it and only
     * change its page value.
     */
    LoadMoreModel loadMore = new LoadMoreModel();

    @Override
    public void initBundle(Bundle bundle) {
        // A null bundle leaves the id and name as they were.
        if (bundle != null) {
            cityId = bundle.getLong("key_id");
            cityName = bundle.getString("key_name");
        }
    }

    @Override
    public void getCityInfo() {
        if (cityId == 0) {
            return;
        }
        // A full reload restarts topic paging at zero.
        offset = 0;
        MultyBean mb = new MultyBean();
        // Builds one batched request. It holds city info with hotels, the city's travel routes,
        // and a content search by city name from 0 to 30, each under an alias used to read its
        // block back.
        List<MultyBean.NoDependAction> noDependActions = new ArrayList<MultyBean.NoDependAction>();
        //默认参数
        MultyBean.NoDependAction noDependAction = mb.new NoDependAction();
        noDependAction.action = "getVcityInfo";
        noDependAction.alias = "cityInfo";
        noDependAction.project = "poi";
        MultyBean.NoDependAction.ActionParams ap = noDependAction.new ActionParams();
        ap.vcityId = cityId;
        ap.hasHotel = 1;
        noDependAction.params = ap;
        noDependActions.add(noDependAction);

        noDependAction = mb.new NoDependAction();
        noDependAction.action = "getTravelRouteByVcity";
        noDependAction.alias = "linesInfo";
        noDependAction.project = "poi";
        ap = noDependAction.new ActionParams();
        ap.vcityId = cityId;
        noDependAction.params = ap;
        noDependActions.add(noDependAction);

        noDependAction = mb.new NoDependAction();
        noDependAction.action = "contentSearch";
        noDependAction.alias = "topicInfo";
        noDependAction.project = "search";
        ap = noDependAction.new ActionParams();
        ap.searchText = cityName;
        ap.start = offset;
        ap.end = 30;
        ap.type = 1;
        noDependAction.params = ap;
        noDependActions.add(noDependAction);

        mb.noDependActions = noDependActions;
        String json = new Gson().toJson(mb);
        CityModel cityModel = this.httpBody(http(IPoiHttp.class).getCityDetailInfo(json));
        // Only the cityInfo chain is null-checked here. The next check reads
        // linesInfo.status and topicInfo.status only when those blocks are present.
        if (cityModel == null || cityModel.data == null || cityModel.data.results == null || cityModel.data.results.cityInfo == null || cityModel.data.results.cityInfo.status == null) {
            showHttpError();
            HNAHelper.toast().show(R.string.city_request_error);
            return;
        }

        // Any present block with a nonzero status code aborts the whole page, even when the city
        // info block itself succeeded.
        if (cityModel.data.results.cityInfo.status.code != 0 || (cityModel.data.results.linesInfo != null && cityModel.data.results.linesInfo.status.code != 0) || (cityModel.data.results.topicInfo != null && cityModel.data.results.topicInfo.status.code != 0)) {
            showHttpError();
            HNAHelper.toast().show(R.string.city_request_error);
            return;
        }
        List<CityDetailModel> list = new ArrayList<CityDetailModel>();
        CityDetailModel modelHeader = new CityDetailModel();
        // Each row's cityId holds a fixed row number rather than a city id: 1 for the header, 2
        // for routes, 3 for recommended routes and 4 for topics.
        modelHeader.cityId = 1;
        CityDetailModel.ModelHeader header = new CityDetailModel.ModelHeader();
        // A missing city object yields 0 and empty strings. The fields are filled crosswise:
        // coverImage holds intro, summary holds cover and url holds editUser, and later reads in
        // this method follow that mapping.
        header.cityId = cityModel.data.results.cityInfo.data.city == null ? 0 : cityModel.data.results.cityInfo.data.city.id;
        header.cityName = cityModel.data.results.cityInfo.data.city == null || cityModel.data.results.cityInfo.data.city.name == null ? "" : cityModel.data.results.cityInfo.data.city.name;
        header.coverImage = cityModel.data.results.cityInfo.data.city == null || cityModel.data.results.cityInfo.data.city.intro == null ? "" : cityModel.data.results.cityInfo.data.city.intro;
        header.summary =  cityModel.data.results.cityInfo.data.city == null || cityModel.data.results.cityInfo.data.city.cover == null ? "" : cityModel.data.results.cityInfo.data.city.cover;
        header.sortIndex = cityModel.data.results.cityInfo.data.city == null ? 0 : cityModel.data.results.cityInfo.data.city.sortIndex;
        header.url = cityModel.data.results.cityInfo.data.city == null ? "" : cityModel.data.results.cityInfo.data.city.editUser;
        modelHeader.header = header;
        list.add(modelHeader);
        //share params
        String url = HNAHelper.http(IH5Http.class).h5UrlCityDetail("uyu", 4, modelHeader.header.cityId).request().url().uri().toString();
        String shareTitle = modelHeader.header.cityName;
        String shareContent = modelHeader.header.coverImage;
        // The share image is the cover URL with a "_share" suffix added by APPUtils, or empty when
        // there is no cover.
        String shareImage = StringUtils.isBlank(modelHeader.header.summary) ? "" : APPUtils.addImageSuffix(modelHeader.header.summary, "_share");
        ui().setShareData(shareTitle, shareContent, url, shareImage);

        CityDetailModel findPlay = new CityDetailModel();
        findPlay.cityId = 2;
        // The header and share data are already set at this point. The list is passed to the UI
        // after the route and topic sections, each of which is added only when present.
        if (cityModel.data.results.linesInfo != null) {
            List<CityDetailModel.CityPlay> plays = new ArrayList<CityDetailModel.CityPlay>();
            if (cityModel.data.results.linesInfo.data.routes != null) {
                CityDetailModel.CityPlay model;
                // The for-update step adds each CityPlay to plays after its fields are copied from
                // the route.
                for (Iterator routeIterator = cityModel.data.results.linesInfo.data.routes.iterator(); routeIterator.hasNext(); plays.add(model)) {
                    CityModel.TravelRoute dataModel = (CityModel.TravelRoute) routeIterator.next();
                    model = new CityDetailModel.CityPlay();
                    model.description = dataModel.description;
                    model.title = dataModel.title;
                    model.position = dataModel.position;
                    model.playId = dataModel.id;
                    model.images = dataModel.images;
                }
            }

            findPlay.plays = plays;
            list.add(findPlay);
            // Rows 3 and 4 are built only inside the routes branch, so without a linesInfo block
            // the list holds the header alone.
            CityDetailModel adventual = new CityDetailModel();
            adventual.cityId = 3;
            adventual.recommendRoutes = cityModel.data.results.cityInfo.data.city == null ? null : cityModel.data.results.cityInfo.data.city.recommendRoutes;
            list.add(adventual);
            CityDetailModel topicPlay = new CityDetailModel();
            topicPlay.cityId = 4;
            if(cityModel.data.results.topicInfo != null && cityModel.data.results.topicInfo.data.result != null) {
                SearchModel.Result topicInfo = cityModel.data.results.topicInfo.data.result;
                List<HomePageModel.ContentEntity> data = new ArrayList<HomePageModel.ContentEntity>();

                Iterator detailIterator = topicInfo.details.iterator();

                while (detailIterator.hasNext()) {
                    SearchModel.Detail detail = (SearchModel.Detail) detailIterator.next();
                    HomePageModel.ContentEntity item = new HomePageModel.ContentEntity();
                    item.id = detail.id;
                    item.title = detail.title;
                    item.imageUrl = detail.imageUrl;
                    item.content = detail.summary;
                    item.url = detail.url;
                    item.tag = detail.extra.tag;
                    item.createTime = detail.createTime;
                    // The publisher is copied only for types other than 3 that carry a publisher.
                    if (detail.type != 3 && detail.publisher != null) {
                        item.publisher = new HomePageModel.PublisherEntity();
                        item.publisher.nickName = detail.publisher.name;
                        item.publisher.userId = String.valueOf(detail.publisher.id);
                        item.publisher.avatar = detail.publisher.avatar;
                    }

                    item.type = detail.type;
                    data.add(item);
                }
                // With 30 details, offset becomes 29, the item at index 29 is dropped and the
                // footer page is 3. With 12 details, offset is 11, nothing is dropped and page is
                // 1. With no details, offset is -1.
                offset = data.size() - 1;
                if (data.size() >= 30) {
                    data.remove(offset);
                    loadMore.page = 3;
                } else {
                    loadMore.page = 1;
                }
                data.add(loadMore);
                topicPlay.contents = data;
                list.add(topicPlay);
            }

        }
        //cover and title
        ui().setCoverAndTitle(modelHeader.header.summary, modelHeader.header.cityName,modelHeader.header.url);
        ui().setItems(list);
    }

    @Override
    public void getMoreCityInfo() {
        // Requests the range offset to offset + 30 for the same city name that getCityInfo
        // searched.
        SearchModel topicInfo = this.httpBody(http(ISearch.class).search(this.cityName, offset, offset + 30));

        // A nonzero status shows the server's message. A null result or empty details adds nothing
        // and leaves the offset and footer unchanged.
        if (topicInfo.status.code != 0) {
            HNAHelper.toast().show(topicInfo.status.message);
        } else {
            List<HomePageModel.ContentEntity> topic = topicInfo.data.result == null ? null : this.toContentEntities(topicInfo.data.result.details);
            if (topic != null && topic.size() > 0) {
                // offset advances by size minus one. The footer is marked for more only when 30
                // or more items come back.
                offset += topic.size() - 1;
                if (topic.size() >= 30) {
                    topic.remove(topic.size() - 1);
                    loadMore.page = 3;
                } else {
                    loadMore.page = 1;
                }
                ui().addNextData(topic);
            }
        }
    }


    @Override
    public boolean isFav() {
        return false;
    }

    @Override
    public void collect() {

    }

    @Override
    public void cancelCollect() {

    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public void getLocation(double latitude, double longitude) {
        if (latitude == Double.MIN_VALUE && longitude == Double.MIN_VALUE) {
            ui().setLocationError();
            return;
        }

        CityBaseModel model = this.httpBody(http(IPoiHttp.class).getCityInfo(latitude, longitude));
        if (model.status.code == 0 && model.data.vcityInfo != null) {
            if (model.data.mapType == 1) {
                BaiduMapActivity.start(this.selectedPlay.images.size(), this.selectedPlay.playId, this.selectedPlay.description);
            } else {
                GoogleMapActivity.launch(this.selectedPlay.images.size(), this.selectedPlay.playId, this.selectedPlay.description);
            }

        } else {
            ui().setLocationError();
        }
    }

    /**
     * Returns null rather than an empty list for null or empty input, which is why getMoreCityInfo
     * checks for null. Each detail is mapped the same way as in getCityInfo's topic loop.
     */
    private List<HomePageModel.ContentEntity> toContentEntities(List<SearchModel.Detail> search) {
        ArrayList contentEntities = null;
        if (search != null && search.size() >= 1) {
            contentEntities = new ArrayList<HomePageModel.ContentEntity>();

            for (SearchModel.Detail item : search) {
                HomePageModel.ContentEntity contentEntity = new HomePageModel.ContentEntity();
                contentEntity.id = item.id;
                contentEntity.title = item.title;
                contentEntity.imageUrl = item.imageUrl;
                contentEntity.content = item.summary;
                contentEntity.url = item.url;
                contentEntity.tag = item.extra.tag;
                contentEntity.createTime = item.createTime;
                if (item.type != 3 && item.publisher != null) {
                    contentEntity.publisher = new HomePageModel.PublisherEntity();
                    contentEntity.publisher.nickName = item.publisher.name;
                    contentEntity.publisher.userId = String.valueOf(item.publisher.id);
                    contentEntity.publisher.avatar = item.publisher.avatar;
                }
                contentEntity.type = item.type;
                contentEntities.add(contentEntity);
            }
        }
        return contentEntities;
    }


    @Override
    public void startLocation(CityDetailModel.CityPlay play) {
        this.selectedPlay = play;
        ui().requestLocation();
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        HNAHelper.toast().show(R.string.http_error);
        showHttpError();
        return true;
    }
}

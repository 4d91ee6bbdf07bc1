/*
 * Loads and pages radar content for the special radar screen, and stores the filter choices the
 * screen makes. loadData fetches the first page and resets paging, loadNextData appends pages
 * while the server's hasMore is 1, and setPriceSort stores a sort and reloads. Each request sends
 * the path, the selected city id, paging arguments, the price sort and the city id stored by the
 * file manager. offset is shared paging state that interceptHttpError also reads.
 */
package com.drabera.yoyu.view.discover;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IDiscoverHttp;
import com.drabera.yoyu.http.response.SpecialRadarModel;

import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

/**
 * @see ISpecialRadarBiz
 */
class SpecialRadarBiz extends SKYBiz<ISpecialRadarActivity> implements ISpecialRadarBiz {

    private String path;
    /**
     * A value of 1 means the server reported more pages; only successful loads set it, and
     * loadNextData checks it.
     */
    private int hasMore; //是否有更多
    /**
     * Counts the real items loaded so far; interceptHttpError treats 0 as nothing shown yet.
     */
    int offset = 0;
    /**
     * Holds an empty string for default order, otherwise asc or desc, as set by setPriceSort.
     */
    private String priceSort = "";
    private long cityId = 0;
    private int selectPathPosition = 0;
    private int selectCityPosition = 0;
    private String pathName = "";

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // A null bundle leaves path null until setPath is called.
            path = bundle.getString("key");
        }
    }

    @Override
    public void setCityId(long cityId){
        this.cityId = cityId;
    }

    @Override
    public void setPath(String path){
        this.path = path;
    }

    @Override
    public long getCityId() {
        return cityId;
    }

    @Override
    public void setSelectPathPosition(int position) {
        selectPathPosition = position;
    }

    @Override
    public int getSelectPathPosition() {
        return selectPathPosition;
    }

    @Override
    public void setSelectCityPosition(int position) {
        selectCityPosition = position;
    }

    @Override
    public int getSelectCityPosition() {
        return selectCityPosition;
    }

    @Override
    public void setPathName(String pathName) {
        this.pathName = pathName;
    }

    @Override
    public String getPathName() {
        return pathName;
    }


    @Override
    public void loadData() {
        // This local cityId comes from the stored file manager and is sent together with the
        // selected-city field this.cityId.
        long cityId = HNAHelper.getFileManage().cityId;
        offset = 0;
        SpecialRadarModel model = httpBody(http(IDiscoverHttp.class).getSpeciaReaderList(path, this.cityId, offset, 14, priceSort, cityId));
        if (model.status.code != 0) {
            showHttpError();  // 网络或服务器错误
            ui().hideLoading();
        } else if (model.status.code == 0 && model.data.result == null) {
            ui().setEmpty();
        } else if (model.data.result.radarContentList != null && model.data.result.radarContentList.size() >= 1) {
            List<SpecialRadarModel.RadarContentList> list = model.data.result.radarContentList;
            offset = list.size();
            hasMore = model.data.result.hasMore;
            LoadMoreEnum loadMoreEnum = model.data.result.hasMore == 1 ? LoadMoreEnum.LOADING : LoadMoreEnum.NOT_MORE;
            // Appends a null entry after the real items; offset is read before this, so 14
            // returned items give offset 14 while the UI receives 15 entries.
            list.add(null);
            ui().setData(list, loadMoreEnum);
        } else {
            showHttpError();  // 网络或服务器错误  此时都要隐藏外部等候控件
            ui().hideLoading();
        }
    }

    @Override
    public void loadNextData() {
        long cityId = HNAHelper.getFileManage().cityId;
        if (hasMore == 1) {
            // Paging starts at the current offset; with offset 14 the two paging arguments are 14
            // and 28.
            SpecialRadarModel model = httpBody(http(IDiscoverHttp.class).getSpeciaReaderList(path, this.cityId, offset, offset + 15 - 1, priceSort, cityId));
            if (model.status.code != 0) {
                HNAHelper.toast().show(model.status.message);
            } else if (model.data.result != null && model.data.result.radarContentList != null && model.data.result.radarContentList.size() >= 1) {
                List<SpecialRadarModel.RadarContentList> list = model.data.result.radarContentList;
                // Offset grows by the real items received, e.g. 14 plus 10 gives 24 for the next
                // request.
                offset += list.size();
                hasMore = model.data.result.hasMore;
                LoadMoreEnum loadMoreEnum = model.data.result.hasMore == 1 ? LoadMoreEnum.LOADING : LoadMoreEnum.NOT_MORE;
                ui().addNextData(list, loadMoreEnum);
            } else {
                HNAHelper.toast().show(R.string.http_error);  // 网络或服务器错误
            }
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // Once a page has loaded, errors fall through to default handling; loadData resets offset
        // to 0 first, so a failed first load or reload is shown here and reported as handled.
        if (offset > 0) {
            return false;
        }
        showHttpError();  // 网络或服务器错误
        return true;
    }

    @Override
    public void setPriceSort(int type) {//0：综合排序，1：从低到高，2：从高到底
        // Any other type leaves priceSort unchanged but still triggers a reload.
        switch (type) {
            case 0:
                priceSort = "";
                break;
            case 1:
                priceSort = "asc";
                break;
            case 2:
                priceSort = "desc";
                break;
        }
        biz(ISpecialRadarBiz.class).loadData();
    }

    @Override
    public String getPath() {
        return path;
    }

}

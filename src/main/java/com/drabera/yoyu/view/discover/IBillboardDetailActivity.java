/*
 * Declares the view calls of the billboard detail screen, bound to BillboardDetailActivity, and
 * the bundle key that carries the billboard id.
 */
package com.drabera.yoyu.view.discover;

import com.drabera.yoyu.http.response.BillboardDetailModel;

import jc.sky.core.Impl;

@Impl(BillboardDetailActivity.class)
interface IBillboardDetailActivity {
    String KEY_BID = "key_bid";


    /**
     * 设置页面数据
     */
    void setViewData(BillboardDetailModel.BillboardVo data);

    /**
     * 切换收藏
     */
    void switchFav();


}

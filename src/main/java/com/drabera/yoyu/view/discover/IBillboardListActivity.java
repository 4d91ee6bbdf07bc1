/*
 * Declares the view side of a billboard list screen, bound to BillboardListActivity: replacing or
 * appending list rows, starting a load, and showing an image by URL. KEY_BILLBOARD_ID and KEY_CID
 * name its bundle keys.
 */
package com.drabera.yoyu.view.discover;

import com.drabera.yoyu.view.discover.model.BillboardListViewModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(BillboardListActivity.class)
interface IBillboardListActivity {

    String KEY_BILLBOARD_ID = "key_billboard_id";
    String KEY_CID = "key_cid";

    /**
     * 加载数据
     */
    void setData(List<BillboardListViewModel> data);

    /**
     * 加载更多数据
     */
    void addNextData(List<BillboardListViewModel> data);

    void load();

    /**
     * 展示图片
     */
    void showImg(String photoUrl);
}

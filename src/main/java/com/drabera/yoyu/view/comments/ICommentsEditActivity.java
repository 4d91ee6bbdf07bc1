/*
 * Adds the bundle keys and the two edit modes, network article or local draft, that
 * CommentsEditBiz reads in init.
 */
package com.drabera.yoyu.view.comments;

import jc.sky.core.Impl;

@Impl( CommentsEditActivity.class )
interface ICommentsEditActivity extends ICommentsActivity {
    String KEY_TYPE = "key_type";
    String KEY_ID = "key_id";
    int TYPE_NET = 1;// 从网络加载
    int TYPE_LOCAL = 2; // 从本地加载

}

/*
 * Collection operations bound to MyCollectionBiz; three int type constants and a string key are
 * declared beside setType and load.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(MyCollectionBiz.class)
public interface IMyCollectionBiz extends SKYIBiz {

    void setType(int type);

    void load();

    int TYPE_ARTICLE = 0;
    int TYPE_SPECIAL = 1;
    int TYPE_LABEL = 2;

    String TYPE_COUNT  ="type_count";
}

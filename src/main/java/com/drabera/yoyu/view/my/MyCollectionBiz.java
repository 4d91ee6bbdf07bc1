/*
 * Remembers which collection tab is selected and, on load, asks the matching list biz to reload:
 * index 0 the article list, 1 the special list, 2 the label list. type starts at 0, so a load
 * before any page change reloads articles. Any other index loads nothing.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.view.my.fragment.IArticleListBiz;
import com.drabera.yoyu.view.my.fragment.ILabelListBiz;
import com.drabera.yoyu.view.my.fragment.ISpecialListBiz;

import jc.sky.core.SKYBiz;

class MyCollectionBiz extends SKYBiz<IMyCollectionActivity> implements IMyCollectionBiz {
    int type=0;

    @Override
    public void setType(int type) {
        this.type=type;
    }

    @Override
    public void load() {
        switch (type){
            case 0:
                IArticleListBiz articleListBiz = biz(IArticleListBiz.class);
                articleListBiz.load();
                break;
            case 1:
                ISpecialListBiz specialListBiz = biz(ISpecialListBiz.class);
                specialListBiz.load();
                break;
            case 2:
                ILabelListBiz labelListBiz = biz(ILabelListBiz.class);
                labelListBiz.load();
                break;
        }

    }

}

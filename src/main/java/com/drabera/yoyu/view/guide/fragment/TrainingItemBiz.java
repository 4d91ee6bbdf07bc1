/*
 * Ends the guide. goHome sets and commits the guideShown flag, launches the home screen, and then
 * asks the page to close its activity.
 */
package com.drabera.yoyu.view.guide.fragment;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.HomeActivity;

import jc.sky.core.SKYBiz;

/*package*/ class TrainingItemBiz extends SKYBiz<ITrainingItemFragment> implements ITrainingItemBiz {

    @Override
    public void goHome() {
        HNAHelper.getFileManage().guideShown = true;
        HNAHelper.getFileManage().commit();
        HomeActivity.launch();
        ui().close();
    }
}

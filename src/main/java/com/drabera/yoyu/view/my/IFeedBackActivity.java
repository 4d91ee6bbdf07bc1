/*
 * Lets FeedBackBiz finish the feedback screen after a successful send.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;

@Impl(FeedBackActivity.class)
interface IFeedBackActivity {
    void close();
}

/*
 * Picture-viewer biz with no behavior beyond the base biz.
 */
package com.drabera.yoyu.view.photo;

import jc.sky.core.SKYBiz;

class LookOnePicBiz extends SKYBiz<ILookOnePicActivity> implements ILookOnePicBiz {
}

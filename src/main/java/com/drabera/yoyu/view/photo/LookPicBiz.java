package com.drabera.yoyu.view.photo;

import jc.sky.core.SKYBiz;

/**
 * Business layer with no logic of its own; it exists to satisfy the Impl binding.
 */
class LookPicBiz extends SKYBiz<ILookPicActivity> implements ILookPicBiz {
}

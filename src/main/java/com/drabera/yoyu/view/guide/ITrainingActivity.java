/*
 * Marker interface for the training screen, mapped by @Impl to TrainingActivity.
 */
package com.drabera.yoyu.view.guide;

import jc.sky.core.Impl;

@Impl(TrainingActivity.class)
/*package*/ interface ITrainingActivity {
}

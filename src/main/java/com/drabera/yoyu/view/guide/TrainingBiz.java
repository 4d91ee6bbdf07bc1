package com.drabera.yoyu.view.guide;

import jc.sky.core.SKYBiz;

/*package*/ class TrainingBiz extends SKYBiz<ITrainingActivity> implements ITrainingBiz {

}

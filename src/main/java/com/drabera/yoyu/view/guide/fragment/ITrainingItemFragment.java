/*
 * Holds the bundle key, the four page index values and close(), which the business class calls.
 */
package com.drabera.yoyu.view.guide.fragment;

import jc.sky.core.Impl;

@Impl(TrainingItemFragment.class)
interface ITrainingItemFragment {

    String INDEX = "index";
    int INDEX_1 = 1;
    int INDEX_2 = 2;
    int INDEX_3 = 3;
    int INDEX_4 = 4;

    void close();

}

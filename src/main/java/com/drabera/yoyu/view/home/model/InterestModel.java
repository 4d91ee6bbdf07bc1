/*
 * Plain public-field holder that pairs a type and title with a subscribe label, a subscribed flag
 * and a list of hot labels.
 */
package com.drabera.yoyu.view.home.model;

import com.drabera.yoyu.http.response.SubscribeModel;

import java.util.List;

public class InterestModel {

    public int type;
    public SubscribeModel.SubscribeLabel label;
    public String title;
    public boolean subscribed;
    public List<SubscribeModel.HotLabel> hotLabels;
}

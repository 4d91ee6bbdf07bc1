package com.drabera.yoyu.view.search.model;

import com.drabera.yoyu.view.home.model.LoadMoreModel;

/**
 * Search result row for a hotel; paging state comes from LoadMoreModel.
 */
public class HotelModel extends LoadMoreModel {

    public long hotelId;

    public String name;

    public float score;

    public String address;

    public String phone;

    public long distance;

    public String imageUrl;

    /**
     * The row kind: 9 the header row, 8 the footer; other rows are results.
     */
    public int itemType;
}

package com.drabera.yoyu.view.home.model;

import com.drabera.yoyu.common.model.CommonTagModel;

import java.util.List;

/**
 * One card of the discover feed, built from a RecommendModel.Item. viewType picks the card
 * layout; contentType is the content type the server gives (7 a product, 8 a tag card); linkType 1
 * marks a card that opens linkUrl in the web view.
 */
public class DiscoverTabModel {

    public long id;
    public int contentType;
    /**
     * viewType picks the layout, while contentType is kept as the server sends it.
     */
    public int viewType;
    public int linkType;
    public String title;
    public String desc;
    public String priceText;
    public String imageUrl;
    public String imageUrl2;
    public String imageUrl3;
    public float imageScale;
    public long duration;
    public long sourceId;
    public String sourceName;
    public String sourceAvatarUrl;
    public String linkUrl;
    public String shareImageUrl;
    public String shareSummary;
    public int readCount;
    public String readCountText;
    public int praiseCount;
    public String praiseCountText;
    public int praiseState;
    public int collectState;
    public int lookState;
    public int specialFlag;
    public List<CommonTagModel> tags;
}

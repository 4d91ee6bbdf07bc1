/*
 * Runs the search screen's logic. A keyword either arrives in the launch bundle or comes from
 * search calls; one combined request asks the server for subscriptions, articles, commodities,
 * tags and content sources. The answers are flattened into one list of SearchModel rows, with a
 * header row before each non-empty group, and handed to the UI. Other methods update rows already
 * in the adapter when a follow, subscribe or collect state changes, and searchMine runs a single
 * search over the user's collections or subscriptions. The keyword and pageNo fields are shared
 * between search, reSearch and the error handler.
 */
package com.drabera.yoyu.view.search;

import android.os.Bundle;

import com.google.gson.Gson;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.model.CommonTagModel;
import com.drabera.yoyu.db.ISearchHistory;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearchHttp;
import com.drabera.yoyu.http.request.MultySearchRequest;
import com.drabera.yoyu.http.request.SearchRequest;
import com.drabera.yoyu.http.response.AttentionSearchModel;
import com.drabera.yoyu.http.response.BlockModel;
import com.drabera.yoyu.http.response.MultySearchModel;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.http.response.SourceSearchModel;
import com.drabera.yoyu.http.response.ThemeSearchModel;
import com.drabera.yoyu.view.home.model.DiscoverTabModel;
import com.drabera.yoyu.view.search.fragment.IContentBiz;
import com.drabera.yoyu.view.search.fragment.IFreeBiz;
import com.drabera.yoyu.view.search.fragment.IHotelBiz;
import com.drabera.yoyu.view.search.fragment.IUserBiz;
import com.drabera.yoyu.view.search.model.SearchModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

class SearchBiz<T>
    extends SKYBiz<ISearchActivity>
    implements ISearchBiz {
  protected int type; // 搜索类型
  String keyword; // 搜索关键字
  /**
   * Each new search resets this to 0; interceptHttpError uses it to choose between the full error
   * view and load-more state 2.
   */
  int pageNo;
  int pageSize;

  @Override
  protected void initBiz(Bundle args) {
    super.initBiz(args);
    if (args != null) {
      // 设置提示件关键字
      int hintValue = args.getInt("key_hit");
      if (hintValue != 0) {
        ui().setSearchHint(hintValue);
      }

      // 设置搜索类型
      type = args.getInt("key_type");

      // 直接搜索
      String value = args.getString("key_value");
      // A missing or blank key_value leaves the screen waiting for input; otherwise the value is
      // shown in the input, the list state is switched, and the search starts at once.
      if (!StringUtils.isBlank(value)) {
        this.keyword = value;
        ui().setSearchValue(keyword);
        ui().changeListState();
        biz(ISearchBiz.class).search(keyword);
      }
    }
  }

  @Override
  public void search(String keyword) {
    // A blank keyword only shows a toast; no request is sent and keyword and pageNo keep their old
    // values.
    if (StringUtils.isBlank(keyword)) {
      HNAHelper.getToast().show(R.string.tip_search);
      return;
    }
    // The stored keyword is replaced only after pending requests are cancelled, so reSearch later
    // repeats this text.
    httpCancel();
    this.pageNo = 0;
    this.keyword = keyword;

    ui().setAdatperSearch(keyword);

    ui().showProgressBar();

    // One request carries five independent actions; each alias (attention, advisory, commondity,
    // subscribe, source) is the name of the field read back from response.data.result below.
    MultySearchRequest multyRequest = new MultySearchRequest();
    List<MultySearchRequest.ActionBean> actions = new ArrayList<>();
    Gson gson = new Gson();

    // 订阅号
    MultySearchRequest.ActionBean actionBeanAttention = new MultySearchRequest.ActionBean();
    actionBeanAttention.action = "attentionSearch";
    actionBeanAttention.alias = "attention";
    actionBeanAttention.project = "search";

    MultySearchRequest.ParamsBean paramsBeanAttention = new MultySearchRequest.ParamsBean();
    SearchRequest searchRequestAttention = new SearchRequest();
    searchRequestAttention.searchText = keyword;
    // Every action in this combined request asks with start 0 and end 1.
    searchRequestAttention.start = 0;
    searchRequestAttention.end = 1;
    searchRequestAttention.vcityId = HNAHelper.getFileManage().cityId;
    paramsBeanAttention.contentReqVo = gson.toJson(searchRequestAttention);
    actionBeanAttention.params = paramsBeanAttention;
    actions.add(actionBeanAttention);

    // 文章
    MultySearchRequest.ActionBean actionBeanVideo = new MultySearchRequest.ActionBean();
    actionBeanVideo.action = "contentSearchV2";
    actionBeanVideo.alias = "advisory";
    actionBeanVideo.project = "search";

    MultySearchRequest.ParamsBean paramsBeanAdvisoryVideo = new MultySearchRequest.ParamsBean();
    SearchRequest searchRequestAdvisoryVideo = new SearchRequest();
    searchRequestAdvisoryVideo.searchText = keyword;
    searchRequestAdvisoryVideo.start = 0;
    searchRequestAdvisoryVideo.end = 1;
    searchRequestAdvisoryVideo.vcityId = HNAHelper.getFileManage().cityId;
    searchRequestAdvisoryVideo.types = new ArrayList<>();
    // The article action limits its results to content types 5 and 6.
    searchRequestAdvisoryVideo.types.add(5);
    searchRequestAdvisoryVideo.types.add(6);
    paramsBeanAdvisoryVideo.contentReqVo = gson.toJson(searchRequestAdvisoryVideo);
    actionBeanVideo.params = paramsBeanAdvisoryVideo;
    actions.add(actionBeanVideo);

    // 商品

    MultySearchRequest.ActionBean actionBeanCommodity = new MultySearchRequest.ActionBean();
    actionBeanCommodity.action = "contentSearchV2";
    actionBeanCommodity.alias = "commondity";
    actionBeanCommodity.project = "search";

    // The commodity action puts the text both in its own params fields and, as JSON in
    // contentReqVo, with types [7], the same 7 the attention switch below treats as a commodity.
    MultySearchRequest.ParamsBean paramsBeanCommodity = new MultySearchRequest.ParamsBean();
    paramsBeanCommodity.searchText = keyword;
    paramsBeanCommodity.vcityId = HNAHelper.getFileManage().cityId;
    paramsBeanCommodity.start = 0;
    paramsBeanCommodity.end = 1;
    paramsBeanCommodity.type = 7;
    actionBeanCommodity.params = paramsBeanAdvisoryVideo;

    SearchRequest searchRequestCommodity = new SearchRequest();
    searchRequestCommodity.searchText = keyword;
    searchRequestCommodity.start = 0;
    searchRequestCommodity.end = 1;
    searchRequestCommodity.vcityId = HNAHelper.getFileManage().cityId;
    searchRequestCommodity.types = new ArrayList<>();
    searchRequestCommodity.types.add(7);
    paramsBeanCommodity.contentReqVo = gson.toJson(searchRequestCommodity);
    actionBeanCommodity.params = paramsBeanCommodity;
    actions.add(actionBeanCommodity);

    // 标签
    MultySearchRequest.ActionBean actionBeanTag = new MultySearchRequest.ActionBean();
    actionBeanTag.action = "labelSearch";
    actionBeanTag.alias = "subscribe";
    actionBeanTag.project = "search";

    // The tag action puts the query straight into the params fields, with type 5 and no
    // contentReqVo.
    MultySearchRequest.ParamsBean paramsBeanTag = new MultySearchRequest.ParamsBean();
    paramsBeanTag.searchText = keyword;
    paramsBeanTag.vcityId = HNAHelper.getFileManage().cityId;
    paramsBeanTag.start = 0;
    paramsBeanTag.end = 1;
    paramsBeanTag.type = 5;
    actionBeanTag.params = paramsBeanTag;
    actions.add(actionBeanTag);

    // 内容源
    MultySearchRequest.ActionBean actionBeanSource = new MultySearchRequest.ActionBean();
    actionBeanSource.action = "contentSourceSearch";
    actionBeanSource.alias = "source";
    actionBeanSource.project = "search";

    MultySearchRequest.ParamsBean paramsBeanSource = new MultySearchRequest.ParamsBean();
    SearchRequest searchRequestSource = new SearchRequest();
    searchRequestSource.searchText = keyword;
    searchRequestSource.start = 0;
    searchRequestSource.end = 1;
    searchRequestSource.vcityId = HNAHelper.getFileManage().cityId;
    paramsBeanSource.contentReqVo = gson.toJson(searchRequestSource);
    actionBeanSource.params = paramsBeanSource;
    actions.add(actionBeanSource);

    multyRequest.noDependActions = actions;
    String searchRequest = gson.toJson(multyRequest);
    ISearchHttp searchHttp = http(ISearchHttp.class);

    // The call to httpBody returns the parsed body, which is read directly below.
    MultySearchModel response = httpBody(searchHttp.getSearchAll(searchRequest));

    // Status code 0 is success; any other code shows the HTTP error view, and a success without a
    // result shows the empty view.
    if (response.status.code == 0) {
      if (response.data.result == null) {
        showEmpty();
      } else {
        // The rows form one flat list: each non-empty group adds a header row (type 1) and then
        // its items, always in the order subscriptions, articles, commodities, tags and content
        // sources.
        ArrayList<SearchModel> list = new ArrayList<>();

        /**
         * 我的订阅
         */
        if (response.data.result.attention.data.searchResult != null && response.data.result.attention.data.searchResult.details != null && response.data.result.attention.data.searchResult.details.size() > 0) {
          SearchModel searchModel = new SearchModel();
          // type 1 is a section header; its kind identifies the group the header opens,
          // here 10.
          searchModel.type = 1;
          searchModel.title = "我的订阅";
          searchModel.kind = 10;
          list.add(searchModel);
          for (RecommendModel.Item item : response.data.result.attention.data.searchResult.details) {
            SearchModel searchModelItem = new SearchModel();

            // An item of content type 7 becomes a commodity card (row type 4); every other type, 5
            // and 6 included, becomes an article card (row type 3).
            switch (item.type) {
              case 7: {
                // 商品
                searchModelItem.type = 4;
                searchModelItem.title = item.title;
                searchModelItem.cover = item.coverPic;
                searchModelItem.subtitle = item.descs;
                searchModelItem.keyword = item.sourceUrl;
                searchModelItem.id = item.id;
                searchModelItem.count = item.type;
                searchModelItem.summary = item.shareImgPath;
                searchModelItem.position = item.isCollect;

                // For example, a price of "12" with unit "kg" gives "12 元/kg", since
                // File.separator is "/" on Android; with a blank unit it gives "12 元".
                StringBuilder priceBuilder = new StringBuilder();
                priceBuilder.append(item.price).append(" ").append("元");
                if (StringUtils.isNotBlank(item.priceUnit)) {
                  priceBuilder.append(File.separator).append(item.priceUnit);
                }
                searchModelItem.url = priceBuilder.toString();

                list.add(searchModelItem);
              }
              break;

              case 5:
              case 6:
              default: {
                searchModelItem.type = 3;
                searchModelItem.title = item.title;
                searchModelItem.cover = item.coverPic;
                searchModelItem.id = item.id;
                searchModelItem.count = item.type;
                searchModelItem.summary = item.shareImgPath;
                searchModelItem.position = item.isCollect;
                list.add(searchModelItem);
              }
              break;
            }
          }
        }

        /**
         * 文章
         */
        if (response.data.result.advisory.data.searchResult != null && response.data.result.advisory.data.searchResult.details != null && response.data.result.advisory.data.searchResult.details.size() > 0) {
          SearchModel searchModel = new SearchModel();
          searchModel.type = 1;
          searchModel.title = "文章";
          searchModel.kind = 6;
          list.add(searchModel);
          for (RecommendModel.Item item : response.data.result.advisory.data.searchResult.details) {
            SearchModel searchModelItem = new SearchModel();
            searchModelItem.type = 3;
            searchModelItem.title = item.title;
            searchModelItem.cover = item.coverPic;
            searchModelItem.id = item.id;
            searchModelItem.position = item.isCollect;
            searchModelItem.count = item.type;
            searchModelItem.summary = item.shareImgPath;
            list.add(searchModelItem);
          }
        }

        /**
         * 商品
         */
        if (response.data.result.commondity.data.searchResult != null && response.data.result.commondity.data.searchResult.details != null && response.data.result.commondity.data.searchResult.details.size() > 0) {
          SearchModel searchModel = new SearchModel();
          searchModel.type = 1;
          searchModel.title = "商品";
          searchModel.kind = 7;
          list.add(searchModel);
          for (RecommendModel.Item item : response.data.result.commondity.data.searchResult.details) {
            SearchModel searchModelItem = new SearchModel();
            // Commodity rows also carry the praise flag in total and the praise count in page.
            searchModelItem.type = 4;
            searchModelItem.title = item.title;
            searchModelItem.cover = item.coverPic;
            searchModelItem.keyword = item.sourceUrl;
            searchModelItem.keyword = item.sourceUrl;
            searchModelItem.total = item.isPraise;
            searchModelItem.page = item.praiseCount;
            searchModelItem.position = item.isCollect;
            searchModelItem.subtitle = item.descs;
            searchModelItem.id = item.id;
            searchModelItem.count = item.type;
            searchModelItem.summary = item.shareImgPath;
            // A blank price gives an empty price text rather than a string with only the currency
            // sign.
            if (StringUtils.isNotBlank(item.price)) {
              StringBuilder priceBuilder = new StringBuilder();
              priceBuilder.append(item.price).append(" ").append("元");
              if (StringUtils.isNotBlank(item.priceUnit)) {
                priceBuilder.append(File.separator).append(item.priceUnit);
              }
              searchModelItem.url = priceBuilder.toString();
            } else {
              searchModelItem.url = "";
            }

            searchModelItem.summary = item.shareImgPath;
            list.add(searchModelItem);
          }
        }

        /**
         * 添加标签列表
         */
        if (response.data.result.subscribe.data.searchResult != null && response.data.result.subscribe.data.searchResult.details != null && response.data.result.subscribe.data.searchResult.details.size() > 0) {
          SearchModel searchModel = new SearchModel();
          searchModel.type = 1;
          searchModel.title = "标签";
          searchModel.kind = 2;
          list.add(searchModel);
          for (ThemeSearchModel.ThemeLabel subscribeItem : response.data.result.subscribe.data.searchResult.details) {
            SearchModel searchModelItem = new SearchModel();

            SearchModel.Subscribe subscribe = new SearchModel.Subscribe();
            subscribe.subscribeId = subscribeItem.labelId;
            subscribe.subscribeName = subscribeItem.labelName;
            subscribe.subscribeCover = subscribeItem.imgPath;
            subscribe.subscribeDesc = subscribeItem.description;
            subscribe.subscribeType = subscribeItem.labelType;
            subscribe.subscribeCount = subscribeItem.articleNumber;
            subscribe.subscribeTotal = subscribeItem.subNumber;
            subscribe.subscribed = subscribeItem.isSubscribed;

            searchModelItem.subscribe = subscribe;
            // Tag rows (type 2) carry their data only in the nested Subscribe object, which is
            // what updateLabel later matches on.
            searchModelItem.type = 2;
            list.add(searchModelItem);
          }
        }

        // 来源搜索
        if (response.data.result.source.data.searchResult != null && response.data.result.source.data.searchResult != null &&
            response.data.result.source.data.searchResult.size() > 0) {
          SearchModel searchModel = new SearchModel();
          searchModel.type = 1;
          searchModel.title = "内容源";
          searchModel.kind = 19;
          list.add(searchModel);
          for (SourceSearchModel.SearchResult recommendSource : response.data.result.source.data.searchResult) {
            SearchModel searchModelItem = new SearchModel();
            SearchModel.Source sourceItem = new SearchModel.Source();
            sourceItem.sourceId = recommendSource.sourceId;
            sourceItem.sourceName = recommendSource.name;
            // Followed is true only when focus is exactly 1; a null or 0 focus gives false without
            // throwing.
            sourceItem.verified = Integer.valueOf(1).equals(recommendSource.focus);
            sourceItem.sourceIcon = recommendSource.sourceImg;
            searchModelItem.source = sourceItem;
            searchModelItem.type = 16;
            list.add(searchModelItem);
          }
        }

        // If every group came back empty, the empty view is shown instead of an empty list.
        if (list.size() < 1) {
          showEmpty();
        } else {
          ui().setData(list);
        }
      }
    } else {
      showHttpError();
    }
  }

  // 加载推荐搜索TAG
  @Override
  public void loadRecommend(String msg) {
    // The msg argument is the key of the server block to load, such as "search_tags_recmd_source"
    // from the source search screen.
    ISearchHttp searchHttp = http(ISearchHttp.class);

    final BlockModel blockModel = httpBody(searchHttp.loadBlock(msg));
    if (blockModel.status.code == 0) {
      List<CommonTagModel> datas = new ArrayList<>();
      if (blockModel.data.block != null) {
        // A block "food,hotel,bus" gives three tags; String.split drops trailing empty strings, so
        // "a,b," gives two tags, but "a,,b" keeps an empty middle tag.
        String[] arr = blockModel.data.block.split(",");

        for (String tag : arr) {
          CommonTagModel commonTagModel = new CommonTagModel();
          commonTagModel.tagName = tag;
          datas.add(commonTagModel);
        }

        // Recommendations are set only when the status is 0 and the block is present; otherwise
        // the tag area is left as it was.
        ui().setRecommend(datas);
      }
    }
  }

  @Override
  public void reSearch() {
    httpCancel();
    // Repeats the last stored keyword; if none was ever set, search shows the blank-keyword toast.
    biz(ISearchBiz.class).search(keyword);
  }

  @Override
  public void loadNextData() {
  }

  @Override
  public void updateItem(int position, boolean isChecked) {
    ui().updateItem(position, isChecked);
  }

  @Override
  public String getSearchValue() {
    return this.keyword;
  }

  @Override
  public void isClose() {
    ui().close();
  }

  @Override
  public void search(String value, String type) {
    // The value is recorded in search history and put into the input before any tab searches, so
    // the history reflects each submitted value.
    interfaces(ISearchHistory.class).addAndChange(value);
    ui().setSearchValue(value);
    // The value is forwarded to each of the four tab biz interfaces for which HNAHelper.isExist
    // returns true; tabs that are not present are skipped.
    for (Class<? extends IContentBiz> tab : Arrays.asList(IContentBiz.class, IHotelBiz.class, IFreeBiz.class, IUserBiz.class)) {
      if (HNAHelper.isExist(tab)) {
        biz(tab).search(value);
      }
    }
  }

  @Override
  public void setContentFinish() {
    // Content and hotel tabs both report completion through these two methods, and each simply
    // hides the shared progress bar.
    ui().hideProgressBar();
  }

  @Override
  public void setHotelFinish() {
    ui().hideProgressBar();
  }

  @Override
  public boolean interceptHttpError(SKYHttpException e) {
    // When pageNo is 0 the whole screen shows the error; otherwise only the load-more footer is
    // set to state 2. Returning true marks the error as handled here.
    if (pageNo == 0) {
      showHttpError();
    } else {
      ui().setLoadMoreState(2);
    }
    return true;
  }

  @Override
  public boolean interceptBizError(Throwable e) {
    // The progress bar is hidden before deferring to the base handling, so a failed search does
    // not leave the spinner showing.
    ui().hideProgressBar();
    return super.interceptBizError(e);
  }

  // 追加发现item项
  protected void appendDiscoverItems(ArrayList<SearchModel> list, List<RecommendModel.Item> items) {
    SearchModel searchModel;

    for (RecommendModel.Item item : items) {
      // 跳出不需要显示的数据
      if (item.showType == 0) {
        continue;
      }
      searchModel = new SearchModel();

      DiscoverTabModel discoverTabModel = new DiscoverTabModel();

      discoverTabModel.lookState = HNAHelper.getMapManage().getLookState(item.id);
      discoverTabModel.contentType = item.type;
      discoverTabModel.readCountText = APPUtils.formatCount(item.readCount);
      discoverTabModel.readCount = item.readCount;
      discoverTabModel.praiseCountText = APPUtils.formatCount(item.praiseCount);
      discoverTabModel.praiseCount = item.praiseCount;

      discoverTabModel.praiseState = item.isPraise;
      discoverTabModel.id = item.id;
      discoverTabModel.title = item.title;
      discoverTabModel.imageUrl = item.coverPic;
      discoverTabModel.sourceAvatarUrl = item.platformImg;
      discoverTabModel.sourceName = item.sourceName;
      discoverTabModel.linkUrl = item.sourceUrl;
      discoverTabModel.sourceId = item.sourceId;
      discoverTabModel.collectState = item.isCollect;
      discoverTabModel.shareImageUrl = item.shareImgPath;
      discoverTabModel.shareImageUrl = item.shareImgPath;

      discoverTabModel.duration = item.mediaLength;
      // The image scale is at least 1, so a scale of 0.5 becomes 1 and a scale of 1.5 stays 1.5.
      discoverTabModel.imageScale = item.scale < 1 ? 1 : item.scale;

      // 按展示类型选择布局
      switch (item.showType) {
        case 1:
          searchModel.type = 6;
          discoverTabModel.desc = item.descs;
        break;

        case 2:
          searchModel.type = 12;

          // Up to three pictures are read whenever the array is non-empty; a shorter array fills
          // only the first image fields.
          if (item.multiCoverPics != null && item.multiCoverPics.length > 0) {
            List<String> list1 = Arrays.asList(item.multiCoverPics);
            discoverTabModel.imageUrl = list1.get(0);
            if (list1.size() > 1) {
              discoverTabModel.imageUrl2 = list1.get(1);
            }
            if (list1.size() > 2) {
              discoverTabModel.imageUrl3 = list1.get(2);
            }
          }
        break;

        case 3:
          searchModel.type = 13;
        break;

        case 4:
          searchModel.type = 15;
          discoverTabModel.desc = item.descs;

        break;
        case 5:
          searchModel.type = 5;
        break;
        case 6:
          searchModel.type = 14;
        break;

        case 7:
          searchModel.type = 17;
        break;

        case 8:
          searchModel.type = 18;
        break;
      }

      // 商品单独设置描述和价格
      if (item.type == 7) {
        discoverTabModel.desc = item.descs;
        if (StringUtils.isNotBlank(item.price)) {
          StringBuilder priceBuilder = new StringBuilder();
          priceBuilder.append(item.price).append(" ").append("元");// 单价

          if (StringUtils.isNotBlank(item.priceUnit)) {
            priceBuilder.append(File.separator).append(item.priceUnit);// 单位
          }
          discoverTabModel.priceText = priceBuilder.toString();
        } else {
          discoverTabModel.priceText = "";
        }
      }

      searchModel.summary = item.shareImgPath;
      searchModel.tab = discoverTabModel;
      list.add(searchModel);
    }
  }

  @Override
  public void changeAttentionState(long sourceId, int state) {
    // Finds the first row whose Source has this sourceId, sets its followed flag (true only for
    // state 1), refreshes that one row and stops.
    int itemCount = adapter().getItems().size();
    SearchModel model;
    SearchModel.Source sourceModel;
    for (int i = 0; i < itemCount; i++) {
      model = (SearchModel) adapter().getItems().get(i);
      sourceModel = model.source;
      if (sourceModel != null) {
        if (sourceModel.sourceId == sourceId) {
          sourceModel.verified = state == 1;
          adapter().notifyItemChanged(i);
          break;
        }
      }
    }
  }

  @Override
  public void updateLabel(long subscribeId, int state) {
    // Does the same for tag rows: the first Subscribe with this id becomes subscribed only when
    // state is 1.
    int itemCount = adapter().getItems().size();
    SearchModel model;
    SearchModel.Subscribe sourceModel;
    for (int i = 0; i < itemCount; i++) {
      model = (SearchModel) adapter().getItems().get(i);
      sourceModel = model.subscribe;
      if (sourceModel != null) {
        if (sourceModel.subscribeId == subscribeId) {
          sourceModel.subscribed = state == 1;
          adapter().notifyItemChanged(i);
          break;
        }
      }
    }
  }

  @Override
  public void changeCollectState(long id, int state) {
    int itemCount = adapter().getItems().size();
    SearchModel searchModel;
    // Unlike the two methods above, this loop does not stop at a match, so every row with this id
    // gets state stored in position (the collect flag) and is refreshed.
    for (int i = 0; i < itemCount; i++) {
      searchModel = (SearchModel) adapter().getItems().get(i);
      if (searchModel != null) {
        if (searchModel.id == id) {
          searchModel.position = state;
          adapter().notifyItemChanged(i);
        }
      }
    }
  }

  /** My collections (collections true) or subscriptions searched for the text, shown as cards. */
  protected void searchMine(String keyword, boolean collections) {
    if (StringUtils.isBlank(keyword)) {
      HNAHelper.getToast().show(R.string.tip_search);
      return;
    }
    httpCancel();
    pageNo = 0;
    this.keyword = keyword;
    ui().setAdatperSearch(keyword);
    ui().showProgressBar();
    // This single request asks for up to start 0 to end 30 results from the collect or attention
    // endpoint, with no city and no paging.
    SearchRequest request = new SearchRequest();
    request.searchText = keyword;
    request.start = 0;
    request.end = 30;
    String json = new Gson().toJson(request);
    AttentionSearchModel model = httpBody(collections ? http(ISearchHttp.class).collectSearch(json)
        : http(ISearchHttp.class).attentionSearch(json));
    if (model.status.code != 0) {
      showHttpError();
      return;
    }
    ArrayList<SearchModel> list = new ArrayList<>();
    // Missing data or details leave the list empty and show the empty view instead of failing.
    if (model.data != null && model.data.searchResult != null && model.data.searchResult.details != null) {
      appendDiscoverItems(list, model.data.searchResult.details);
    }
    if (list.size() < 1) {
      showEmpty();
    } else {
      ui().setData(list);
    }
  }
}

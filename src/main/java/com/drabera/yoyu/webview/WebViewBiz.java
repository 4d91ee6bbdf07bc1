/*
 * Drives the web view screen: initBundle reads the launch Bundle, switches on its integer type to
 * pick a page URL (fixed, taken from the Bundle, or built from an IH5Http request URL) and a
 * title, and tells the UI which collection, share and like controls to show. The class keeps the
 * screen's shared state (item id, discover type, collect and like flags, like count and share
 * model), which later calls read and update. Collect and praise actions go through IUserCommon and
 * choose add or cancel from the stored flag, while changeCollectState and changePraiseState write
 * results back and refresh the UI. loadShareInfo rebuilds the share model and counters from the
 * article detail response.
 */
package com.drabera.yoyu.webview;

import android.os.Bundle;

import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.webview.model.CollectionActionModel;
import com.drabera.yoyu.webview.model.ShareActionModel;

import jc.sky.core.SKYBiz;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;

class WebViewBiz<T> extends SKYBiz<IWebViewActivity> implements IWebViewBiz {

    /**
     * Launch type from the Bundle; it selects the initBundle branch and is what getType returns.
     */
    int type;
    String url = null;
    CollectionActionModel collectionModel;
    ShareActionModel shareModel;
    long id;
    int discoverType;
    /**
     * Collection flag where 0 means not collected; the collect actions call collect when it is 0
     * and cancelCollect for any other value.
     */
    int isCollect;
    /**
     * Praise flag where 0 means not praised; like() picks praise or cancelPraise from it.
     */
    int like ;
    int likeCount;

    @Override
    public void initBundle(Bundle bundle) {
        // The loading indicator is shown before the switch, so it is shown even for a type that no
        // branch handles.
        ui().hideOrShowLoading(true);

        type = bundle.getInt("intent_type");
        // A key_collect_hide value of 1 hides the collection control; this local boolean shadows
        // the isCollect field, so the branches below must write the field as this.isCollect.
        boolean isCollect = bundle.getInt("key_collect_hide") == 1;
        if (isCollect) {
            ui().hideCollection();
        }
        String url = "";
        String title = "";
        switch (type) {
            case 9:
            case 24:
                //加载主要的html
                url = bundle.getString("intent_url");
                ui().initWebView(url);
                break;
            case 17:
                title = HNAHelper.getInstance().getString(R.string.about);
                ui().showAboutLayout(title);
                break;
            case 18:
                title = HNAHelper.getInstance().getString(R.string.agreement);
                // Only the URL of the Retrofit call's built request is used; request() does not
                // execute the call, so no network request is made here.
                url = http(IH5Http.class).h5UrlRules("uyu").request().url().uri().toString();
                ui().setTitle(title);
                ui().initWebView(url);
                break;
            case 16:
                title = HNAHelper.getInstance().getString(R.string.shequ);
                url = http(IH5Http.class).h5UrlUyurules("uyu").request().url().uri().toString();
                ui().setTitle(title);
                ui().initWebView(url);
                break;
            case 19:
                title = HNAHelper.getInstance().getString(R.string.my_order_list);
                url = http(IH5Http.class).h5UrlOrderList(
                        "uyu", HNAHelper.getUserManage().getToken()).request().url().uri().toString();
                ui().setTitle(title);
                ui().initWebView(url);
                break;
            case 22:
            case 23:
                id = bundle.getLong("key_id");
                this.isCollect = bundle.getInt("key_isCollect");
                title = bundle.getString("key_share_title");
                ui().setTitle(title);
                // Types 22 and 23 show the collection state passed in the Bundle; key_isCollect
                // defaults to 0 when absent.
                ui().showCollection(this.isCollect);
                url = bundle.getString("intent_url");
                ui().initWebView(url);
                break;
            case 25:
                id = bundle.getLong("key_id");
                this.isCollect = bundle.getInt("key_isCollect");
                like = bundle.getInt("key_like");
                likeCount = bundle.getInt("key_like_count");
                discoverType = bundle.getInt("key_discover_type");
                url = bundle.getString("intent_url");
                ShareActionModel discoverModel = new ShareActionModel();
                discoverModel.shareTitle = bundle.getString("key_share_title");
                discoverModel.shareContent = bundle.getString("key_content");
                discoverModel.shareImgUrl = bundle.getString("key_share_img");
                // For discover type 7 the share link is the h5CommodityShare request URL built
                // from the type, id and page URL; for any other type the page URL itself is
                // shared.
                if (discoverType == 7) {
                    discoverModel.shareUrl = url;
                    discoverModel.shareUrl = http(IH5Http.class).h5CommodityShare("uyu", discoverType, id, url).request()
                            .url().toString();
                } else {
                    discoverModel.shareUrl = url;
                }
                // The share model is assigned directly rather than through initWebShare, so the
                // type=107 query rewrite is not applied for type 25.
                shareModel = discoverModel;
                // Like state and count come from the Bundle, so the VR view starts with the values
                // the launcher passed.
                ui().initVR(url, like, likeCount);
                break;
            case 32:
                //加载主要的html
                id = bundle.getLong("key_id");
                discoverType = bundle.getInt("key_discover_type");
                url = bundle.getString("intent_url");

                ShareActionModel actionModel = new ShareActionModel();
                // The share title is a fixed string here, and the content is the product_share
                // resource.
                actionModel.shareTitle = "游鱼，给生活加点料";
                actionModel.shareContent = HNAHelper.getInstance().getResources().getString(R.string.product_share);
                if (discoverType == 7) {
                    actionModel.shareUrl = url;
                    actionModel.shareUrl = http(IH5Http.class).h5CommodityShare("uyu", discoverType, id, url).request()
                            .url().toString();
                } else {
                    actionModel.shareUrl = url;
                }
                initWebShare(actionModel);
                // like and likeCount are not read from the Bundle for type 32, so this passes the
                // current field values; loadShareInfo then replaces them and calls initVR again.
                ui().initVR(url, like, likeCount);
                // The share info is loaded through the biz(IWebViewBiz.class) call, not by calling
                // the method on this object directly.
                biz(IWebViewBiz.class).loadShareInfo(id, discoverType);
                break;
            case 21:
                //加载主要的html
                url = bundle.getString("intent_url");
                ui().initWebViewNotTitle(url);
                break;
        }
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void exeJS(String name, String args) {
        ui().exeJS(name, args);
    }

    @Override
    public void initWebShare(ShareActionModel model) {
        shareModel = model;
        // The URL is left unchanged when it is blank or already contains the text "type" anywhere,
        // so applying this twice does not add a second type parameter.
        if (StringUtils.isBlank(shareModel.shareUrl) || shareModel.shareUrl.contains("type")) {
            return;
        }
        String[] urls = shareModel.shareUrl.split("\\?");

        // A URL with no '?' has no query, so it is kept as is.
        if (urls == null || urls.length < 2) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Example: "h/p?a=1" splits into ["h/p", "a=1"] and becomes "h/p?type=107&a=1"; a third
        // part is put back behind a '?', so "h?a?b" becomes "h?type=107&a?b".
        for (int i = 0; i < urls.length; i++) {
            if (i == 0) {
                sb.append(urls[0]);
                sb.append("?type=");
                sb.append(107);
                sb.append("&");
            } else if (i == 1) {
                sb.append(urls[i]);
            } else {
                sb.append("?");
                sb.append(urls[i]);
            }
        }
        shareModel.shareUrl = sb.toString();
    }

    @Override
    public void initWebCollection(CollectionActionModel collectionActionModel) {
        collectionModel = collectionActionModel;
        isCollect = collectionModel.isCollection;
        ui().showCollection(collectionModel.isCollection);
    }

    @Override
    public ShareActionModel getShareData() {
        return shareModel;
    }

    @Override
    public void exeCollection() {
        // Does nothing while ui().getCollectView() returns true; otherwise collectionModel must
        // already have been set by initWebCollection.
        if (ui().getCollectView()) {
            return;
        }
        if (isCollect == 0) {
            HNAHelper.common(IUserCommon.class).collect(collectionModel.id, collectionModel.targetType);
        } else {
            HNAHelper.common(IUserCommon.class).cancelCollect(collectionModel.id, collectionModel.targetType);
        }
    }

    @Override
    public void exeCollectionSP() {
        // Uses the Bundle's id and discoverType instead of collectionModel, so it works for
        // screens opened without initWebCollection.
        if (isCollect == 0) {
            //收藏
            HNAHelper.common(IUserCommon.class).collect(id, discoverType);
        } else {
            //取消收藏
            HNAHelper.common(IUserCommon.class).cancelCollect(id, discoverType);
        }
    }

    @Override
    public void like() {
        if (like == 0) {
            HNAHelper.common(IUserCommon.class).praise(id, discoverType);
        } else {
            HNAHelper.common(IUserCommon.class).cancelPraise(id, discoverType);
        }
    }

    @Override
    public void changePraiseState(long id, int praise) {
        like = praise;
        // The id argument is ignored, and the count moves by one: with likeCount 5, praise 1 gives
        // 6, and any other praise value gives 4.
        if (praise == 1) {
            likeCount = likeCount + 1;
        } else {
            likeCount = likeCount - 1;
        }
        ui().changePraiseState(praise, likeCount);
    }

    @Override
    public int isCollect() {
        return isCollect;
    }

    @Override
    public void changeCollectState(long id, int isCollect) {
        // The id argument is ignored; only the stored flag and the collection control change.
        this.isCollect = isCollect;
        ui().showCollection(isCollect);
    }

    @Override
    public void loadShareInfo(long id, int type) {
        Call<ArticleDetailModel> call = http(IHomeHttp.class)
                .articalDetail(
                        id,
                        type, null);
        ArticleDetailModel responseModel = httpBody(call);
        // If the response has no data or content, the share model and counters are left as they
        // were.
        if (responseModel.data == null || responseModel.data.content == null) {
            return;
        }
        String title = HNAHelper.getInstance().getResources().getString(R.string.product_share);

        ArticleDetailModel.Content contentDetail = responseModel.data.content;
        shareModel = new ShareActionModel();//1.标题 2.内容描述 3.打开链接 4.内容图片
        shareModel.shareTitle = StringUtils.isBlank(contentDetail.title) ? "" : contentDetail.title;
        // A blank title becomes an empty string, and a blank description falls back to the
        // product_share resource text.
        shareModel.shareContent = StringUtils.isBlank(contentDetail.descs) ? title : contentDetail.descs;
        shareModel.shareImgUrl = contentDetail.shareImgPath;

        Call<String> sCall = http(IH5Http.class).h5CommodityShare("uyu", type, id, contentDetail.sourceUrl);
        // The share link is the h5CommodityShare request URL for the article's source URL;
        // initWebShare then adds type=107 unless the URL already contains "type".
        shareModel.shareUrl = sCall.request().url().toString();
        initWebShare(shareModel);

        // The server's praise, count and collect values replace whatever the Bundle or earlier
        // actions set.
        like = responseModel.data.content.isPraise;
        likeCount = responseModel.data.content.praiseCount;
        isCollect = responseModel.data.content.isCollect;
        ui().showCollection(isCollect);
        ui().initVR(like, likeCount);

    }


    @Override
    public void logout() {
        // Calls the page's loginoutCallback with an object whose isAutoSkip is 0, written with
        // single quotes inside the argument string.
        ui().exeJS("loginoutCallback", "{" +
                "'isAutoSkip': 0 " +
                "}");
    }
}

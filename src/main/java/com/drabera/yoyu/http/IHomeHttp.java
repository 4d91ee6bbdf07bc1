/*
 * Declares the Retrofit endpoints for community content: home recommendations and feeds, content
 * detail, activity, collections, messages, comments, praise, topic subscriptions, the blacklist
 * and user articles. Retrofit builds the implementation from the annotations, and nothing is sent
 * until the returned Call is executed or enqueued. Every path starts with /community/api.go and
 * picks the operation through its fixed action parameter. The arguments are added as further query
 * parameters, or as form fields for publishComment. Because each path begins with a slash, it
 * resolves against the host of the base URL, not against any path the base URL carries. Paging
 * takes three forms: a start/end range, a pgIdx page index, or a timestamp cursor (createTime,
 * createDateTime, createDateMsec). Only some methods pass a token. Several actions are reached
 * through more than one method that differ only in which parameters they send.
 */
package com.drabera.yoyu.http;

import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.http.response.ArticleModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.BlackModel;
import com.drabera.yoyu.http.response.CollectionModel;
import com.drabera.yoyu.http.response.CommentListModel;
import com.drabera.yoyu.http.response.DimensionModel;
import com.drabera.yoyu.http.response.DiscoverCountModel;
import com.drabera.yoyu.http.response.DynamicModel;
import com.drabera.yoyu.http.response.HotSubscribeModel;
import com.drabera.yoyu.http.response.MessageModel;
import com.drabera.yoyu.http.response.NewReplayModel;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.http.response.SubscribeModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api地址
 */
public interface IHomeHttp {

    /**
     * 获取首页推荐信息
     */
    @GET("/community/api.go?action=recommendHomePage")
    Call<RecommendModel> getRecommend(@Query("op_type") int op_type, @Query("cityId") long cityID, @Query("rcmd_channel_id") long channelId);

    /**
     * 分页获取时光集
     */
    @GET("/community/api.go?action=choicePage")
    Call<RecommendModel> getChoicePage(@Query("start") int start, @Query("end") int end);

    /**
     * 分页获取VR场景
     */
    @GET("/community/api.go?action=vrContentPage")
    Call<RecommendModel> vr(@Query("start") int start, @Query("end") int end);


    /**
     * 获取看见发现 订阅话题 更多话题推荐信息
     */
    @GET("/community/api.go?action=getHotSubscribeList")
    Call<HotSubscribeModel> getHotSubscribeList(@Query("pgIdx") int pgIdx);

    /**
     * 获取看见发现 已关注话题+看看话题
     */
    @GET("/community/api.go?action=getHotLabelAndSubscribeList")
    Call<SubscribeModel> getSubscribeData();

    /**
     * 获取看见发现 推荐信息
     */
    @GET("/community/api.go?action=getSubscribeStatistics")
    Call<DiscoverCountModel> discoverCount();

    /**
     * 文章Detail
     */
    @GET("/community/api.go?action=getContentDetail&md_module=channel")
    Call<ArticleDetailModel> articalDetail(@Query("contentId") long contentId, @Query("contentType") int contentType, @Query("md_moduleFeature") String moduleFeature);

    /**
     * 获取动态信息
     */
    @GET("/community/api.go?action=querySocialInfoList")
    Call<DynamicModel> getDynamicList(@Query("token") String token, @Query("createTime") long createTime);

    /**
     * Hits the same querySocialInfoList action as getDynamicList but sends no createTime at all. A
     * primitive long cannot be null, so Retrofit would always emit getDynamicList's cursor, even
     * as 0. A separate method is the only way here to leave the key out of the URL. A null token
     * is also dropped from the query by Retrofit rather than sent as text.
     */
    @GET("/community/api.go?action=querySocialInfoList")
    Call<DynamicModel> getDynamicListOne(@Query("token") String token);


    /**
     * 获取我的收藏
     */
    @GET("/community/api.go?action=queryCollectListV2")
    Call<CollectionModel> getCollectionList(@Query("token") String token, @Query("createDateTime") long createDateTime);

    /**
     * 获取我的收藏：某一类（1 文章，2 专题，4 标签）
     */
    @GET("/community/api.go?action=queryCollectListV2")
    Call<CollectionModel> getCollectionList(@Query("token") String token, @Query("type") int type, @Query("createDateTime") long createDateTime);


    /**
     * 获取最新消息
     */
    @GET("/community/api.go?action=getNewMessages")
    Call<MessageModel> getMessageList(@Query("pgIdx") int pgIdx);

    /**
     * 清除消息
     */
    @GET("/community/api.go?action=clearMsg")
    Call<BaseModel> clearMsg(@Query("isAll") int isAll);

    /**
     * Shares the clearMsg action with clearMsg and differs only by the extra msgId query. For
     * example, delMsg(x, 42) yields ...action=clearMsg&isAll=x&msgId=42. The caller supplies isAll
     * in both methods, and this interface does not fix its value for either.
     */
    @GET("/community/api.go?action=clearMsg")
    Call<BaseModel> delMsg(@Query("isAll") int isAll, @Query("msgId") long msgId);


    /**
     * 评论相关Api
     */
    @GET("/community/api.go?action=queryCommentList")
    Call<CommentListModel> getCommentList(@Query("token") String token, @Query("targetId") String targetId, @Query("createDateMsec") String createDateMsec);

    @FormUrlEncoded
    @POST("/community/api.go?action=publishComment")
    Call<NewReplayModel> publishComment(@Field("token") String token, @Field("contentId") String contentId, @Field("replyCustId") String replyCustId, @Field("content") String content);

    /**
     * The comment id travels as a String query value, while praise and collect take numeric target
     * ids as long. The result is parsed only as BaseModel, so a caller sees success or failure
     * with no returned comment data.
     */
    @GET("/community/api.go?action=deleteComment")
    Call<BaseModel> deleteReplay(@Query("token") String token, @Query("commentId") String commentId);

    /**
     * 删除我的收藏
     */
    @GET("/community/api.go?action=cancelCollectV2")
    Call<BaseModel> cancelCollect(@Query("targetId") long targetId, @Query("targetType") int targetType);


    /**
     * 点赞相关
     */
    @GET("/community/api.go?action=praiseV2")
    Call<BaseModel> praise(@Query("targetId") long targetId, @Query("targetType") int targetType);

    /**
     * Mirrors praise with the same targetId/targetType pair under the cancelPraiseV2 action, so a
     * caller undoing a praise must pass the same pair it praised with. Both values are primitives
     * and are always sent, including 0.
     */
    @GET("/community/api.go?action=cancelPraiseV2")
    Call<BaseModel> cancelPraise(@Query("targetId") long targetId, @Query("targetType") int targetType);

    /**
     * 收藏相关
     */
    @GET("/community/api.go?action=collectV2")
    Call<BaseModel> collect(@Query("targetId") long targetId, @Query("targetType") int targetType);


    /**
     * 获取订阅话题操作
     *
     * @param labelId
     * @param opType
     */
    @GET("/community/api.go?action=updateSubscribeLabel")
    Call<BaseModel> updateSubscribe(@Query("labelId") long labelId, @Query("opType") int opType);

    /**
     * 获取创建订阅话题
     * <p>
     * manualAddSubscribeLabel
     */
    @GET("/community/api.go?action=manualAddSubscribeLabel")
    Call<BaseModel> createSubscribe(@Query("labelName") String labelName);

    /**
     * 获取合并订阅话题
     * <p>
     * addSubscribeLabel
     */
    @GET("/community/api.go?action=addSubscribeLabel")
    Call<BaseModel> mergeSubscribe(@Query("subscribeLabelId") String subscribeLabelId, @Query("subscribeLabelName") String subscribeLabelName, @Query("isMerge") int isMerge);

    /**
     * 新建话题
     * <p>
     * addSubscribeLabel
     */
    @GET("/community/api.go?action=addSubscribeLabel")
    Call<BaseModel> addSubscribeLabel(@Query("subscribeLabelId") long subscribeLabelId, @Query("subscribeLabelName") String subscribeLabelName, @Query("isMerge") int isMerge);


    /**
     * 我的黑名单
     * <p>
     * getBlacklist
     */
    @GET("/community/api.go?action=getBlacklist")
    Call<BlackModel> getBlack(@Query("pgIdx") int pgIdx);

    /**
     * 移除黑名单里面单项
     * <p>
     * removeBlacklist
     */
    @GET("/community/api.go?action=removeBlacklist")
    Call<BaseModel> removeBlack(@Query("blackId") long blackId);


    /**
     * 我的文章
     *
     * @param userId
     * @param createDateMsec
     */
    @GET("/community/api.go?action=queryUserContentList")
    Call<ArticleModel> getArticleList(@Query("userId") long userId, @Query("createDateMsec") String createDateMsec);

    /**
     * 维度列表
     */
    @GET("/community/api.go?action=queryDimensionList")
    Call<DimensionModel> getDimensionList();

    /**
     * 帖子详情
     */
    @GET("/community/api.go?action=queryArticleDetail")
    Call<ArticleDetailModel> getAtticleDetail(@Query("token") String token, @Query("articleId") String articleId);

    /**
     * 删除帖子
     */
    @GET("/community/api.go?action=deleteArticle")
    Call<BaseModel> deleteArticle(@Query("articleId") String articleId, @Query("token") String token);

    /**
     * 首页标签下的帖子列表，start 到 end（含）
     */
    @GET("/community/api.go?action=queryHomeList")
    Call<HomePageModel> getHomeList(@Query("labelId") long labelId, @Query("start") int start, @Query("end") int end,
                                    @Query("userId") String userId);
}

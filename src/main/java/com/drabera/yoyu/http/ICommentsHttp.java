/*
 * Retrofit service for posts and comments: image upload, illegal-word checks, publishing and
 * editing articles, and listing, posting, reading and deleting comments. Three methods share the
 * publishCommentV2 action and differ only in the query values they add. A top-level comment sends
 * contentId, contentType and content. A reply to a comment adds parentId. A reply to a reply also
 * adds replyCustId and replyCommentId. Comment lists page by lastReplyTimeMsec, and
 * getCommentDetailCheck adds replyId to the plain detail query.
 */
package com.drabera.yoyu.http;

import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CommentDetailModelResponse;
import com.drabera.yoyu.http.response.CommentModel;
import com.drabera.yoyu.http.response.CommentsImgModel;
import com.drabera.yoyu.http.response.IllegalWordModel;
import com.drabera.yoyu.http.response.PublishReplayModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Encodings differ by method. In uploadCommentsImg, code travels as a URL query value, while the
 * token is a multipart body part beside the file part. The illegal-word check, publish and modify
 * calls send form fields url-encoded in the body, so long article text stays out of the query
 * string.
 */
public interface ICommentsHttp {

    /***
     * 上传评论的图片
     *
     * @param code
     * @param token 用户身份
     * @param file  传图片
     * @return
     */
    @Multipart
    @POST("/base/api.go?action=uploadImageToCdn")
    Call<CommentsImgModel> uploadCommentsImg(@Query("code") String code, @Part("token") RequestBody token, @Part MultipartBody.Part file);


    /**
     * 查询非法词汇
     *
     * @param token
     * @param title
     * @param articleConent
     * @return
     */
    @FormUrlEncoded
    @POST("/community/api.go?action=queryIllegalWord")
    Call<IllegalWordModel> checkIllegalWord(
            @Field("token") String token,
            @Field("title") String title,
            @Field("articleConent") String articleConent);

    /**
     * Publishes an article as form fields in the body; contentImageList carries the whole image
     * list as one string value, and tagId is sent as a number.
     */
    @FormUrlEncoded
    @POST("/community/api.go?action=publishArticle")
    Call<BaseModel> commintComments(
            @Field("token") String token,
            @Field("title") String title,
            @Field("articleConent") String articleConent,
            @Field("articleType") String articleType,
            @Field("contentImageList") String contentImageList,
            @Field("tagId") long tagId);

    /**
     * Edits an article through modifyArticle; unlike publishing, it takes contentId as a string
     * and sends no tagId.
     */
    @FormUrlEncoded
    @POST("/community/api.go?action=modifyArticle")
    Call<BaseModel> changeComments(
            @Field("token") String token,
            @Field("contentId") String contentId,
            @Field("title") String title,
            @Field("articleConent") String articleConent,
            @Field("articleType") String articleType,
            @Field("contentImageList") String contentImageList);

    /**
     * 获取评论列表
     *
     * @param contentId
     * @param contentType
     * @param lastTime
     * @return
     */
    @GET("/community/api.go?action=queryCommentListV2")
    Call<CommentModel> getCommentList(@Query("contentId") long contentId,
                                      @Query("contentType") int contentType,
                                      @Query("lastReplyTimeMsec") long lastTime);

    /**
     * 发布评论
     *
     * @param contentId
     * @param contentType
     * @param content
     * @return
     */
    @GET("/community/api.go?action=publishCommentV2")
    Call<PublishReplayModel> publishComment(@Query("contentId") long contentId,
                                            @Query("contentType") int contentType,
                                            @Query("content") String content);

    /***
     * 对评论列表 回复
     *
     * @param contentId
     * @param contentType
     * @param content
     * @param parentCommentId
     * @return
     */
    @GET("/community/api.go?action=publishCommentV2")
    Call<PublishReplayModel> publishReplayComment(@Query("contentId") long contentId,
                                                  @Query("contentType") int contentType,
                                                  @Query("content") String content,
                                                  @Query("parentId") long parentCommentId);

    /**
     * 回复评论
     *
     * @param contentId
     * @param contentType
     * @param content
     * @param parentCommentId
     * @param fromCustId
     * @param replyCommentId
     * @return
     */
    @GET("/community/api.go?action=publishCommentV2")
    Call<PublishReplayModel> publishReplay(@Query("contentId") long contentId,
                                           @Query("contentType") int contentType,
                                           @Query("content") String content,
                                           @Query("parentId") long parentCommentId,
                                           @Query("replyCustId") long fromCustId,
                                           @Query("replyCommentId") long replyCommentId);

    /**
     * 查询评论详情
     */
    @GET("/community/api.go?action=queryCommentDetail")
    Call<CommentDetailModelResponse> getCommentDetail(@Query("commentId") long commentId);

    /**
     * 查询评论详情
     */
    @GET("/community/api.go?action=queryCommentDetail")
    Call<CommentDetailModelResponse> getCommentDetailCheck(@Query("commentId") long commentId,@Query("replyId") long replyId);


    /**
     * 删除评论
     *
     * @param commentId
     * @return
     */
    @GET("/community/api.go?action=deleteCommentV2")
    Call<BaseModel> delComment(@Query("commentId") long commentId);

}

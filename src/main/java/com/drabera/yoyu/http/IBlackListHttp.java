/*
 * Retrofit calls that add either a content item or a source to the blacklist; both send the same
 * three ids as query values and differ only in their action.
 */
package com.drabera.yoyu.http;

import com.drabera.yoyu.http.response.BaseModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Each method returns an unexecuted Call whose BaseModel carries the server's reply.
 */
public interface IBlackListHttp {

    /**
     * 内容加入黑名单
     * @param contentId
     * @param sourceId
     * @param contentType
     * @return
     */
    @GET("/community/api.go?action=contentAddBlacklist")
    Call<BaseModel> contentAddBlacklist(@Query("contentId") long contentId,
                                        @Query("sourceId") long sourceId,
                                        @Query("contentType") int contentType);
    /**
     * 资源加入黑名单
     * @param contentId
     * @param sourceId
     * @param contentType
     * @return
     */
    @GET("/community/api.go?action=sourceAddBlacklist")
    Call<BaseModel> sourceAddBlacklist(@Query("contentId") long contentId,
                                        @Query("sourceId") long sourceId,
                                        @Query("contentType") int contentType);
}

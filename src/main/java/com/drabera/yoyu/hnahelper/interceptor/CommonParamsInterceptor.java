/*
 * Adds fixed headers, query parameters and form fields to each outgoing OkHttp request.
 * Configuration goes only through Builder, which fills the maps of one instance. On each intercept
 * the headers are added, the optional callback edits the query map, the query map is appended to
 * the URL, and for URL-encoded POSTs the form map is appended to the body. All requests through
 * the instance share these maps.
 */
package com.drabera.yoyu.hnahelper.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 添加固定参数拦截器（用于统一传入参数）
 */

public class CommonParamsInterceptor implements Interceptor {

    // get参数需要在这里添加
    Map<String, String> queryParams = new HashMap<>();
    // form-post请求参数在这里添加
    Map<String, String> formParams = new HashMap<>();
    // 请求的header设置
    Map<String, String> headerParams = new HashMap<>();
    // 批量添加header头参数
    List<String> headerLines = new ArrayList<>();

    // 参数过滤回调
    ParamsCallback paramsCallback;

    private CommonParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originalRequest = chain.request();
        Request request;

        Request.Builder requestBuilder = originalRequest.newBuilder();
        // Headers are added, not set, so a header the request already carries under the same name
        // is kept and the new value is sent alongside it.
        Headers.Builder headerBuilder = originalRequest.headers().newBuilder();
        if (headerParams.size() > 0) {
            for (Map.Entry<String, String> item : headerParams.entrySet()) {
                headerBuilder.add(item.getKey(), item.getValue());
            }
        }
        if (headerLines.size() > 0) {
            for (String line : headerLines) {
                headerBuilder.add(line);
            }
        }
        requestBuilder.headers(headerBuilder.build());

        if (paramsCallback != null) {
            // The callback runs before the query map is read, so its edits apply to this request
            // and stay in the map for later ones.
            paramsCallback.apply(queryParams);
        }

        if (queryParams.size() > 0) {
            HttpUrl.Builder builder = originalRequest.url().newBuilder();
            // addQueryParams also stores the new URL in requestBuilder, which is what gets sent;
            // the returned request only feeds the form check. addQueryParameter appends, so a name
            // already in the URL gets a second value.
            request = addQueryParams(builder, requestBuilder, queryParams);
        } else {
            request = originalRequest;
        }
        if (formParams.size() > 0 && isFormPost(request)) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> item : formParams.entrySet()) {
                builder.add(item.getKey(), item.getValue());
            }
            // 拦截器设置的表单参数
            FormBody otherBody = builder.build();
            String otherBodyValue = bodyToString(request.body());
            // 添加上面的表单参数
            String formBodyValue = otherBodyValue + (otherBodyValue.length() > 0 ? "&" : "") +
                    bodyToString(otherBody);
            // 设置到请求当中
            RequestBody formBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),
                    formBodyValue);
            requestBuilder.post(formBody);
        }
        return chain.proceed(requestBuilder.build());
    }

    /**
     * 判断是否是form表单请求
     */
    private boolean isFormPost(Request request) {
        boolean isPostPutMethod;
        // Only POST qualifies, and its body must have a content type with subtype
        // x-www-form-urlencoded, such as a FormBody; JSON or multipart bodies are left alone.
        if (request == null || !TextUtils.equals(request.method(), "POST")) {
            isPostPutMethod = false;
        } else {
            RequestBody body = request.body();
            if (body == null) {
                isPostPutMethod = false;
            } else {
                MediaType type = body.contentType();
                if (type == null) {
                    isPostPutMethod = false;
                } else {
                    isPostPutMethod = TextUtils.equals(type.subtype(), "x-www-form-urlencoded");
                }
            }
        }
        return isPostPutMethod;
    }

    private Request addQueryParams(HttpUrl.Builder builder, Request.Builder requestBuilder, Map<String, String> queryParams) {
        if (queryParams.size() > 0) {
            for (Map.Entry<String, String> item : queryParams.entrySet()) {
                builder.addQueryParameter(item.getKey(), item.getValue());
            }
            requestBuilder.url(builder.build());
            return requestBuilder.build();
        } else {
            // Returns null for an empty map; intercept calls it only when the map has entries.
            return null;
        }
    }
    private static String bodyToString(final RequestBody request) {
        String bodyToString;
        try {
            final Buffer buffer = new Buffer();
            if(request!=null) {
                request.writeTo(buffer);
                bodyToString= buffer.readUtf8();
            }
            else {
                // A null body reads as empty, and an IOException yields the literal text did not
                // work, which is then joined into the body like any other text.
                bodyToString="";
            }
        } catch (final IOException e) {
            bodyToString= "did not work";
        }
        return bodyToString;
    }
    /**
     * 参数过滤接口
     */
    public interface ParamsCallback {
        void apply(Map<String, String> commonParams);
    }

    public static class Builder {
        CommonParamsInterceptor interceptor;

        public Builder() {
            interceptor = new CommonParamsInterceptor();
        }


        public Builder addHeader(String name, String value) {
            interceptor.headerParams.put(name, value);
            return this;
        }

        public Builder setParamsCallback(ParamsCallback paramsCallback) {
            interceptor.paramsCallback = paramsCallback;
            return this;
        }

        public Builder addQueryParam(String key, String value) {
            interceptor.queryParams.put(key, value);
            return this;
        }

        /**
         * Returns the very instance the builder has been filling, so later builder calls still
         * change it.
         */
        public CommonParamsInterceptor build() {
            return interceptor;
        }
    }
}

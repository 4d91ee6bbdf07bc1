/*
 * Supplies the app's setup to the SKY framework: the logging choice, the Retrofit adapter, the
 * method and screen interceptors, and the module manager. getRestAdapter builds one OkHttp client
 * whose interceptors run in the order they are added. Common headers and query parameters come
 * first, then the Weibo host rewrite, so the rewrite sees the URL with the parameters already
 * appended. HNAHelper's static getters cast the framework's manager to the HNAModulesManage
 * returned by getModulesManage, so the two must stay paired.
 */
package com.drabera.yoyu.hnahelper;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.interceptor.ActivityInterceptor;
import com.drabera.yoyu.hnahelper.interceptor.BizErrorInterceptor;
import com.drabera.yoyu.hnahelper.interceptor.CommonParamsInterceptor;
import com.drabera.yoyu.hnahelper.interceptor.DisplayNotLoggedStateInterceptor;
import com.drabera.yoyu.hnahelper.interceptor.FragmentInterceptor;
import com.drabera.yoyu.hnahelper.interceptor.HttpErrorInterceptor;
import com.drabera.yoyu.hnahelper.interceptor.LayoutInterceptor;
import com.drabera.yoyu.hnahelper.interceptor.LogggingInterceptor;
import com.drabera.yoyu.hnahelper.modules.crash.CrashReportingTree;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import jc.sky.ISKYBind;
import jc.sky.modules.SKYModulesManage;
import jc.sky.modules.log.L;
import jc.sky.modules.methodProxy.SKYMethods;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HNABind implements ISKYBind {
    @Override
    public boolean isLogOpen() {
        // type is fixed at 1, so CrashReportingTree is planted and, after falling into default,
        // the method returns false; with 0 it would plant DebugTree and return true.
        int type = 1;
        boolean open = true;
        switch (type) {
            case 0:
                L.plant(new L.DebugTree());
                break;
            case 1:
                L.plant(new CrashReportingTree());
                // 无 break，继续执行 default，日志关闭
            default:
                open = false;
                break;
        }
        return open;
    }

    @Override
    public Retrofit getRestAdapter(Retrofit.Builder builder) {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // 设置超时时间,Connecttimeoutms=连接超时 Readtimeoutms=读取超时
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60, TimeUnit.SECONDS);

        // Channel, version, model, brand and device id are read once, when the adapter is built;
        // only token and net_env are recomputed per request by the callback below.
        clientBuilder.addInterceptor(new CommonParamsInterceptor.Builder()
                .addHeader("Accept-Encoding", "identity")
                .addQueryParam("device_type", "1")
                .addQueryParam("deviceTypeOrig", "1")
                .addQueryParam("app_version", APPUtils.getVersionName())
                .addQueryParam("app_type", "1")
                .addQueryParam("channel", HNAHelper.getSessionManage().getChannel())
                .addQueryParam("model", Build.MODEL)
                .addQueryParam("brand", Build.BRAND)
                .addQueryParam("device_id", APPUtils.getDeviceUniqueId())
                .setParamsCallback(new CommonParamsInterceptor.ParamsCallback() {
                    @Override
                    public void apply(Map<String, String> params) {
                        if (StringUtils.isBlank(HNAHelper.getUserManage().getToken())) {
                            params.remove("token");
                        } else {
                            params.put("token", HNAHelper.getUserManage().getToken());
                        }
                        // When netEnvType is 0 the value follows the live connection (Wi-Fi gives
                        // 1, anything else 0); any other netEnvType reports 1.
                        if (HNAHelper.getFileManage().netEnvType == 0) {
                            if (APPUtils.isWifiConnected(HNAHelper.getInstance())) {
                                params.put("net_env", "1");
                            } else {
                                params.put("net_env", "0");
                            }
                        } else {
                            params.put("net_env", "1");
                        }
                    }
                })
                .build());
        // IThirdHttp's Weibo address is absolute: its host is set like the base URL, by a setting.
        final HttpUrl weiboUrl = HttpUrl.parse(System.getProperty("yoyu.weibo.baseUrl", "https://api.weibo.com/"));
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                if ("api.weibo.com".equals(request.url().host())) {
                    request = request.newBuilder().url(request.url().newBuilder().scheme(weiboUrl.scheme())
                            .host(weiboUrl.host()).port(weiboUrl.port()).build()).build();
                }
                return chain.proceed(request);
            }
        });
        // type is fixed at 1, so the client is built without the body-logging interceptor; case 0
        // would add it last, after the rewrite, so it would log the final URL.
        int type = 1;
        switch (type) {
            case 0: {
                // 打印请求日志
                LogggingInterceptor interceptor = new LogggingInterceptor();
                interceptor.setLevel(LogggingInterceptor.Level.BODY);
                clientBuilder.addInterceptor(interceptor);
                builder.client(clientBuilder.build());
                break;
            }
            case 1:
                builder.client(clientBuilder.build());
                break;
            default:
                break;
        }
        // Falls back to the built-in host when yoyu.api.baseUrl is unset; Retrofit requires the
        // base URL to end with a slash.
        builder.baseUrl(System.getProperty("yoyu.api.baseUrl", "http://m.api-host.example/"));
        // 配置GSON工厂
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        return builder.build();
    }

    @Override
    public SKYMethods getMethodInterceptor(SKYMethods.Builder builder) {
        // 设置显示方法拦截器
        builder.setDisplayStartInterceptor(new DisplayNotLoggedStateInterceptor());
        // 添加失败方法拦截器
        builder.addErrorInterceptor(new BizErrorInterceptor()); // 添加业务逻辑拦截器
        builder.addHttpErrorInterceptor(new HttpErrorInterceptor()); // 添加网络异常拦截器
        builder.setActivityInterceptor(new ActivityInterceptor());
        builder.setFragmentInterceptor(new FragmentInterceptor());
        builder.setLayoutInterceptor(new LayoutInterceptor());

        return builder.build();
    }


    /**
     * Returns a new HNAModulesManage on each call.
     */
    @Override
    public SKYModulesManage getModulesManage() {
        return new HNAModulesManage();
    }
}

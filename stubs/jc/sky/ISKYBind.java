// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky;

import jc.sky.modules.SKYModulesManage;
import jc.sky.modules.methodProxy.SKYMethods;

import retrofit2.Retrofit;

/** What the app supplies at start-up: logging, its modules, its Retrofit and its interceptors. */
public interface ISKYBind {
    boolean isLogOpen();

    Retrofit getRestAdapter(Retrofit.Builder builder);

    SKYMethods getMethodInterceptor(SKYMethods.Builder builder);

    SKYModulesManage getModulesManage();
}

// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.core.SKYCore;
import jc.sky.core.SKYIBiz;
import jc.sky.core.SKYICommonBiz;
import jc.sky.core.exception.SKYHttpException;
import jc.sky.display.SKYIDisplay;
import jc.sky.modules.SKYModulesManage;
import jc.sky.modules.file.SKYFileCacheManage;
import jc.sky.modules.log.L;
import jc.sky.modules.methodProxy.SKYMethods;
import jc.sky.modules.screen.SKYScreenManage;
import jc.sky.modules.threadpool.SKYMainLooper;
import jc.sky.modules.threadpool.SKYThreadPoolManage;
import jc.sky.modules.toast.SKYCusomToast;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/** The framework's entry point: start-up and the app-wide accessors. */
public class SKYHelper {
    private static final SKYThreadPoolManage THREAD_POOL = new SKYThreadPoolManage();
    private static final SKYMainLooper MAIN_LOOPER = new SKYMainLooper();
    private static final Map<Class<?>, Object> HTTP = new ConcurrentHashMap<>();
    private static volatile Application application;
    private static volatile boolean logOpen;
    private static volatile SKYModulesManage modulesManage;
    private static volatile Retrofit retrofit;
    private static volatile SKYMethods methods;
    private static volatile SKYScreenManage screenManage = new SKYScreenManage();
    private static volatile SKYFileCacheManage fileCacheManage;

    /**
     * Starts the framework; the Application calls it from onCreate. In this order: asks
     * bind.isLogOpen() once, creates and inits the modules, builds Retrofit and the interceptors,
     * then tracks the activities. A second call (a new Application) starts afresh.
     */
    public static void init(Application app, ISKYBind bind) {
        application = app;
        SKYCore.reset();
        HTTP.clear();
        L.uprootAll();
        methods = null;
        screenManage = new SKYScreenManage();
        fileCacheManage = new SKYFileCacheManage(new File(app.getFilesDir(), "sky_file_cache"));
        logOpen = bind.isLogOpen();
        SKYModulesManage manage = bind.getModulesManage();
        modulesManage = manage;
        manage.init(bind, null);
        retrofit = bind.getRestAdapter(new Retrofit.Builder());
        methods = bind.getMethodInterceptor(new SKYMethods.Builder());
        app.registerActivityLifecycleCallbacks(screenManage);
    }

    public static Application getInstance() {
        return application;
    }

    public static SKYModulesManage getManage() {
        return modulesManage;
    }

    public static boolean isLogOpen() {
        return logOpen;
    }

    /** The interceptors registered at start-up, or null before. */
    public static SKYMethods methods() {
        return methods;
    }

    /** Whether a screen (or service) with this Biz is alive. */
    public static boolean isExist(Class<? extends SKYIBiz> service) {
        return SKYCore.isExist(service);
    }

    /** The Biz of the newest live screen (or service) that has it; with none, one whose calls do nothing. */
    public static <B extends SKYIBiz> B biz(Class<B> service) {
        return SKYCore.biz(service);
    }

    public static <C extends SKYICommonBiz> C common(Class<C> service) {
        return SKYCore.common(service);
    }

    public static <D extends SKYIDisplay> D display(Class<D> service) {
        return SKYCore.display(service);
    }

    public static <I> I interfaces(Class<I> service) {
        return SKYCore.interfaces(service);
    }

    /** The Retrofit service, created once. */
    @SuppressWarnings("unchecked")
    public static <H> H http(Class<H> service) {
        Object http = HTTP.get(service);
        if (http == null) {
            http = retrofit.create(service);
            HTTP.put(service, http);
        }
        return (H) http;
    }

    /** Runs the call here and returns its body; no answer, a non-2xx answer or no body throw. */
    public static <T> T httpBody(Call<T> call) {
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new SKYHttpException(call.request().url() + ": " + e.getMessage(), e);
        }
        if (!response.isSuccessful()) {
            throw new SKYHttpException(call.request().url() + ": HTTP " + response.code() + " " + response.message());
        }
        if (response.body() == null) {
            throw new SKYHttpException(call.request().url() + ": empty body");
        }
        return response.body();
    }

    public static SKYScreenManage screenHelper() {
        return screenManage;
    }

    public static SKYFileCacheManage fileCacheManage() {
        return fileCacheManage;
    }

    public static SKYCusomToast toast() {
        return modulesManage.getToast();
    }

    public static SKYThreadPoolManage threadPoolHelper() {
        return THREAD_POOL;
    }

    public static SKYMainLooper mainLooper() {
        return MAIN_LOOPER;
    }
}

// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core;

import android.os.Bundle;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.SKYHelper;
import jc.sky.core.exception.SKYHttpException;
import jc.sky.display.SKYIDisplay;
import jc.sky.modules.threadpool.SKYMainLooper;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import retrofit2.Call;

/**
 * A screen's business logic; U is the screen's view interface, reached through ui(). Created by
 * the screen from the @Impl of its Biz interface and called through a proxy (SKYCore).
 */
public class SKYBiz<U> {
    Object host;
    Object proxy;
    Class<?> service;
    volatile boolean attached;
    private Class<?> uiType;
    private final Map<Class<?>, Object> uis = new ConcurrentHashMap<>();
    private final Set<Call<?>> calls = Collections.newSetFromMap(new ConcurrentHashMap<Call<?>, Boolean>());

    /** Gets the screen's intent extras or fragment arguments, once its views are bound. */
    protected void initBiz(Bundle extras) {
    }

    /** true: handled here, the registered HTTP error interceptors are not called. */
    public boolean interceptHttpError(SKYHttpException e) {
        return false;
    }

    /** true: handled here, the registered error interceptors are not called. */
    public boolean interceptBizError(Throwable throwable) {
        return false;
    }

    /** Called when the screen is destroyed. */
    public void detach() {
    }

    /**
     * The screen: void calls run on the main thread (posted from other threads) and are dropped
     * once the screen is gone; other calls run at once on the caller's thread.
     */
    @SuppressWarnings("unchecked")
    public U ui() {
        if (uiType == null) {
            uiType = SKYCore.typeArgument(getClass(), SKYBiz.class, 0);
        }
        return uiType == null ? null : (U) ui(uiType);
    }

    /** The screen seen through another of its view interfaces. */
    @SuppressWarnings("unchecked")
    public <X> X ui(Class<X> type) {
        Object ui = uis.get(type);
        if (ui == null) {
            ui = SKYCore.uiProxy(this, type);
            uis.put(type, ui);
        }
        return (X) ui;
    }

    /** This Biz for its own interface, else SKYHelper.biz. */
    @SuppressWarnings("unchecked")
    public <C extends SKYIBiz> C biz(Class<C> service) {
        return service.isInstance(proxy) ? (C) proxy : SKYHelper.biz(service);
    }

    public <D extends SKYIDisplay> D display(Class<D> service) {
        return SKYHelper.display(service);
    }

    public <H> H http(Class<H> service) {
        return SKYHelper.http(service);
    }

    /** SKYHelper.httpBody, cancelled by httpCancel() and when the screen goes. */
    public <T> T httpBody(Call<T> call) {
        calls.add(call);
        try {
            return SKYHelper.httpBody(call);
        } finally {
            calls.remove(call);
        }
    }

    public void httpCancel() {
        for (Call<?> call : calls) {
            call.cancel();
        }
    }

    public <I> I interfaces(Class<I> service) {
        return SKYHelper.interfaces(service);
    }

    /** The screen's list adapter, or null. */
    public SKYRVAdapter adapter() {
        return host instanceof SKYIView ? ((SKYIView) host).adapter() : null;
    }

    public int showState() {
        return host instanceof SKYIView ? ((SKYIView) host).showState() : 0;
    }

    public void showContent() {
        onView(v -> v.showContent());
    }

    public void showEmpty() {
        onView(v -> v.showEmpty());
    }

    public void showBizError() {
        onView(v -> v.showBizError());
    }

    public void showHttpError() {
        onView(v -> v.showHttpError());
    }

    /** Hands the object to the adapter's notify(Object). */
    public void refreshAdapter(Object object) {
        onView(v -> {
            if (v.adapter() != null) {
                v.adapter().notify(object);
            }
        });
    }

    private interface ViewCall {
        void run(SKYIView view);
    }

    private void onView(ViewCall call) {
        SKYMainLooper.run(() -> {
            if (attached && host instanceof SKYIView) {
                call.run((SKYIView) host);
            }
        });
    }
}

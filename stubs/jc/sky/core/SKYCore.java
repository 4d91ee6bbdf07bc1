// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core;

import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.SKYHelper;
import jc.sky.core.exception.SKYHttpException;
import jc.sky.core.plugin.DisplayStartInterceptor;
import jc.sky.core.plugin.SKYErrorInterceptor;
import jc.sky.core.plugin.SKYHttpErrorInterceptor;
import jc.sky.display.SKYDisplay;
import jc.sky.modules.methodProxy.SKYMethods;
import jc.sky.modules.threadpool.SKYMainLooper;

/**
 * The framework's core: creates the @Impl of an interface, keeps the live Biz of each screen, and
 * puts proxies in front of Biz, common Biz, ui() and display objects.
 * <ul>
 * <li>Biz / common: a method marked @Background (jc.sky.modules.methodProxy or sky) runs on the
 * HTTP or WORK pool or the single worker and returns at once; while one call of a method is
 * queued or running, another call of it is dropped unless the method is marked @Repeat(true).
 * Other methods run on the caller's thread. A SKYHttpException goes to the Biz's
 * interceptHttpError and, unless that returns true, to the HTTP error interceptors; any other
 * error to interceptBizError, then the error interceptors.</li>
 * <li>ui(): see SKYBiz.ui().</li>
 * <li>display: each call runs on the main thread (posted from other threads), after the
 * DisplayStartInterceptor, which gets the name of the call's Class argument and its Bundle.</li>
 * </ul>
 */
public final class SKYCore {
    private static final Map<Class<?>, List<SKYBiz<?>>> LIVE = new HashMap<>();
    private static final Map<Class<?>, Object> COMMONS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> INTERFACES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> DISPLAYS = new ConcurrentHashMap<>();

    private SKYCore() {
    }

    public static void reset() {
        synchronized (LIVE) {
            LIVE.clear();
        }
        COMMONS.clear();
        INTERFACES.clear();
        DISPLAYS.clear();
    }

    /** A new Biz of the interface for a screen or service (host), or for none (null). */
    @SuppressWarnings("unchecked")
    public static <B> B createBiz(Class<B> service, Object host) {
        SKYBiz<?> biz = (SKYBiz<?>) newImpl(service, null);
        biz.host = host;
        biz.service = service;
        biz.proxy = proxy(service, new BizHandler(biz, biz, service));
        return (B) biz.proxy;
    }

    /** The host's views are ready: registers the Biz and calls its initBiz(extras). */
    public static void attach(Object bizProxy, Bundle extras) {
        SKYBiz<?> biz = bizOf(bizProxy);
        if (biz == null || biz.attached) {
            return;
        }
        biz.attached = true;
        synchronized (LIVE) {
            List<SKYBiz<?>> list = LIVE.get(biz.service);
            if (list == null) {
                list = new ArrayList<>();
                LIVE.put(biz.service, list);
            }
            list.add(biz);
        }
        biz.initBiz(extras);
    }

    /** The host is gone: unregisters the Biz, cancels its HTTP calls, calls its detach(). */
    public static void detach(Object bizProxy) {
        SKYBiz<?> biz = bizOf(bizProxy);
        if (biz == null || !biz.attached) {
            return;
        }
        biz.attached = false;
        synchronized (LIVE) {
            List<SKYBiz<?>> list = LIVE.get(biz.service);
            if (list != null) {
                list.remove(biz);
            }
        }
        biz.httpCancel();
        biz.detach();
    }

    public static boolean isExist(Class<?> service) {
        synchronized (LIVE) {
            return live(service) != null;
        }
    }

    /** The live Biz of the interface; with none (no screen holds it), one whose calls do nothing. */
    @SuppressWarnings("unchecked")
    public static <B> B biz(Class<B> service) {
        synchronized (LIVE) {
            List<SKYBiz<?>> list = live(service);
            if (list != null) {
                return (B) list.get(list.size() - 1).proxy;
            }
        }
        return (B) proxy(service, (proxy, method, args) -> method.getDeclaringClass() == Object.class
                ? objectMethod(proxy, method, args, service) : defaultValue(method.getReturnType()));
    }

    /** The live Biz of the interface, or else of one that extends it (a screen's subclass's Biz). */
    private static List<SKYBiz<?>> live(Class<?> service) {
        List<SKYBiz<?>> list = LIVE.get(service);
        if (list != null && !list.isEmpty()) {
            return list;
        }
        for (Map.Entry<Class<?>, List<SKYBiz<?>>> e : LIVE.entrySet()) {
            if (service.isAssignableFrom(e.getKey()) && !e.getValue().isEmpty()) {
                return e.getValue();
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <C> C common(Class<C> service) {
        Object common = COMMONS.get(service);
        if (common == null) {
            common = proxy(service, new BizHandler(null, newImpl(service, null), service));
            COMMONS.put(service, common);
        }
        return (C) common;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <I> I interfaces(Class<I> service) {
        Object impl = INTERFACES.get(service);
        if (impl == null) {
            impl = newImpl(service, null);
            INTERFACES.put(service, impl);
        }
        return (I) impl;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <D> D display(Class<D> service) {
        Object display = DISPLAYS.get(service);
        if (display == null) {
            display = proxy(service, new DisplayHandler(service, newImpl(service, SKYDisplay.class)));
            DISPLAYS.put(service, display);
        }
        return (D) display;
    }

    static Object uiProxy(final SKYBiz<?> biz, Class<?> type) {
        return proxy(type, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return objectMethod(proxy, method, args, biz);
            }
            if (method.getReturnType() == void.class) {
                SKYMainLooper.run(() -> {
                    if (biz.attached && biz.host != null) {
                        invokeUnchecked(target(biz.host, method), biz.host, args);
                    }
                });
                return null;
            }
            if (!biz.attached || biz.host == null) {
                return defaultValue(method.getReturnType());
            }
            try {
                return target(biz.host, method).invoke(biz.host, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }

    /** The class given for T by cls (a subclass of base), following generic subclasses. */
    public static Class<?> typeArgument(Class<?> cls, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> known = new HashMap<>();
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) superType;
                TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    while (arg instanceof TypeVariable && known.containsKey(arg)) {
                        arg = known.get(arg);
                    }
                    known.put(vars[i], arg);
                }
            }
        }
        Type type = known.get(base.getTypeParameters()[index]);
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        if (!(type instanceof Class)) {
            return null;
        }
        Class<?> resolved = (Class<?>) type;
        // An app base class's own type argument names a narrower type (AllSearchActivity extends
        // SearchActivity<IAllSearchBiz>, SearchActivity extends SKYActivity<ISearchBiz>): the nearest wins.
        for (Class<?> c = cls; c != null && c != base; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (arg instanceof Class && arg != resolved && resolved.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return resolved;
    }

    private static SKYBiz<?> bizOf(Object bizProxy) {
        if (bizProxy == null || !Proxy.isProxyClass(bizProxy.getClass())) {
            return null;
        }
        InvocationHandler handler = Proxy.getInvocationHandler(bizProxy);
        return handler instanceof BizHandler ? ((BizHandler) handler).biz : null;
    }

    /** A new instance of the @Impl class of the interface (fallback when it has none). */
    private static Object newImpl(Class<?> service, Class<?> fallback) {
        Impl impl = service.getAnnotation(Impl.class);
        if (impl == null && fallback == null) {
            throw new IllegalArgumentException(service.getName() + " has no @Impl");
        }
        try {
            Constructor<?> constructor = (impl != null ? impl.value() : fallback).getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create the @Impl of " + service.getName(), e);
        }
    }

    private static Object proxy(Class<?> service, InvocationHandler handler) {
        return Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler);
    }

    /** The method itself, or the same-named one when the target does not implement its interface. */
    private static Method target(Object target, Method method) {
        try {
            Method m = method.getDeclaringClass().isInstance(target) ? method
                    : target.getClass().getMethod(method.getName(), method.getParameterTypes());
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(target.getClass().getName() + " lacks " + method, e);
        }
    }

    private static void invokeUnchecked(Method method, Object target, Object[] args) {
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object objectMethod(Object proxy, Method method, Object[] args, Object owner) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "proxy of " + owner;
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == char.class) {
            return '\0';
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        } else if (type == double.class) {
            return 0d;
        } else if (type.isPrimitive() && type != void.class) {
            return type == int.class ? 0 : type == short.class ? (Object) (short) 0 : (Object) (byte) 0;
        }
        return null;
    }

    private static Enum<?> backgroundOf(Method method) {
        jc.sky.modules.methodProxy.Background old = method.getAnnotation(jc.sky.modules.methodProxy.Background.class);
        if (old != null) {
            return old.value();
        }
        sky.Background background = method.getAnnotation(sky.Background.class);
        return background != null ? background.value() : null;
    }

    private static boolean repeatOf(Method method) {
        jc.sky.modules.methodProxy.Repeat old = method.getAnnotation(jc.sky.modules.methodProxy.Repeat.class);
        sky.Repeat repeat = method.getAnnotation(sky.Repeat.class);
        return old != null && old.value() || repeat != null && repeat.value();
    }

    /** In front of a Biz (biz set) or a common Biz (biz null). */
    private static final class BizHandler implements InvocationHandler {
        final SKYBiz<?> biz;
        final Object impl;
        final Class<?> service;
        final Set<Method> pending = ConcurrentHashMap.newKeySet();

        BizHandler(SKYBiz<?> biz, Object impl, Class<?> service) {
            this.biz = biz;
            this.impl = impl;
            this.service = service;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                return objectMethod(proxy, method, args, impl);
            }
            Enum<?> type = backgroundOf(method);
            if (type == null) {
                return call(method, args);
            }
            final boolean repeat = repeatOf(method);
            if (!repeat && !pending.add(method)) {
                return defaultValue(method.getReturnType());
            }
            SKYHelper.threadPoolHelper().execute(type, () -> {
                try {
                    call(method, args);
                } finally {
                    if (!repeat) {
                        pending.remove(method);
                    }
                }
            });
            return defaultValue(method.getReturnType());
        }

        private Object call(Method method, Object[] args) {
            try {
                method.setAccessible(true);
                return method.invoke(impl, args);
            } catch (InvocationTargetException e) {
                onError(method, e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return defaultValue(method.getReturnType());
        }

        private void onError(Method method, Throwable error) {
            SKYMethods methods = SKYHelper.methods();
            try {
                if (error instanceof SKYHttpException) {
                    SKYHttpException e = (SKYHttpException) error;
                    if (biz != null && biz.interceptHttpError(e)) {
                        return;
                    }
                    if (methods == null || methods.httpErrorInterceptors().isEmpty()) {
                        Log.w("SKY", service.getName() + "." + method.getName(), e);
                        return;
                    }
                    for (SKYHttpErrorInterceptor interceptor : methods.httpErrorInterceptors()) {
                        interceptor.methodError(service, method, 0, e);
                    }
                } else {
                    if (biz != null && biz.interceptBizError(error)) {
                        return;
                    }
                    if (methods == null || methods.errorInterceptors().isEmpty()) {
                        Log.w("SKY", service.getName() + "." + method.getName(), error);
                        return;
                    }
                    for (SKYErrorInterceptor interceptor : methods.errorInterceptors()) {
                        interceptor.interceptorError(error.getMessage(), service, method, 0, error);
                    }
                }
            } catch (RuntimeException e) {
                Log.e("SKY", "error handling failed for " + service.getName() + "." + method.getName(), e);
            }
        }
    }

    /** In front of a display object. */
    private static final class DisplayHandler implements InvocationHandler {
        final Class<?> service;
        final Object impl;

        DisplayHandler(Class<?> service, Object impl) {
            this.service = service;
            this.impl = impl;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getDeclaringClass() == Object.class) {
                return objectMethod(proxy, method, args, impl);
            }
            String clazzName = null;
            Bundle extraData = null;
            for (Object arg : args == null ? new Object[0] : args) {
                if (arg instanceof Class && clazzName == null) {
                    clazzName = ((Class<?>) arg).getName();
                } else if (arg instanceof Bundle && extraData == null) {
                    extraData = (Bundle) arg;
                }
            }
            final String name = clazzName;
            final Bundle extra = extraData;
            method.setAccessible(true);
            if (method.getReturnType() != void.class) {
                try {
                    return method.invoke(impl, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            SKYMainLooper.run(() -> {
                SKYMethods methods = SKYHelper.methods();
                DisplayStartInterceptor interceptor = methods == null ? null : methods.displayStartInterceptor();
                if (interceptor == null || interceptor.interceptStart(method.getName(), service, method, 0, name, extra)) {
                    invokeUnchecked(method, impl, args);
                }
            });
            return null;
        }
    }
}

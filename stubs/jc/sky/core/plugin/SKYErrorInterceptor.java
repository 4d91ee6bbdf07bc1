// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core.plugin;

import java.lang.reflect.Method;

/** Gets the errors of Biz calls that the Biz did not handle itself. */
public interface SKYErrorInterceptor {
    <T> void interceptorError(String message, Class<T> clazz, Method method, int requestId, Throwable throwable);
}

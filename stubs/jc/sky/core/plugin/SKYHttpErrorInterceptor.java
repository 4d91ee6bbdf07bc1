// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core.plugin;

import java.lang.reflect.Method;

import jc.sky.core.exception.SKYHttpException;

/** Gets the HTTP errors of Biz calls that the Biz did not handle itself. */
public interface SKYHttpErrorInterceptor {
    <T> void methodError(Class<T> clazz, Method method, int requestId, SKYHttpException e);
}

// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core.plugin;

import android.os.Bundle;

import java.lang.reflect.Method;

/** Consulted before every display call; false cancels the call. */
public interface DisplayStartInterceptor {
    <T> boolean interceptStart(String methodName, Class<T> intf, Method method, int methodIndex, String clazzName, Bundle extraData);
}

// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.methodProxy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jc.sky.modules.threadpool.BackgroundType;

/** The Biz method runs off the main thread, on the pool named by value(). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Background {
    BackgroundType value();
}

// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the class that implements the annotated interface; the framework instantiates it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Impl {
    Class<?> value();
}

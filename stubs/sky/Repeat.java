// Stand-in for the jc.sky framework, written from the app's calls.
package sky;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** true: a @Background call runs even while an earlier call of the same method is pending. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Repeat {
    boolean value();
}

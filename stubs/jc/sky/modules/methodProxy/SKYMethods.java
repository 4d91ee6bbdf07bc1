// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.methodProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jc.sky.core.plugin.DisplayStartInterceptor;
import jc.sky.core.plugin.SKYActivityInterceptor;
import jc.sky.core.plugin.SKYErrorInterceptor;
import jc.sky.core.plugin.SKYFragmentInterceptor;
import jc.sky.core.plugin.SKYHttpErrorInterceptor;
import jc.sky.core.plugin.SKYLayoutInterceptor;

/** The interceptors the app registers at start-up (ISKYBind.getMethodInterceptor). */
public class SKYMethods {
    private final DisplayStartInterceptor displayStartInterceptor;
    private final List<SKYErrorInterceptor> errorInterceptors;
    private final List<SKYHttpErrorInterceptor> httpErrorInterceptors;
    private final SKYActivityInterceptor activityInterceptor;
    private final SKYFragmentInterceptor fragmentInterceptor;
    private final SKYLayoutInterceptor layoutInterceptor;

    private SKYMethods(Builder b) {
        displayStartInterceptor = b.displayStartInterceptor;
        errorInterceptors = Collections.unmodifiableList(new ArrayList<>(b.errorInterceptors));
        httpErrorInterceptors = Collections.unmodifiableList(new ArrayList<>(b.httpErrorInterceptors));
        activityInterceptor = b.activityInterceptor;
        fragmentInterceptor = b.fragmentInterceptor;
        layoutInterceptor = b.layoutInterceptor;
    }

    public DisplayStartInterceptor displayStartInterceptor() {
        return displayStartInterceptor;
    }

    public List<SKYErrorInterceptor> errorInterceptors() {
        return errorInterceptors;
    }

    public List<SKYHttpErrorInterceptor> httpErrorInterceptors() {
        return httpErrorInterceptors;
    }

    public SKYActivityInterceptor activityInterceptor() {
        return activityInterceptor;
    }

    public SKYFragmentInterceptor fragmentInterceptor() {
        return fragmentInterceptor;
    }

    public SKYLayoutInterceptor layoutInterceptor() {
        return layoutInterceptor;
    }

    public static class Builder {
        private DisplayStartInterceptor displayStartInterceptor;
        private final List<SKYErrorInterceptor> errorInterceptors = new ArrayList<>();
        private final List<SKYHttpErrorInterceptor> httpErrorInterceptors = new ArrayList<>();
        private SKYActivityInterceptor activityInterceptor;
        private SKYFragmentInterceptor fragmentInterceptor;
        private SKYLayoutInterceptor layoutInterceptor;

        public Builder setDisplayStartInterceptor(DisplayStartInterceptor interceptor) {
            displayStartInterceptor = interceptor;
            return this;
        }

        public Builder addErrorInterceptor(SKYErrorInterceptor interceptor) {
            errorInterceptors.add(interceptor);
            return this;
        }

        public Builder addHttpErrorInterceptor(SKYHttpErrorInterceptor interceptor) {
            httpErrorInterceptors.add(interceptor);
            return this;
        }

        public Builder setActivityInterceptor(SKYActivityInterceptor interceptor) {
            activityInterceptor = interceptor;
            return this;
        }

        public Builder setFragmentInterceptor(SKYFragmentInterceptor interceptor) {
            fragmentInterceptor = interceptor;
            return this;
        }

        public Builder setLayoutInterceptor(SKYLayoutInterceptor interceptor) {
            layoutInterceptor = interceptor;
            return this;
        }

        public SKYMethods build() {
            return new SKYMethods(this);
        }
    }
}

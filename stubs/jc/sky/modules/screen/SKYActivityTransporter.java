// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.screen;

import android.os.Bundle;

/** A queued next step: a target class (an activity, or any class used as a marker) and its extras. */
public class SKYActivityTransporter {
    private final Class<?> clazz;
    private Bundle bundle;

    public SKYActivityTransporter(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Class<?> toClazz() {
        return clazz;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}

// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.contact;

import android.app.Application;

/** The contacts module that SKYModule provides; the app reaches nothing on it. */
public class ContactManage {
    private final Application application;

    public ContactManage(Application application) {
        this.application = application;
    }
}

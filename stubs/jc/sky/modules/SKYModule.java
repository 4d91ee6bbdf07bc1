// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules;

import android.app.Application;

import jc.sky.modules.contact.ContactManage;

/** Provides the framework modules; SKYModule_ProvideContactManageFactory calls it. */
public class SKYModule {
    ContactManage provideContactManage(Application application) {
        return new ContactManage(application);
    }
}

// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core.plugin;

import android.os.Bundle;

import jc.sky.view.SKYFragment;

/** Called by every SKYFragment at each step of its life. */
public interface SKYFragmentInterceptor {
    void onFragmentCreated(SKYFragment fragment, Bundle bundle, Bundle savedInstanceState);

    void buildAfter(SKYFragment fragment);

    void onFragmentStart(SKYFragment fragment);

    void onFragmentResume(SKYFragment fragment);

    void onFragmentPause(SKYFragment fragment);

    void onFragmentStop(SKYFragment fragment);

    void onFragmentDestroy(SKYFragment fragment);
}

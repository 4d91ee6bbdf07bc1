// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.core.plugin;

import android.content.Intent;
import android.os.Bundle;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

/** Called by every SKYActivity at each step of its life; build runs before the activity's own build. */
public interface SKYActivityInterceptor {
    void build(SKYActivity activity, SKYBuilder builder);

    void onCreate(SKYActivity activity, Bundle savedInstanceState, Bundle persistentState);

    void onStart(SKYActivity activity);

    void onPostCreate(SKYActivity activity, Bundle savedInstanceState);

    void onResume(SKYActivity activity);

    void onPostResume(SKYActivity activity);

    void onPause(SKYActivity activity);

    void onStop(SKYActivity activity);

    void onDestroy(SKYActivity activity);

    void onRestart(SKYActivity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}

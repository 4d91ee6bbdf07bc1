// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.display;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.view.View;

import jc.sky.SKYHelper;

/** Starts screens from the current activity (from the Application, in a new task, when there is none). */
public class SKYDisplay implements SKYIDisplay {

    /** The resumed activity, else the top of the stack. */
    public FragmentActivity activity() {
        FragmentActivity running = SKYHelper.screenHelper().getCurrentIsRunningActivity();
        return running != null ? running : SKYHelper.screenHelper().getCurrentActivity();
    }

    @Override
    public void intent(Class<?> clazz) {
        start(clazz, null, null);
    }

    @Override
    public void intent(Class<?> clazz, Bundle bundle) {
        start(clazz, bundle, null);
    }

    @Override
    public void intentAnimation(Class<?> clazz, int enterAnim, int exitAnim) {
        intentAnimation(clazz, enterAnim, exitAnim, null);
    }

    @Override
    public void intentAnimation(Class<?> clazz, int enterAnim, int exitAnim, Bundle bundle) {
        FragmentActivity activity = start(clazz, bundle, null);
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    @Override
    public void intentAnimation(Class<?> clazz, View view, Bundle bundle) {
        start(clazz, bundle, view == null ? null
                : ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    @Override
    public void intentSceneTransitionAnimation(Class<?> clazz, SKYDisplayModel... models) {
        intentSceneTransitionAnimation(clazz, null, models);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void intentSceneTransitionAnimation(Class<?> clazz, Bundle bundle, SKYDisplayModel... models) {
        FragmentActivity activity = activity();
        Bundle options = null;
        if (activity != null && models != null && models.length > 0) {
            Pair<View, String>[] pairs = new Pair[models.length];
            for (int i = 0; i < models.length; i++) {
                pairs[i] = Pair.create(models[i].view(), models[i].transitionName());
            }
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs).toBundle();
        }
        start(clazz, bundle, options);
    }

    private FragmentActivity start(Class<?> clazz, Bundle bundle, Bundle options) {
        FragmentActivity activity = activity();
        Context context = activity != null ? activity : SKYHelper.getInstance();
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ContextCompat.startActivity(context, intent, options);
        return activity;
    }
}

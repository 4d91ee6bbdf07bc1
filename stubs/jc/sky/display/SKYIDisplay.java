// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.display;

import android.os.Bundle;
import android.view.View;

import jc.sky.core.Impl;

/** Starts screens; reached through SKYHelper.display(Class), which runs each call on the main thread. */
@Impl(SKYDisplay.class)
public interface SKYIDisplay {
    void intent(Class<?> clazz);

    void intent(Class<?> clazz, Bundle bundle);

    void intentAnimation(Class<?> clazz, int enterAnim, int exitAnim);

    void intentAnimation(Class<?> clazz, int enterAnim, int exitAnim, Bundle bundle);

    /** Scales the new screen up from the view (a plain start without a view). */
    void intentAnimation(Class<?> clazz, View view, Bundle bundle);

    void intentSceneTransitionAnimation(Class<?> clazz, SKYDisplayModel... models);

    /** The models' views are shared elements, matched by their transition names. */
    void intentSceneTransitionAnimation(Class<?> clazz, Bundle bundle, SKYDisplayModel... models);
}

// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.display;

import android.view.View;

/** A shared element of a scene transition: the view and its transition name. */
public class SKYDisplayModel {
    private final View view;
    private final String transitionName;

    public SKYDisplayModel(View view, String transitionName) {
        this.view = view;
        this.transitionName = transitionName;
    }

    public View view() {
        return view;
    }

    public String transitionName() {
        return transitionName;
    }
}

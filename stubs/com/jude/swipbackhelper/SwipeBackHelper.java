// Stand-in for SwipeBackHelper (com.jude.swipbackhelper): gives each activity a page that can be swiped
// to the right to finish it. The pages are kept in the order their activities were created.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SwipeBackHelper {

    private static final List<SwipeBackPage> pages = new ArrayList<>();

    public static void onCreate(Activity activity) {
        prune();
        if (find(activity) == null) {
            pages.add(new SwipeBackPage(activity));
        }
    }

    /** Puts the page's swipe layer around the activity's content; the content view must be set. */
    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page != null) {
            page.attach(activity);
        }
    }

    /**
     * An activity never passed to onCreate gives null in this stub, where the library throws
     * instead.
     */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        return find(activity);
    }

    static SwipeBackPage previousPage(SwipeBackPage page) {
        prune();
        int index = pages.indexOf(page);
        return index > 0 ? pages.get(index - 1) : null;
    }

    private static SwipeBackPage find(Activity activity) {
        for (SwipeBackPage page : pages) {
            if (page.activity() == activity) {
                return page;
            }
        }
        return null;
    }

    private static void prune() {
        for (Iterator<SwipeBackPage> it = pages.iterator(); it.hasNext(); ) {
            Activity activity = it.next().activity();
            if (activity == null || activity.isDestroyed()) {
                it.remove();
            }
        }
    }
}

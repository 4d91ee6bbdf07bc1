// Stand-in for JazzyListView (com.twotoasters.jazzylistview): an entrance effect for list items. initView
// puts the item in its start state; setupAnimation sets where the animator takes it. scrollDirection is
// 1 for an item coming in at the bottom, -1 at the top.
package com.twotoasters.jazzylistview;

import android.view.View;
import android.view.ViewPropertyAnimator;

public interface JazzyEffect {

    void initView(View item, int position, int scrollDirection);

    void setupAnimation(View item, int position, int scrollDirection, ViewPropertyAnimator animator);
}

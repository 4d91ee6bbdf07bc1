/*
 * Decides whether a pull may start a refresh: only when the content cannot scroll further toward
 * its top. Subclasses supply onRefreshBegin.
 */
package com.drabera.yoyu.hnahelper.modules.pulldown;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.drabera.yoyu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class HNAHandler implements PtrHandler  {

    /**
     * Returns true when the view can still scroll up. Below API 14 it reads list positions or
     * scrollY; otherwise it calls canScrollVertically(-1). For a FrameLayout it asks the child
     * with id recyclerView, which must be a RecyclerView or the cast throws.
     */
    public static boolean canChildScrollUp(View view) {

        if (android.os.Build.VERSION.SDK_INT < 14) {

            if (view instanceof AbsListView) {

                final AbsListView            absListView = (AbsListView) view;

                // An empty list is at the top. Otherwise the list can scroll up if a later item is
                // first or if the first child's top sits above the top padding.
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0).getTop() < absListView.getPaddingTop());

            } else {

                return view.getScrollY() > 0;
            }
        } else {

            if (view instanceof FrameLayout) {

                View canScrollVertically=view.findViewById(R.id.recyclerView);

                return canScrollVertically==null?view.canScrollVertically(-1):((RecyclerView)canScrollVertically).canScrollVertically(-1);

            } else
                return view.canScrollVertically(-1);
        }
    }

    public static boolean canDoRefresh(PtrFrameLayout frame, View content, View header) {

        // Frame and header are not consulted. Refresh is allowed exactly when the content is
        // already at its top.
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

        return canDoRefresh(frame, content, header);
    }
}

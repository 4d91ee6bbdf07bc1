// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jc.sky.view.adapter.recycleview.SKYRVAdapter;
import jc.sky.view.common.SKYFooterListener;

/**
 * What a screen's build() asks for, then the views made from it (create()): the layout, an
 * optional toolbar layout above it, the loading / empty / error layouts swapped with the content
 * (inside layoutStateId when set, else in place of the whole layout), the recycler view with its
 * layout manager and adapter, load more at the bottom, and swipe refresh.
 */
public class SKYBuilder {
    public static final int STATE_CONTENT = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_BIZ_ERROR = 4;
    public static final int STATE_HTTP_ERROR = 5;
    private static final int LINEAR = 1;
    private static final int GRID = 2;
    private static final int STAGGERED = 3;

    int layoutId;
    boolean toolbarIsOpen;
    int toolbarLayoutId;
    int toolbarId;
    int layoutStateId;
    private final int[] stateLayouts = new int[6];
    int layoutBackground;
    boolean tintIs;
    int tintColor;
    Boolean tintFitsSystem;
    boolean swipBackIsOpen;
    int recyclerviewId;
    SKYRVAdapter recyclerviewAdapter;
    private RecyclerView.LayoutManager givenManager;
    private int managerType;
    private int orientation;
    private int spanCount;
    private boolean reverseLayout;
    private RecyclerView.ItemDecoration decoration;
    private RecyclerView.ItemAnimator animator;
    private SKYFooterListener footerListener;
    private int swipRefreshId;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private int[] colorResIds;

    Toolbar toolbar;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout swipRefesh;
    int state = STATE_CONTENT;
    private ViewGroup stateContainer;
    private final View[] stateViews = new View[6];
    private final List<View> content = new ArrayList<>();
    private final List<Integer> contentVisibility = new ArrayList<>();

    public SKYBuilder layoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public SKYBuilder toolbarIsOpen(boolean open) {
        toolbarIsOpen = open;
        return this;
    }

    public SKYBuilder toolbarLayoutId(int layoutId) {
        toolbarLayoutId = layoutId;
        return this;
    }

    public SKYBuilder toolbarId(int id) {
        toolbarId = id;
        return this;
    }

    public SKYBuilder layoutStateId(int id) {
        layoutStateId = id;
        return this;
    }

    public SKYBuilder layoutLoadingId(int layoutId) {
        stateLayouts[STATE_LOADING] = layoutId;
        return this;
    }

    public SKYBuilder layoutEmptyId(int layoutId) {
        stateLayouts[STATE_EMPTY] = layoutId;
        return this;
    }

    public SKYBuilder layoutBizErrorId(int layoutId) {
        stateLayouts[STATE_BIZ_ERROR] = layoutId;
        return this;
    }

    public SKYBuilder layoutHttpErrorId(int layoutId) {
        stateLayouts[STATE_HTTP_ERROR] = layoutId;
        return this;
    }

    public SKYBuilder layoutBackground(int colorRes) {
        layoutBackground = colorRes;
        return this;
    }

    public SKYBuilder tintIs(boolean tint) {
        tintIs = tint;
        return this;
    }

    public SKYBuilder tintColor(int colorRes) {
        tintColor = colorRes;
        return this;
    }

    public SKYBuilder tintFitsSystem(boolean fits) {
        tintFitsSystem = fits;
        return this;
    }

    public SKYBuilder swipBackIsOpen(boolean open) {
        swipBackIsOpen = open;
        return this;
    }

    public SKYBuilder recyclerviewId(int id) {
        recyclerviewId = id;
        return this;
    }

    public SKYBuilder recyclerviewAdapter(SKYRVAdapter adapter) {
        recyclerviewAdapter = adapter;
        return this;
    }

    public SKYBuilder recyclerviewLinearLayoutManager(int orientation, RecyclerView.ItemDecoration decoration, RecyclerView.ItemAnimator animator) {
        return recyclerviewLinearLayoutManager(orientation, decoration, animator, false);
    }

    public SKYBuilder recyclerviewLinearLayoutManager(int orientation, RecyclerView.ItemDecoration decoration, RecyclerView.ItemAnimator animator, boolean reverseLayout) {
        return manager(LINEAR, orientation, 1, decoration, animator, reverseLayout);
    }

    public SKYBuilder recyclerviewGridLayoutManager(int orientation, int spanCount, RecyclerView.ItemDecoration decoration, RecyclerView.ItemAnimator animator) {
        return manager(GRID, orientation, spanCount, decoration, animator, false);
    }

    public SKYBuilder recyclerviewStaggeredGridyoutManager(int orientation, int spanCount, RecyclerView.ItemDecoration decoration, RecyclerView.ItemAnimator animator, boolean reverseLayout) {
        return manager(STAGGERED, orientation, spanCount, decoration, animator, reverseLayout);
    }

    public SKYBuilder recyclerviewLinearManager(LinearLayoutManager manager) {
        givenManager = manager;
        return this;
    }

    public SKYBuilder recyclerviewGridManager(GridLayoutManager manager) {
        givenManager = manager;
        return this;
    }

    /** The listener is told when the list is scrolled to its last item. */
    public SKYBuilder recyclerviewLoadingMore(SKYFooterListener listener) {
        footerListener = listener;
        return this;
    }

    /** A SKYRefreshListener is also told when the list is scrolled to its last item. */
    public SKYBuilder recyclerviewSwipRefreshId(int id, SwipeRefreshLayout.OnRefreshListener listener) {
        swipRefreshId = id;
        refreshListener = listener;
        return this;
    }

    public SKYBuilder recyclerviewColorResIds(int... colorResIds) {
        this.colorResIds = colorResIds;
        return this;
    }

    private SKYBuilder manager(int type, int orientation, int spanCount, RecyclerView.ItemDecoration decoration,
                               RecyclerView.ItemAnimator animator, boolean reverseLayout) {
        managerType = type;
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.decoration = decoration;
        this.animator = animator;
        this.reverseLayout = reverseLayout;
        return this;
    }

    /**
     * Makes the views; parent only lends its layout params. With swipe back on, an activity's
     * views are wrapped so that a drag from the left edge finishes it.
     */
    View create(Context context, LayoutInflater inflater, ViewGroup parent, Activity swipeBack) {
        if (layoutId == 0) {
            return null;
        }
        View layout = inflater.inflate(layoutId, parent, false);
        boolean states = stateLayouts[STATE_LOADING] != 0 || stateLayouts[STATE_EMPTY] != 0
                || stateLayouts[STATE_BIZ_ERROR] != 0 || stateLayouts[STATE_HTTP_ERROR] != 0;
        View root = layout;
        if (states && layoutStateId == 0) {
            FrameLayout body = new FrameLayout(context);
            body.addView(layout);
            stateContainer = body;
            root = body;
        }
        View bar = null;
        if (toolbarIsOpen && toolbarLayoutId != 0) {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            bar = inflater.inflate(toolbarLayoutId, column, false);
            column.addView(bar);
            column.addView(root, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            root = column;
        }
        if (swipeBack != null && swipBackIsOpen) {
            root = new SKYSwipeBackLayout(swipeBack, root);
        }
        if (root != layout) {
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (layoutBackground != 0) {
            root.setBackgroundColor(ContextCompat.getColor(context, layoutBackground));
        }
        if (tintFitsSystem != null) {
            root.setFitsSystemWindows(tintFitsSystem);
        }
        toolbar = toolbarId != 0 ? (Toolbar) root.findViewById(toolbarId) : findToolbar(bar);
        if (states) {
            createStates(inflater, layoutStateId != 0 ? (ViewGroup) root.findViewById(layoutStateId) : stateContainer);
        }
        if (swipRefreshId != 0) {
            swipRefesh = (SwipeRefreshLayout) root.findViewById(swipRefreshId);
            swipRefesh.setOnRefreshListener(refreshListener);
            if (colorResIds != null && colorResIds.length > 0) {
                swipRefesh.setColorSchemeResources(colorResIds);
            }
        }
        if (recyclerviewId != 0) {
            recyclerView = (RecyclerView) root.findViewById(recyclerviewId);
            createRecycler(context);
        }
        return root;
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar toolbar = findToolbar(((ViewGroup) view).getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }

    /** The state layouts go into the container, hidden; its own children are the content. */
    private void createStates(LayoutInflater inflater, ViewGroup container) {
        stateContainer = container;
        for (int i = 0; i < container.getChildCount(); i++) {
            content.add(container.getChildAt(i));
        }
        for (int s = STATE_LOADING; s <= STATE_HTTP_ERROR; s++) {
            if (stateLayouts[s] != 0) {
                View view = inflater.inflate(stateLayouts[s], container, false);
                view.setVisibility(View.GONE);
                container.addView(view);
                stateViews[s] = view;
            }
        }
    }

    private void createRecycler(Context context) {
        final int type = managerType;
        if (givenManager != null) {
            layoutManager = givenManager;
        } else if (type == GRID) {
            final GridLayoutManager grid = new GridLayoutManager(context, spanCount, orientation, reverseLayout);
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return SKYRVAdapter.isPlaceholderType(recyclerView.getAdapter().getItemViewType(position)) ? grid.getSpanCount() : 1;
                }
            });
            layoutManager = grid;
        } else if (type == STAGGERED) {
            StaggeredGridLayoutManager staggered = new StaggeredGridLayoutManager(spanCount, orientation);
            staggered.setReverseLayout(reverseLayout);
            layoutManager = staggered;
        } else {
            layoutManager = new LinearLayoutManager(context, type == LINEAR ? orientation : LinearLayoutManager.VERTICAL, reverseLayout);
        }
        recyclerView.setLayoutManager(layoutManager);
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        if (animator != null) {
            recyclerView.setItemAnimator(animator);
        }
        if (recyclerviewAdapter != null) {
            recyclerView.setAdapter(recyclerviewAdapter);
        }
        final SKYFooterListener footer = footerListener != null ? footerListener
                : refreshListener instanceof SKYFooterListener ? (SKYFooterListener) refreshListener : null;
        if (footer != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private boolean told;

                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    if (!atLastItem(view)) {
                        told = false;
                    } else if (!told && (dx != 0 || dy != 0)) {
                        told = true;
                        // The footer row is the adapters' own (a null item), so the answer changes nothing here.
                        footer.onScrolledToBottom();
                    }
                }
            });
        }
    }

    private static boolean atLastItem(RecyclerView view) {
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        int last;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        } else {
            return !view.canScrollVertically(1) && !view.canScrollHorizontally(1);
        }
        return last == adapter.getItemCount() - 1;
    }

    /** Shows one state layout in place of the content, or the content (also for a state without a layout). */
    void showState(int newState) {
        if (stateContainer == null || newState < STATE_LOADING || newState > STATE_HTTP_ERROR || stateViews[newState] == null) {
            newState = STATE_CONTENT;
        }
        if (stateContainer != null) {
            if (state == STATE_CONTENT && newState != STATE_CONTENT) {
                contentVisibility.clear();
                for (View view : content) {
                    contentVisibility.add(view.getVisibility());
                    view.setVisibility(View.GONE);
                }
            } else if (state != STATE_CONTENT && newState == STATE_CONTENT) {
                for (int i = 0; i < content.size(); i++) {
                    content.get(i).setVisibility(contentVisibility.get(i));
                }
            }
            for (int s = STATE_LOADING; s <= STATE_HTTP_ERROR; s++) {
                if (stateViews[s] != null) {
                    stateViews[s].setVisibility(s == newState ? View.VISIBLE : View.GONE);
                }
            }
        }
        state = newState;
    }
}

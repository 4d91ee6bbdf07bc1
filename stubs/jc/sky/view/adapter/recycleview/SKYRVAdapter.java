// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view.adapter.recycleview;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jc.sky.SKYHelper;
import jc.sky.core.SKYIBiz;
import jc.sky.display.SKYIDisplay;
import jc.sky.modules.threadpool.SKYMainLooper;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYDialogFragment;
import jc.sky.view.SKYFragment;

/**
 * A list of items shown by holders. A null item is a placeholder row: at position 0 of a list
 * with more than one row it is the top row (newTopHolder), anywhere else the footer
 * (newLoadMoreHolder, which by default is an empty row). Other rows get their type from
 * getCustomViewType and their holder from newViewHolder. The list is null until setItems.
 */
public abstract class SKYRVAdapter<T, V extends SKYHolder> extends RecyclerView.Adapter<V> {
    private static final int TYPE_TOP = -10001;
    private static final int TYPE_LOAD_MORE = -10002;
    private final SKYActivity<?> activity;
    private final SKYFragment<?> fragment;
    private final SKYDialogFragment<?> dialogFragment;
    private List<T> items;
    private int state;
    private final Map<RecyclerView.AdapterDataObserver, RecyclerView.AdapterDataObserver> observers = new HashMap<>();

    public SKYRVAdapter(SKYActivity activity) {
        this(activity, null, null);
    }

    public SKYRVAdapter(SKYFragment fragment) {
        this(null, fragment, null);
    }

    public SKYRVAdapter(SKYDialogFragment dialogFragment) {
        this(null, null, dialogFragment);
    }

    private SKYRVAdapter(SKYActivity<?> activity, SKYFragment<?> fragment, SKYDialogFragment<?> dialogFragment) {
        this.activity = activity;
        this.fragment = fragment;
        this.dialogFragment = dialogFragment;
    }

    public static boolean isPlaceholderType(int viewType) {
        return viewType == TYPE_TOP || viewType == TYPE_LOAD_MORE;
    }

    public abstract SKYHolder newViewHolder(ViewGroup parent, int viewType);

    /**
     * A Biz's background methods notify the list as well (adapter().notifyItemChanged): each
     * notification reaches the list on the main thread, at once when made there.
     */
    @Override
    public void registerAdapterDataObserver(final RecyclerView.AdapterDataObserver list) {
        RecyclerView.AdapterDataObserver onMain = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                SKYMainLooper.run(list::onChanged);
            }

            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                SKYMainLooper.run(() -> list.onItemRangeChanged(start, count, payload));
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                SKYMainLooper.run(() -> list.onItemRangeInserted(start, count));
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                SKYMainLooper.run(() -> list.onItemRangeRemoved(start, count));
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                SKYMainLooper.run(() -> list.onItemRangeMoved(from, to, count));
            }
        };
        observers.put(list, onMain);
        super.registerAdapterDataObserver(onMain);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver list) {
        RecyclerView.AdapterDataObserver onMain = observers.remove(list);
        super.unregisterAdapterDataObserver(onMain != null ? onMain : list);
    }

    public SKYHolder newTopHolder(ViewGroup parent, int viewType) {
        return emptyRow(parent);
    }

    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        return emptyRow(parent);
    }

    private static SKYHolder emptyRow(ViewGroup parent) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        return new SKYHolder<Object>(view) {
            @Override
            public void bindData(Object item, int position) {
            }
        };
    }

    /** The type of a row that holds an item. */
    public int getCustomViewType(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) == null) {
            return position == 0 && getItemCount() > 1 ? TYPE_TOP : TYPE_LOAD_MORE;
        }
        return getCustomViewType(position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            return (V) newTopHolder(parent, viewType);
        } else if (viewType == TYPE_LOAD_MORE) {
            return (V) newLoadMoreHolder(parent, viewType);
        }
        return (V) newViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(V holder, int position) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof StaggeredGridLayoutManager.LayoutParams && isPlaceholderType(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
        holder.bindData(getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** The item, or null outside the list. */
    public T getItem(int position) {
        return items == null || position < 0 || position >= items.size() ? null : items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void add(T item) {
        list().add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void add(int position, T item) {
        list().add(position, item);
        notifyItemInserted(position);
    }

    public void addList(int position, List<T> list) {
        list().addAll(position, list);
        notifyItemRangeInserted(position, list.size());
    }

    public void delete(int position) {
        list().remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    public void clear() {
        list().clear();
        notifyDataSetChanged();
    }

    private List<T> list() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    /** The footer row's state, kept for the app's footer holders. */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /** What a Biz hands over with refreshAdapter(Object); the app's adapters act on it. */
    public void notify(Object object) {
    }

    /** The activity given, else the one of the fragment or dialog given. */
    public SKYActivity<?> activity() {
        if (activity != null) {
            return activity;
        }
        FragmentActivity host = fragment != null ? fragment.getActivity() : dialogFragment != null ? dialogFragment.getActivity() : null;
        return host instanceof SKYActivity ? (SKYActivity<?>) host : null;
    }

    public SKYFragment<?> fragment() {
        return fragment;
    }

    public SKYDialogFragment<?> dialogFragment() {
        return dialogFragment;
    }

    /** The Biz of the screen this adapter was made for, when it has that interface, else SKYHelper.biz. */
    @SuppressWarnings("unchecked")
    public <C extends SKYIBiz> C biz(Class<C> service) {
        Object own = fragment != null ? fragment.biz() : dialogFragment != null ? dialogFragment.biz() : activity != null ? activity.biz() : null;
        return service.isInstance(own) ? (C) own : SKYHelper.biz(service);
    }

    /** Static, so that raw adapters get the display's own type too. */
    public static <D extends SKYIDisplay> D display(Class<D> service) {
        return SKYHelper.display(service);
    }
}

// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view.adapter.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * A row; its @BindView fields are bound in the constructor. It declares none of the adapter's
 * item calls, so the rows that are inner classes of an adapter reach the adapter's.
 */
public abstract class SKYHolder<T> extends RecyclerView.ViewHolder {
    private SKYRVAdapter adapter;

    public SKYHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** The item at the position; null for the top and footer rows. */
    public abstract void bindData(T item, int position);

    public SKYRVAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SKYRVAdapter adapter) {
        this.adapter = adapter;
    }
}

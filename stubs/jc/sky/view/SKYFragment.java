// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import jc.sky.SKYHelper;
import jc.sky.core.SKYCore;
import jc.sky.core.SKYIBiz;
import jc.sky.core.SKYIView;
import jc.sky.core.plugin.SKYFragmentInterceptor;
import jc.sky.core.plugin.SKYLayoutInterceptor;
import jc.sky.display.SKYIDisplay;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * A screen part. onCreate creates the Biz; onCreateView makes the views from build() and binds
 * them; onViewCreated calls buildAfter and the interceptor's buildAfter; onActivityCreated gives
 * the Biz initBiz(arguments) (once), calls the interceptor's onFragmentCreated and
 * initData(arguments). The host activity's back key reaches onKeyBack() first.
 */
public abstract class SKYFragment<B extends SKYIBiz> extends Fragment implements SKYIView {
    private SKYBuilder builder = new SKYBuilder();
    private B biz;

    protected abstract SKYBuilder build(SKYBuilder builder);

    /** Gets the arguments. */
    protected abstract void initData(Bundle bundle);

    private static SKYFragmentInterceptor interceptor() {
        return SKYHelper.methods() == null ? null : SKYHelper.methods().fragmentInterceptor();
    }

    /** The app's layout-state hooks, told of each state after it shows. */
    private static SKYLayoutInterceptor layoutInterceptor() {
        return SKYHelper.methods() == null ? null : SKYHelper.methods().layoutInterceptor();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> bizClass = SKYCore.typeArgument(getClass(), SKYFragment.class, 0);
        biz = bizClass == null ? null : (B) SKYCore.createBiz(bizClass, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        builder = build(new SKYBuilder());
        View view = builder.create(getActivity(), inflater, container, null);
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buildAfter(view);
        if (interceptor() != null) {
            interceptor().buildAfter(this);
        }
    }

    /** Called once the views are made and bound. */
    protected void buildAfter(View view) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SKYCore.attach(biz, getArguments());
        if (interceptor() != null) {
            interceptor().onFragmentCreated(this, getArguments(), savedInstanceState);
        }
        initData(getArguments());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (interceptor() != null) {
            interceptor().onFragmentStart(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (interceptor() != null) {
            interceptor().onFragmentResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (interceptor() != null) {
            interceptor().onFragmentPause(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (interceptor() != null) {
            interceptor().onFragmentStop(this);
        }
    }

    @Override
    public void onDestroy() {
        if (interceptor() != null) {
            interceptor().onFragmentDestroy(this);
        }
        SKYCore.detach(biz);
        detach();
        super.onDestroy();
    }

    /** Called when the fragment is destroyed, after its Biz is detached. */
    protected void detach() {
    }

    /** true: the back key is used up here; false lets the activity handle it. */
    public boolean onKeyBack() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T extends B> T biz() {
        return (T) biz;
    }

    @SuppressWarnings("unchecked")
    public <C extends SKYIBiz> C biz(Class<C> service) {
        return service.isInstance(biz) ? (C) biz : SKYHelper.biz(service);
    }

    public <D extends SKYIDisplay> D display(Class<D> service) {
        return SKYHelper.display(service);
    }

    public RecyclerView recyclerView() {
        return builder.recyclerView;
    }

    @Override
    public SKYRVAdapter adapter() {
        return builder.recyclerviewAdapter;
    }

    public SKYRVAdapter recyclerAdapter() {
        return builder.recyclerviewAdapter;
    }

    public RecyclerView.LayoutManager layoutManager() {
        return builder.layoutManager;
    }

    public RecyclerView.LayoutManager recyclerLayoutManager() {
        return builder.layoutManager;
    }

    public SwipeRefreshLayout swipRefesh() {
        return builder.swipRefesh;
    }

    @Override
    public void showContent() {
        builder.showState(SKYBuilder.STATE_CONTENT);
        if (layoutInterceptor() != null) {
            layoutInterceptor().showContent(this);
        }
    }

    @Override
    public void showLoading() {
        builder.showState(SKYBuilder.STATE_LOADING);
        if (layoutInterceptor() != null) {
            layoutInterceptor().showLoading(this);
        }
    }

    @Override
    public void showEmpty() {
        builder.showState(SKYBuilder.STATE_EMPTY);
        if (layoutInterceptor() != null) {
            layoutInterceptor().showEmpty(this);
        }
    }

    @Override
    public void showBizError() {
        builder.showState(SKYBuilder.STATE_BIZ_ERROR);
        if (layoutInterceptor() != null) {
            layoutInterceptor().showBizError(this);
        }
    }

    @Override
    public void showHttpError() {
        builder.showState(SKYBuilder.STATE_HTTP_ERROR);
        if (layoutInterceptor() != null) {
            layoutInterceptor().showHttpError(this);
        }
    }

    @Override
    public int showState() {
        return builder.state;
    }
}

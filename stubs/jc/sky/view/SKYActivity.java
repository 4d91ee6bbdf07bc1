// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import jc.sky.SKYHelper;
import jc.sky.core.SKYCore;
import jc.sky.core.SKYIBiz;
import jc.sky.core.SKYIView;
import jc.sky.core.plugin.SKYActivityInterceptor;
import jc.sky.core.plugin.SKYLayoutInterceptor;
import jc.sky.display.SKYIDisplay;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * A screen. onCreate: the activity interceptor's build, then build(); the Biz (the @Impl of B) is
 * created; the views are made from the builder and bound with ButterKnife; the Biz gets
 * initBiz(extras); the interceptor's onCreate; initData(extras). onDestroy detaches the Biz.
 */
public abstract class SKYActivity<B extends SKYIBiz> extends AppCompatActivity implements SKYIView {
    private SKYBuilder builder;
    private B biz;
    private SKYTintManager tintManager;

    protected abstract SKYBuilder build(SKYBuilder builder);

    /** Gets the intent extras. */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SKYActivityInterceptor interceptor = interceptor();
        builder = new SKYBuilder();
        if (interceptor != null) {
            interceptor.build(this, builder);
        }
        builder = build(builder);
        Class<?> bizClass = SKYCore.typeArgument(getClass(), SKYActivity.class, 0);
        biz = bizClass == null ? null : (B) SKYCore.createBiz(bizClass, this);
        View view = builder.create(this, getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content), this);
        if (view != null) {
            setContentView(view);
        }
        tintManager = new SKYTintManager(this);
        if (builder.tintIs && builder.tintColor != 0) {
            tintManager.setStatusBarTintColor(ContextCompat.getColor(this, builder.tintColor));
        }
        ButterKnife.bind(this);
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        SKYCore.attach(biz, extras);
        if (interceptor != null) {
            interceptor.onCreate(this, savedInstanceState, null);
        }
        initData(extras);
    }

    private static SKYActivityInterceptor interceptor() {
        return SKYHelper.methods() == null ? null : SKYHelper.methods().activityInterceptor();
    }

    /** The app's layout-state hooks, told of each state after it shows. */
    private static SKYLayoutInterceptor layoutInterceptor() {
        return SKYHelper.methods() == null ? null : SKYHelper.methods().layoutInterceptor();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (interceptor() != null) {
            interceptor().onStart(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (interceptor() != null) {
            interceptor().onRestart(this);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (interceptor() != null) {
            interceptor().onPostCreate(this, savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (interceptor() != null) {
            interceptor().onResume(this);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (interceptor() != null) {
            interceptor().onPostResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (interceptor() != null) {
            interceptor().onPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (interceptor() != null) {
            interceptor().onStop(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (interceptor() != null) {
            interceptor().onDestroy(this);
        }
        SKYCore.detach(biz);
        detach();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (interceptor() != null) {
            interceptor().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (interceptor() != null) {
            interceptor().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** Back goes first to the shown fragments' onKeyBack, then to this screen's. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && (fragmentsKeyBack(getSupportFragmentManager()) || onKeyBack())) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    static boolean fragmentsKeyBack(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.isVisible() && fragment.getUserVisibleHint()
                    && (fragmentsKeyBack(fragment.getChildFragmentManager())
                    || fragment instanceof SKYFragment && ((SKYFragment<?>) fragment).onKeyBack())) {
                return true;
            }
        }
        return false;
    }

    /** Back: finishes the screen. */
    public boolean onKeyBack() {
        finish();
        return true;
    }

    /** Called when the screen is destroyed, after its Biz is detached. */
    protected void detach() {
    }

    @SuppressWarnings("unchecked")
    public <T extends B> T biz() {
        return (T) biz;
    }

    /** This screen's Biz for its own interface, else SKYHelper.biz. */
    @SuppressWarnings("unchecked")
    public <C extends SKYIBiz> C biz(Class<C> service) {
        return service.isInstance(biz) ? (C) biz : SKYHelper.biz(service);
    }

    public <D extends SKYIDisplay> D display(Class<D> service) {
        return SKYHelper.display(service);
    }

    /** Records this screen as the one toLanding() returns to. */
    public void setLanding() {
        SKYHelper.screenHelper().setAsLanding(this);
    }

    public SKYTintManager tintManager() {
        return tintManager;
    }

    public Toolbar toolbar() {
        return builder.toolbar;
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

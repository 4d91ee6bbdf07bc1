// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;

import jc.sky.SKYHelper;
import jc.sky.core.SKYCore;
import jc.sky.core.SKYIBiz;
import jc.sky.core.SKYIView;
import jc.sky.display.SKYIDisplay;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * A dialog screen, styled by getSKYStyle(); cancelable (back and outside touch) only when
 * isCancel(); the back key reaches onKeyBack() first (true uses it up). Its views, Biz and
 * initData(arguments) work as in SKYFragment. Both show methods tag it with its class name.
 */
public abstract class SKYDialogFragment<B extends SKYIBiz> extends DialogFragment implements SKYIView {
    private SKYBuilder builder = new SKYBuilder();
    private B biz;

    protected abstract SKYBuilder build(SKYBuilder builder);

    /** Gets the arguments. */
    protected abstract void initData(Bundle bundle);

    protected abstract int getSKYStyle();

    protected boolean isCancel() {
        return false;
    }

    /** The window spans the screen's width. */
    protected boolean isFullWidth() {
        return false;
    }

    /** The window fills the screen. */
    protected boolean isFull() {
        return false;
    }

    public boolean onKeyBack() {
        return false;
    }

    /** Called when the dialog is destroyed, after its Biz is detached. */
    protected void detach() {
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    public void showAllowingStateLoss(FragmentManager manager) {
        manager.beginTransaction().add(this, getClass().getName()).commitAllowingStateLoss();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getSKYStyle());
        Class<?> bizClass = SKYCore.typeArgument(getClass(), SKYDialogFragment.class, 0);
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(isCancel());
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isCancel());
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onKeyBack();
                }
            });
            if (dialog.getWindow() != null && (isFull() || isFullWidth())) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        isFull() ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        SKYCore.attach(biz, getArguments());
        initData(getArguments());
    }

    @Override
    public void onDestroy() {
        SKYCore.detach(biz);
        detach();
        super.onDestroy();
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

    @Override
    public void showContent() {
        builder.showState(SKYBuilder.STATE_CONTENT);
    }

    @Override
    public void showLoading() {
        builder.showState(SKYBuilder.STATE_LOADING);
    }

    @Override
    public void showEmpty() {
        builder.showState(SKYBuilder.STATE_EMPTY);
    }

    @Override
    public void showBizError() {
        builder.showState(SKYBuilder.STATE_BIZ_ERROR);
    }

    @Override
    public void showHttpError() {
        builder.showState(SKYBuilder.STATE_HTTP_ERROR);
    }

    @Override
    public int showState() {
        return builder.state;
    }
}

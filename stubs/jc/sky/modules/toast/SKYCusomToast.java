// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import jc.sky.SKYHelper;
import jc.sky.modules.threadpool.SKYMainLooper;

/** A toast with the app's own layout; show() may be called from any thread. */
public abstract class SKYCusomToast {
    public abstract int layoutId();

    public abstract void init(View customView, String value);

    public void show(int resId) {
        show(SKYHelper.getInstance().getString(resId));
    }

    public void show(final String text) {
        SKYMainLooper.run(new Runnable() {
            @Override
            public void run() {
                Context context = SKYHelper.getInstance();
                View view = LayoutInflater.from(context).inflate(layoutId(), null);
                init(view, text);
                Toast toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
}

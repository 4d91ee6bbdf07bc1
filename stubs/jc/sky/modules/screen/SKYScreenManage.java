// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.screen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import jc.sky.SKYHelper;
import jc.sky.modules.threadpool.SKYMainLooper;
import jc.sky.modules.threadpool.SKYThreadPoolManage;
import jc.sky.view.SKYActivity;

/**
 * The stack of live activities (SKYHelper.screenHelper()), fed by the Application's lifecycle
 * callbacks; also the landing screen and the queued next step of a flow such as login.
 */
public class SKYScreenManage implements Application.ActivityLifecycleCallbacks {
    private final List<FragmentActivity> stack = new ArrayList<>();
    private FragmentActivity running;
    private Activity landing;
    private volatile SKYActivityTransporter nextStep;

    /** The top of the stack. */
    public synchronized FragmentActivity getCurrentActivity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /** The resumed activity, or null while none is resumed. */
    public synchronized FragmentActivity getCurrentIsRunningActivity() {
        return running;
    }

    /** The newest live instance of the class, or null. */
    public synchronized Activity getActivityOf(Class<?> clazz) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (clazz.isInstance(stack.get(i))) {
                return stack.get(i);
            }
        }
        return null;
    }

    public void finishAll() {
        finish(snapshot());
    }

    /** Finishes every live instance of exactly this class. */
    public void finishInstance(Class<?> clazz) {
        List<Activity> list = new ArrayList<>();
        for (FragmentActivity activity : snapshot()) {
            if (activity.getClass() == clazz) {
                list.add(activity);
            }
        }
        finish(list);
    }

    /** The screen that toLanding() returns to. */
    public synchronized void setAsLanding(SKYActivity activity) {
        landing = activity;
    }

    /** Finishes every activity above the landing screen. */
    public void toLanding() {
        List<Activity> above = new ArrayList<>();
        synchronized (this) {
            int index = stack.indexOf(landing);
            if (index < 0) {
                return;
            }
            above.addAll(stack.subList(index + 1, stack.size()));
        }
        finish(above);
    }

    public void setNextStep(SKYActivityTransporter step) {
        nextStep = step;
    }

    public SKYActivityTransporter getNextStep() {
        return nextStep;
    }

    /**
     * Takes the queued step (used up at once, so a caller's setNextStep(null) after this call
     * does not lose it) and runs it posted on the main thread, after the caller's own work (from a
     * @Background worker, posted once that call has returned, after what it posted): the
     * callback first; unless it answers true (the flow ends there), the step then queued (the
     * callback may replace it) is started as an activity with its bundle as extras.
     */
    public void moveForward(final IScreenCallBack callBack, boolean unused) {
        final SKYActivityTransporter taken = nextStep;
        nextStep = null;
        if (taken == null) {
            return;
        }
        SKYThreadPoolManage.afterCurrentCall(() -> SKYMainLooper.post(new Runnable() {
            @Override
            public void run() {
                SKYActivityTransporter step = taken;
                if (callBack != null && callBack.CallBack(step)) {
                    return;
                }
                if (nextStep != null) {
                    step = nextStep;
                    nextStep = null;
                }
                if (Activity.class.isAssignableFrom(step.toClazz())) {
                    Context context = getCurrentActivity() != null ? getCurrentActivity() : SKYHelper.getInstance();
                    Intent intent = new Intent(context, step.toClazz());
                    if (step.getBundle() != null) {
                        intent.putExtras(step.getBundle());
                    }
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }
        }));
    }

    private synchronized List<FragmentActivity> snapshot() {
        return new ArrayList<>(stack);
    }

    private static void finish(final List<? extends Activity> activities) {
        SKYMainLooper.run(new Runnable() {
            @Override
            public void run() {
                for (Activity activity : activities) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof FragmentActivity) {
            stack.add((FragmentActivity) activity);
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        if (activity instanceof FragmentActivity) {
            running = (FragmentActivity) activity;
        }
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        if (running == activity) {
            running = null;
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
        if (running == activity) {
            running = null;
        }
        if (landing == activity) {
            landing = null;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

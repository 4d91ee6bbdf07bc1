// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.threadpool;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs work on the main thread: posted to the main looper (SKYHelper.mainLooper()). */
public class SKYMainLooper implements Executor {
    @Override
    public void execute(Runnable command) {
        post(command);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }

    /** At once when already on the main thread, else posted. */
    public static void run(Runnable command) {
        if (isMainThread()) {
            command.run();
        } else {
            post(command);
        }
    }
}

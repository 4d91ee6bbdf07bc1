// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.log;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Logging facade: every message goes to each planted tree. */
public final class L {
    private static final List<Tree> FOREST = new CopyOnWriteArrayList<>();
    private static final ThreadLocal<String> NEXT_TAG = new ThreadLocal<>();

    private L() {
    }

    public static void plant(Tree tree) {
        FOREST.add(tree);
    }

    /** Removes every tree; start-up calls it before the app plants its own. */
    public static void uprootAll() {
        FOREST.clear();
    }

    /** The tag of the next message logged on this thread. */
    public static void tag(String tag) {
        NEXT_TAG.set(tag);
    }

    public static void i(String message) {
        log(Log.INFO, null, message);
    }

    public static void e(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    private static void log(int priority, String tag, String message) {
        if (tag == null) {
            tag = NEXT_TAG.get();
        }
        NEXT_TAG.remove();
        for (Tree tree : FOREST) {
            tree.log(priority, tag == null ? "SKY" : tag, message, null);
        }
    }

    public abstract static class Tree {
        protected abstract void log(int priority, String tag, String message, Throwable t);
    }

    /** Writes to logcat. */
    public static class DebugTree extends Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            Log.println(priority, tag, t == null ? String.valueOf(message) : message + '\n' + Log.getStackTraceString(t));
        }
    }
}

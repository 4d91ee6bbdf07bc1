// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.modules.threadpool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** The HTTP and WORK pools and the single worker behind @Background (SKYHelper.threadPoolHelper()). */
public class SKYThreadPoolManage {
    private final ExecutorService http = Executors.newFixedThreadPool(5, daemon("sky-http"));
    private final ExecutorService work = Executors.newFixedThreadPool(3, daemon("sky-work"));
    private final ExecutorService singleWork = Executors.newSingleThreadExecutor(daemon("sky-single"));
    private static final ThreadLocal<List<Runnable>> afterCall = new ThreadLocal<>();
    private int pending;

    public ExecutorService getWorkExecutorService() {
        return work;
    }

    /** Runs a @Background call on the pool named by the type's constant (HTTP, WORK or SINGLEWORK). */
    public void execute(Enum<?> type, final Runnable task) {
        ExecutorService pool = "HTTP".equals(type.name()) ? http : "SINGLEWORK".equals(type.name()) ? singleWork : work;
        synchronized (this) {
            pending++;
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                afterCall.set(new ArrayList<Runnable>());
                try {
                    task.run();
                } finally {
                    for (Runnable command : afterCall.get()) {
                        command.run();
                    }
                    afterCall.remove();
                    synchronized (SKYThreadPoolManage.this) {
                        pending--;
                        SKYThreadPoolManage.this.notifyAll();
                    }
                }
            }
        });
    }

    /** On a @Background worker: runs the command once the current call has returned; elsewhere at once. */
    public static void afterCurrentCall(Runnable command) {
        List<Runnable> list = afterCall.get();
        if (list != null) {
            list.add(command);
        } else {
            command.run();
        }
    }

    /** For tests: waits until no @Background call is queued or running; false on timeout. */
    public synchronized boolean awaitIdle(long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (pending > 0) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    private static ThreadFactory daemon(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}

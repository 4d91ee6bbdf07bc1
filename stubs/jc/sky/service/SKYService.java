// Stand-in for the jc.sky framework, written from the app's calls.
package jc.sky.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import jc.sky.core.SKYCore;
import jc.sky.core.SKYIBiz;

/** A service with a Biz (the @Impl of B, alive while the service is); each start calls running(). */
public abstract class SKYService<B extends SKYIBiz> extends Service {
    private B biz;

    protected abstract void initData();

    /** The intent is null when the system restarts the service. */
    protected abstract void running(Intent intent, int flags, int startId);

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        super.onCreate();
        Class<?> bizClass = SKYCore.typeArgument(getClass(), SKYService.class, 0);
        biz = bizClass == null ? null : (B) SKYCore.createBiz(bizClass, this);
        SKYCore.attach(biz, null);
        initData();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        running(intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        SKYCore.detach(biz);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public <T extends B> T biz() {
        return (T) biz;
    }
}

// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient). No location service is on
// this host: once started, the client answers each listener on the main thread with a fix that has
// no position (type TypeCriteriaException).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public synchronized void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public synchronized void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<BDLocationListener> current;
                synchronized (LocationClient.this) {
                    if (!started) {
                        return;
                    }
                    current = new ArrayList<>(listeners);
                }
                for (BDLocationListener listener : current) {
                    listener.onReceiveLocation(new BDLocation());
                }
            }
        });
    }

    public synchronized void stop() {
        started = false;
    }

    public synchronized boolean isStarted() {
        return started;
    }
}

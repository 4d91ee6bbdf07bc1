/*
 * Relays player state changes to listeners through a Handler. Subclasses post a (playWhenReady,
 * playbackState) pair with dispatchMessage, and the callback later passes it to every listener on
 * the handler's looper thread. release drops any messages still queued.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.video.core;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import java.util.ArrayList;

public abstract class BaseVideoController {

    @NonNull
    final VideoRecyclerView recyclerView;
    @NonNull
    final PlayableHolder host;
    // Messages carry the playback state as "what" and playWhenReady as "obj".
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // With no listeners the message is reported as unhandled and nothing else runs.
            if (listeners == null || listeners.isEmpty()) {
                return false;
            }
            // obj is always the boxed Boolean set by dispatchMessage, so the unboxing here does
            // not depend on the state.
            final boolean playWhenReady = (boolean) msg.obj;
            switch (msg.what) {
                // Fires onPlayerStart on each listener whatever playWhenReady is.
                case 2:

                    for (PlayableHolder.VideoStateListener listener : listeners) {
                        listener.onPlayerStart();
                    }
                    break;
                // The same state splits by playWhenReady: a dispatch of (true, 3) calls
                // onPlayStarted, and (false, 3) calls onPlayPaused.
                case 3:

                    for (PlayableHolder.VideoStateListener listener : listeners) {
                        if (playWhenReady) {
                            listener.onPlayStarted();
                        } else {
                            listener.onPlayPaused();
                        }
                    }
                    break;
                // Reports this controller's list and holder to every listener.
                case 4:
                    for (PlayableHolder.VideoStateListener listener : listeners) {
                        listener.onHolderBound(recyclerView, host);
                    }
                    break;
                // Any other state is left unhandled.
                default:
                    return false;
            }

            return true;
        }
    });
    /**
     * May be null or empty; the callback checks both before each dispatch.
     */
    ArrayList<PlayableHolder.VideoStateListener> listeners;

    public BaseVideoController(@NonNull VideoRecyclerView recyclerView, @NonNull PlayableHolder host) {
        this.recyclerView = recyclerView;
        this.host = host;
    }


    @NonNull
    public VideoRecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected final void dispatchMessage(boolean playWhenReady, int playbackState) {
        handler.obtainMessage(playbackState, playWhenReady).sendToTarget();
    }

    public void release() {
        // A null token clears every pending message, so no listener call arrives after release.
        handler.removeCallbacksAndMessages(null);
    }
}

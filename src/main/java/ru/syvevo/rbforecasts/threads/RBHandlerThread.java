/*
 * Runs a background Android HandlerThread that callers post Runnables to, and can also hold a
 * UI-thread Handler. Every constructor marks the thread daemon. The two- and three-argument
 * constructors start it and build its Handler when their flag is true. Otherwise start() and then
 * prepareHandler() must run before any task is posted. cancelAllHandlers drops pending work on
 * both handlers.
 */
package ru.syvevo.rbforecasts.threads;

import android.os.Handler;
import android.os.HandlerThread;

public class RBHandlerThread extends HandlerThread {

    /**
     * Bound to this thread's looper; null until prepareHandler runs.
     */
    private Handler handler;
    private Handler uiHandler;
    private Runnable task;

    public RBHandlerThread(String name) {
        super(name);
        setDaemon(true);
    }

    /**
     * isDaemon only decides whether the thread starts and gets its handler right away; daemon
     * status is always set.
     */
    public RBHandlerThread(String name, boolean isDaemon, Handler uiHandler) {
        super(name);
        setDaemon(true);
        this.uiHandler = uiHandler;
        if (isDaemon) {
            start();
            prepareHandler();
        }
    }

    public RBHandlerThread(String name, boolean isDaemon) {
        super(name);
        setDaemon(true);
        if (isDaemon) {
            start();
            prepareHandler();
        }
    }

    public void postTask(Runnable task) {
        this.task = task;
        handler.post(task);
    }

    public void postTaskDelayed(Runnable task, long delayMillis) {
        this.task = task;
        handler.postDelayed(task, delayMillis);
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
    }

    public void prepareHandler() {
        // getLooper returns null until the thread has started, so start() must be called first.
        handler = new Handler(getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public void cancelAllHandlers() {
        if (handler != null) {
            // A null token removes every pending callback and message.
            handler.removeCallbacksAndMessages(null);
        }
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }
}

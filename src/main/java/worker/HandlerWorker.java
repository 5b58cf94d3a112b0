package worker;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * A background thread with a message queue: messages sent with the send methods are handled, in
 * order, on that thread by {@link #handleTask(Message)}.
 */
public abstract class HandlerWorker {

    private final Handler handler;

    /** Starts the worker thread, named {@code name}. */
    protected HandlerWorker(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        handler = new Handler(thread.getLooper(), this::handleTask);
    }

    /** Handles one message on the worker thread; true when it was handled. */
    public abstract boolean handleTask(Message msg);

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /** The worker thread's handler (a receiver registered with it runs on that thread). */
    protected final Handler getHandler() {
        return handler;
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    /** Drops every message still waiting in the queue. */
    public final void removeAllMessages() {
        handler.removeCallbacksAndMessages(null);
    }
}

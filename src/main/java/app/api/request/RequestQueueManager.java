package app.api.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import d.a.b.o;

import java.util.HashMap;

/**
 * Holds a single request queue, created lazily by ApiRequest.send under lock.
 */
public final class RequestQueueManager {
    public static RequestQueueManager instance;
    public static Context mCtx;
    public static final LockHolder lock = new LockHolder();
    public Context context;
    public o queue;

    public RequestQueueManager(Context context) {
        this.context = context;
        // mCtx is static, so the most recent constructor's context is the one used to build a
        // queue.
        mCtx = context;
        queue = getRequestQueue();
        new LruCache<>(20);
        new HashMap<>();
        new HashMap<>();
        new Handler(Looper.getMainLooper());
    }

    /**
     * @return The Volley Request queue, created and started on first use.
     */
    public final o getRequestQueue() {
        // Not synchronized itself. Creation is serialized only by callers holding lock, as
        // ApiRequest.send does.
        if (queue == null) {
            Context ctx = mCtx;
            // The application context is used so the queue does not hold on to an activity.
            Context applicationContext = ctx.getApplicationContext();
            d.a.b.v.b_2 network = new d.a.b.v.b_2(new d.a.b.v.j_2());
            Context applicationContext1 = applicationContext.getApplicationContext();
            d.a.b.v.o cacheDirectory = new d.a.b.v.o(applicationContext1);
            o newQueue = new o(new d.a.b.v.g_2(cacheDirectory), network);
            // stop any running dispatchers before starting new ones
            d.a.b.c_2 cacheDispatcher = newQueue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.p = true;
                cacheDispatcher.interrupt();
            }
            d.a.b.i_2[] networkDispatchers = newQueue.h;
            int index = 0;
            for (d.a.b.i_2 dispatcher : networkDispatchers) {
                if (dispatcher != null) {
                    dispatcher.o = true;
                    dispatcher.interrupt();
                }
            }
            (newQueue.i = new d.a.b.c_2(newQueue.c, newQueue.d, newQueue.e, newQueue.g)).start();
            // index is still 0 because the stop loop never advances it. One dispatcher is started
            // for each slot of newQueue.h.
            for (; index < newQueue.h.length; index++) {
                d.a.b.i_2 dispatcher = new d.a.b.i_2(newQueue.d, newQueue.f, newQueue.e, newQueue.g);
                newQueue.h[index] = dispatcher;
                dispatcher.start();
            }
            queue = newQueue;
        }
        return queue;
    }
}

/*
 * Process-wide holder of one Volley RequestQueue. getInstance creates it lazily under a lock. The
 * queue is built from the application context, which outlives any activity passed in.
 */
package app.api.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

public final class RequestQueueManager {
    public static RequestQueueManager instance;
    public static Context mCtx;
    public static final LockHolder lock = new LockHolder();
    public Context context;
    public RequestQueue queue;

    public RequestQueueManager(Context context) {
        this.context = context;
        mCtx = context;
        queue = getRequestQueue();
        new LruCache<>(20);
        new HashMap<>();
        new HashMap<>();
        new Handler(Looper.getMainLooper());
    }

    public static RequestQueueManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Only the first context is used; later calls return the existing manager whatever
                // context they pass.
                instance = new RequestQueueManager(context);
            }
            return instance;
        }
    }

    /**
     * @return The Volley Request queue, created and started on first use.
     */
    public final RequestQueue getRequestQueue() {
        if (queue == null) {
            // mCtx is static and set by the constructor, so this branch relies on a manager
            // already having been built.
            queue = Volley.newRequestQueue(mCtx.getApplicationContext());
        }
        return queue;
    }
}

package app.fragments.handlers;

import android.text.Editable;

import com.dravirel.module.fragments.SearchFragment;
import com.dravirel.module.fragments.SearchFragment$search$1$1;

import java.lang.ref.WeakReference;
import java.util.TimerTask;
import java.util.concurrent.Future;

import org.jetbrains.anko.AsyncKt$doAsync$1;

import app.core.ResponseCallback;

/**
 * Timer task that starts a search for the typed text unless the fragment is being removed.
 */
public final class SearchDebounceTask extends TimerTask {
    public final SearchFragment fragment;
    public final Editable editable;
    public final ResponseCallback callback;

    public SearchDebounceTask(SearchFragment fragment, Editable editable, ResponseCallback callback) {
      super();
        this.fragment = fragment;
        this.editable = editable;
        this.callback = callback;

    }


    @Override
    public void run() {

        final SearchFragment owner = fragment;
        // Once the fragment is being removed, no new search starts and any pending one is left as
        // it is.
        if (!owner.mRemoving) {
            Future<?> previous = owner.searchFuture;
            if (previous != null) {
                // The earlier search is cancelled, with interruption, before the new one is
                // submitted.
                previous.cancel(true);
            }
            SearchFragment target = fragment;

            // Runs the search on the background executor, replacing any pending one
            SearchFragment$search$1$1 task = new SearchFragment$search$1$1(this.editable, target, this.callback);
            // The async context holds this task only through a weak reference.
            j.a.a.a context = new j.a.a.a<>(new WeakReference<>(this));
            AsyncKt$doAsync$1 wrapped = new AsyncKt$doAsync$1(task, context, j.a.a.c_2.a);
            Future result = j.a.a.d_2.a.submit(new j.a.a.b_2(wrapped));

            // The future is kept so the next run can cancel it.
            target.searchFuture = result;

        }

    }

}

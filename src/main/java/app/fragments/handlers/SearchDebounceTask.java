/*
 * Timer task that starts a product search for the typed text when it fires. If the fragment is not
 * being removed, it cancels the future left by the previous search and runs a ProductSearchAction
 * through Anko's doAsync with the fragment as receiver. It stores the new future on the fragment
 * so that the next run can cancel it in turn.
 */
package app.fragments.handlers;

import android.text.Editable;

import com.dravirel.module.fragments.ProductSearchAction;
import com.dravirel.module.fragments.SearchFragment;

import java.util.TimerTask;
import java.util.concurrent.Future;

import org.jetbrains.anko.AsyncKt;

import app.core.ResponseCallback;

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
        // A fragment that is being removed starts no new search, and its last future is left as it
        // is.
        if (!owner.isRemoving()) {
            Future<?> previous = owner.searchFuture;
            if (previous != null) {
                // Passing true allows a search that is already running to be interrupted, not only
                // one still waiting.
                previous.cancel(true);
            }
            SearchFragment target = fragment;

            // Runs the search on the background executor, replacing any pending one
            ProductSearchAction task = new ProductSearchAction(this.editable, target, this.callback);
            Future result = AsyncKt.doAsync(target, null, task);

            target.searchFuture = result;

        }

    }

}

/*
 * Handles the end of the push-token fetch. A successful, non-null token is saved to preferences
 * and, when it differs from the one in AppState, replaces it there. After that the activity opens
 * NavMainActivity and finishes in every case.
 */
package app.merchant.base.listeners;

import android.app.Activity;
import android.content.Intent;

import com.dravirel.module.activities.NavMainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.adapter.PrefsStore;
import app.core.AppState;

/**
 * Receives the push token fetched by the splash activity, stores it, then leaves the splash for
 * NavMainActivity whether or not a token came.
 */
public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final Activity activity;

    public TokenCompleteListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            String token = task.getResult();
            // Both singletons are created on demand here, so this works even if nothing has
            // created them yet.
            if (PrefsStore.instance == null) {
                PrefsStore.instance = new PrefsStore();
            }
            PrefsStore.instance.put(this.activity, "pushToken", token);
            if (AppState.instance == null) {
                AppState.instance = new AppState();
            }
            AppState appState = AppState.instance;
            // A new token has to be registered again, so the next refresh re-runs the
            // credibility check.
            if (!token.equals(appState.pushToken)) {
                appState.pushToken = token;
                appState.isRefreshing = true;
                appState.credibilityChecked = false;
            }
        }
        // This also runs when the fetch failed or gave no token, so a missing token doesn't keep
        // the user on this screen.
        this.activity.startActivity(new Intent(this.activity, NavMainActivity.class));
        // finish takes this activity off the back stack, so Back from NavMainActivity doesn't
        // return to it.
        this.activity.finish();
    }
}

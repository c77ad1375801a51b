/*
 * Turns a failed reply's body into an ApiResult on a background thread. Then, on the main thread,
 * it dismisses the loader and chooses how to report the result. A set callback gets every parsed
 * result. Without one, a described result whose code is not INTERNAL_SERVER_ERROR opens an error
 * dialog, and anything else shows a retry toast.
 */
package app.api.request;

import android.os.AsyncTask;

import app.core.AppState;
import app.util.AppUtils;
import com.android.volley.NetworkResponse;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public final class ParseTask extends AsyncTask<NetworkResponse, String, ApiResult> {
    public final boolean showLoader;
    public final ResultCallback callback;

    public ParseTask(boolean showLoader, ResultCallback callback) {
        this.showLoader = showLoader;
        this.callback = callback;
    }

    @Override
    public ApiResult doInBackground(NetworkResponse... params) {
        // Only the first argument is read. ErrorHandler passes null when no reply arrived; reading
        // data then throws, which is caught below.
        NetworkResponse response = params[0];
        ApiResult result = null;
        try {
            result = new Gson().fromJson(new String(response.data, StandardCharsets.UTF_8), ApiResult.class);
        } catch (Exception e) {
            // an unreadable response leaves the result null
        }
        return result;
    }

    @Override
    public void onPostExecute(ApiResult result) {
        if (this.showLoader) {
            AppUtils.dismissPendingDialog();
        }
        // Reached for a missing reply or a body Gson could not read.
        if (result == null) {
            if (AppState.instance == null) {
                AppState.instance = new AppState();
            }
            AppState config = AppState.instance;
            AppUtils.showToast(config.getCommonStrings().getPleaseTryAgain());
        } else {
            ResultCallback callback = this.callback;
            if (callback != null) {
                callback.onResult(result);
            } else if (!"INTERNAL_SERVER_ERROR".equals(result.code) && result.description != null) {
                if (AppState.instance == null) {
                    AppState.instance = new AppState();
                }
                AppState config = AppState.instance;
                String ooops = config.getCommonStrings().getOoops();
                AppUtils.showErrorDialog(ooops, result.description);
            } else {
                if (AppState.instance == null) {
                    AppState.instance = new AppState();
                }
                AppState config = AppState.instance;
                AppUtils.showToast(config.getCommonStrings().getPleaseTryAgain());
            }
        }
    }
}

/*
 * Builds and sends one JSON API call. Callers chain setUri, setResponseListener and optionally
 * showLoading, then call send with a Volley method code. send joins the base host with url, may
 * show a shared progress dialog, adds the bearer token and language headers, and queues a
 * JsonRequest. The request object itself is handed to ResponseHandler and ErrorHandler, which read
 * showLoading, callback and responseListener when the reply arrives, so these fields must be set
 * before send.
 */
package app.api.request;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.core.AppState;
import app.popup.BaseDialog;
import app.popup.ProgressDialog;
import app.util.AppUtils;
import app.util.DialogTasks;
import com.android.volley.Response;

import java.lang.reflect.Type;
import java.util.HashMap;

public final class ApiRequest<T> {
    public static final AppState config;
    public Object requestBody;
    public String url;
    public Type responseType;
    public Response.Listener<T> responseListener;
    public boolean showLoading;
    public ResultCallback callback;
    public boolean useAlternateHost;
    /**
     * Default loading text; showLoading(String) replaces it. config is already set by the static
     * block before any instance exists.
     */
    public String loadingMessage = ApiRequest.config.getCommonStrings().getLoading();

    static {
        // Reuses the shared AppState, creating it if none exists yet, so config is never null once
        // the class is loaded.
        if (AppState.instance == null) {
            AppState.instance = new AppState();
        }
        AppState instance = AppState.instance;
        config = instance;
    }

    public ApiRequest() {
    }

    // Add a request to the queue.
    public final void send(int method) {
        AppState config = ApiRequest.config;
        Context context = config.context;
        // The base URL is AppUtils.apiBaseUrl, or AppUtils.translationsUrl when useAlternateHost is
        // set. It is prefixed to url unchanged.
        String baseUrl = AppUtils.getApiBaseUrl();
        if (useAlternateHost) {
            baseUrl = AppUtils.getTranslationsUrl();
        }
        // With no url nothing is queued: the user only sees a toast, and neither handler nor the
        // callback runs.
        if (this.url == null) {
            AppUtils.showToast(config.getCommonStrings().getMakeSureToSetUri());
            return;
        }
        if (showLoading) {
            String message = loadingMessage;
            Activity activity = AppUtils.getAppState().activity;
            if (activity != null && !activity.isFinishing()) {
                // One progress dialog is shared through AppUtils.pendingDialog and reused across
                // requests.
                if (AppUtils.pendingDialog == null) {
                    AppUtils.pendingDialog = new ProgressDialog(activity);
                }
                BaseDialog pendingDialog = AppUtils.pendingDialog;
                // a dialog shown for another activity is replaced
                if (!activity.equals(pendingDialog.activity)) {
                    BaseDialog oldDialog = AppUtils.pendingDialog;
                    oldDialog.dismiss();
                    AppUtils.pendingDialog = new ProgressDialog(activity);
                }
                BaseDialog dialog = AppUtils.pendingDialog;
                dialog.setMessage(message);
                BaseDialog shownDialog = AppUtils.pendingDialog;
                // Showing is posted to the main looper, so send may run on any thread; a dialog
                // that is already visible only gets the new message.
                if (!shownDialog.isShowing()) {
                    Looper mainLooper = Looper.getMainLooper();
                    new Handler(mainLooper).post(DialogTasks.showDialog);
                }
            }
        }
        Log.d("URL", baseUrl + this.url);
        Type type = this.responseType;
        String fullUrl = baseUrl + this.url;
        Object body = this.requestBody;
        ResponseHandler responseHandler = new ResponseHandler(this);
        ErrorHandler errorHandler = new ErrorHandler(this);
        HashMap<String, String> headers = new HashMap<>();
        // Every request carries the current token and the language code.
        headers.put("Authorization", "Bearer " + config.token);
        headers.put("local", AppUtils.getLanguageCode());
        JsonRequest jsonRequest = new JsonRequest(method, type, fullUrl, body, responseHandler, errorHandler, headers);
        // Same 120 seconds the JsonRequest constructor already sets: 120000 ms and no retries.
        jsonRequest.setTimeoutSeconds(120);
        // The manager is created once under the shared lock, so concurrent sends share one queue.
        // register the request with the queue and hand it to the cache or network dispatchers
        RequestQueueManager.getInstance(context).getRequestQueue().add(jsonRequest);
    }

    /**
     * The Class is stored as the Gson target type, so JsonRequest parses the reply into that class
     * before the listener gets it.
     */
    public final ApiRequest<T> setResponseListener(Class<?> clazz, Response.Listener response) {
        responseListener = response;
        this.responseType = clazz;
        return this;
    }

    /**
     * The dialog only appears if the current activity exists and is not finishing; otherwise send
     * goes on without one.
     */
    public final ApiRequest<T> showLoading(String message) {
        showLoading = true;
        loadingMessage = message;
        return this;
    }

    public final ApiRequest<T> setUri(String uri) {
        // A trailing slash is added when missing, e.g. "users" becomes "users/". This also clears
        // useAlternateHost, so set that flag after calling setUri.
        url = !uri.endsWith("/") ? uri + "/" : uri;
        useAlternateHost = false;
        return this;
    }
}

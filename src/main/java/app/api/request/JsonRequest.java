/*
 * Volley request that sends a Gson-serialised body as UTF-8 JSON with fixed headers, then parses
 * the reply with Gson into a given Type. The body is serialised once in the constructor, so later
 * changes to the source object are not sent. Parsed results reach the listener through
 * deliverResponse. A JSON syntax failure becomes a ParseError, which Volley hands to the error
 * listener.
 */
package app.api.request;


import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class JsonRequest extends Request {
    private static final String PROTOCOL_CHARSET = "utf-8";

    /** Content type for request. */
    public static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    public final Object lock = new Object();
    public Response.Listener listener;
    public final String body;
    public final Map<String, String> headers;
    public final Gson gson;
    public final Type type;
    public int timeoutSeconds;

    public JsonRequest(int method, Type type, String url, Object requestBody, Response.Listener listener, ErrorHandler errorListener, Map<String, String> headers) {
        super(method, url, errorListener);
        // Gson writes a null requestBody as the text "null", so the stored body string is never
        // null.
        String body = new Gson().toJson(requestBody);
        this.listener = listener;
        this.body = body;
        this.headers = headers;
        gson = new Gson();
        this.type = type;
        timeoutSeconds = 120;
        // Setting the retry policy here means a request gets a 120-second timeout even if
        // setTimeoutSeconds is never called again.
        setTimeoutSeconds(120);
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return PROTOCOL_CONTENT_TYPE;
    }

    @Override
    public byte[] getBody() {
        byte[] bytes = null;
        try {
            String body = this.body;
            if (body != null) {
                bytes = body.getBytes(PROTOCOL_CHARSET);
            }
        } catch (UnsupportedEncodingException e) {
            VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", this.body, PROTOCOL_CHARSET);
        }
        return bytes;
    }

    @Override
    public Response parseNetworkResponse(NetworkResponse response) {
        Response result;
        try {
            byte[] data = response.data;
            // The charset is taken from the reply's Content-Type header, so replies in other
            // encodings are decoded by their declared charset.
            Charset charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers));
            String json = new String(data, charset);
            // Only JsonSyntaxException is caught here. The parsed object may be of any class
            // matching type, and ResponseHandler later checks whether it is a ResponseBean.
            result = Response.success(gson.fromJson(json, type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            ParseError error = new ParseError(e);
            result = Response.error(error);
        }
        return result;
    }

    // -1 stands for a long timeout of 1000 seconds
    public final void setTimeoutSeconds(int seconds) {
        // Example: 120 gives 120000 ms, and -1 gives 1000 s, which is 1000000 ms. Retries are 0,
        // so the backoff multiplier of 2.5 never takes effect.
        int timeout = seconds == -1 ? 1000 : seconds;
        setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(timeout), 0, 2500.0F));
    }
}

package app.api.request;

import android.util.Log;

import com.android.volley.ParseError;
import com.google.gson.JsonSyntaxException;

import d.a.b.l;
import d.a.b.p;
import d.a.b.q;
import d.a.b.t;
import d.d.c.k_2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Sends requestBody serialized as JSON and parses the reply into the given Type.
 */
public final class JsonRequest extends l {
    private static final String PROTOCOL_CHARSET = "utf-8";

    /** Content type for request. */
    public static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    public final Object lock = new Object();
    public p listener;
    public final String body;
    public final Map<String, String> headers;
    public final k_2 gson;
    public final Type type;
    public int timeoutSeconds;

    public JsonRequest(int method, Type type, String url, Object requestBody, p listener, ErrorHandler errorListener, Map<String, String> headers) {
        super(method, url, errorListener);
        // The body is serialized once, at construction. Later changes to the request object are
        // not sent.
        String body = new k_2().g(requestBody);
        this.listener = listener;
        this.body = body;
        this.headers = headers;
        gson = new k_2();
        this.type = type;
        timeoutSeconds = 120;
        setTimeoutSeconds(120);
    }

    @Override
    public byte[] e() {
        // Returns null when there is no body or when UTF-8 encoding fails.
        byte[] bytes = null;
        try {
            String body = this.body;
            if (body != null) {
                bytes = body.getBytes(PROTOCOL_CHARSET);
            }
        } catch (UnsupportedEncodingException e) {
            Log.wtf("Volley", t.a("Unsupported Encoding while trying to get the bytes of %s using %s", this.body, PROTOCOL_CHARSET));
        }
        return bytes;
    }

    @Override
    public q l(d.a.b.j_2 response) {
        q result;
        // Only a JsonSyntaxException becomes a ParseError result. Any other exception reaches the
        // caller.
        try {
            byte[] data = response.b;
            Charset charset = Charset.forName(b.r.a.h(response.c));
            String json = new String(data, charset);
            Object parsedObject = gson.c(json, type);
            d.a.b.a cacheEntry = b.r.a.g(response);
            result = new q<>(parsedObject, cacheEntry);
        } catch (JsonSyntaxException e) {
            ParseError error = new ParseError(e);
            result = new q<>(error);
        }
        return result;
    }

    // -1 stands for a long timeout of 1000 seconds
    public final void setTimeoutSeconds(int seconds) {
        // For example, -1 gives 1000 s, or 1,000,000 ms, and 120 gives 120,000 ms. The
        // milliseconds are cast to int.
        int timeout = seconds == -1 ? 1000 : seconds;
        u = new d.a.b.d_2((int) TimeUnit.SECONDS.toMillis(timeout), 0, 2500.0F);
    }
}

package com.dravirel.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.android.volley.Request;
import com.dravirel.module.pojos.ActiveOrdersResponse;
import com.dravirel.module.pojos.CheckCredibilityResponseBean;
import com.dravirel.module.pojos.Login;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import app.api.request.ApiRequest;
import app.api.request.ApiResult;
import app.core.AppState;
import co.dravirel.merchant.R;
import stubs.backend.BackendServer.Recorded;

/** Issue 4: the app's ApiRequest against the backend stand-in. */
public class RequestTest extends AppTest {
    /**
     * AtomicReference lets the test thread read values set by the request's listener and callback,
     * whichever thread runs them.
     */
    private final AtomicReference<Object> reply = new AtomicReference<>();
    private final AtomicReference<ApiResult> result = new AtomicReference<>();

    /**
     * With withCallback false the request has no callback, and the tests expect its failures to
     * surface as a toast or a dialog instead.
     */
    private <T> ApiRequest<T> request(String uri, Class<T> type, Object body, boolean withCallback) {
        ApiRequest<T> request = new ApiRequest<>();
        request.setUri(uri);
        request.requestBody = body;
        request.setResponseListener(type, reply::set);
        if (withCallback) request.callback = result::set;
        return request;
    }

    private Recorded last() {
        return backend.requests().get(backend.requests().size() - 1);
    }

    @Test
    public void replyReachesTheListenerParsedWithTheTokenSent() {
        AppState.instance.token = backend.createSession("picker");
        JsonObject body = new JsonObject();
        body.addProperty("pushToken", "push-1");
        request("credibility", CheckCredibilityResponseBean.class, body, true).send(Request.Method.POST);
        waitFor("the reply", () -> reply.get() != null);

        CheckCredibilityResponseBean bean = (CheckCredibilityResponseBean) reply.get();
        assertEquals(Long.valueOf(7), bean.getData().getTenantId());
        assertTrue(bean.getData().getHasInventory());
        Recorded sent = last();
        // The recorded URI shows that the relative "credibility" gets the API prefix and a
        // trailing slash added.
        assertEquals("POST /api/market/merchantapp/credibility/", sent.method + " " + sent.uri);
        assertEquals("Bearer " + AppState.instance.token, sent.header("Authorization"));
        assertTrue(sent.header("Content-Type").startsWith("application/json"));
        assertEquals("{\"pushToken\":\"push-1\"}", sent.body);
    }

    @Test
    public void invalidReplyGoesToTheCallbackOrAToast() {
        JsonObject body = new JsonObject();
        body.addProperty("userName", "picker");
        body.addProperty("password", "wrong");
        request("login", Login.class, body, true).send(Request.Method.POST);
        waitFor("the callback", () -> result.get() != null);
        assertEquals("INVALID", result.get().message);
        assertEquals("Invalid user name or password", result.get().description);

        // Cleared so the asserts below prove that the second request reached neither the callback
        // nor the listener.
        result.set(null);
        request("login", Login.class, body, false).send(Request.Method.POST);
        waitFor("the toast", () -> "Invalid user name or password".equals(ShadowToast.getTextOfLatestToast()));
        // reply is still null after both requests: the listener never runs for an INVALID reply.
        assertNull(reply.get());
        assertNull(result.get());
    }

    @Test
    public void httpErrorGoesThroughParseTaskToTheCallbackOrADialog() {
        // Launching first gives the second request's error dialog a screen to show over.
        launch();
        AppState.instance.token = "expired";
        request("orders/active", ActiveOrdersResponse.class, null, true).send(Request.Method.GET);
        waitFor("the callback", () -> result.get() != null);
        assertEquals("UNAUTHORIZED", result.get().code);
        assertEquals("Session expired, please log in again", result.get().description);

        request("orders/active", ActiveOrdersResponse.class, null, false).send(Request.Method.GET);
        waitFor("the error dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Session expired, please log in again", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        assertNull(reply.get());
    }
}

/*
 * Handles a login response. It persists the name, uid, token, serialized app config, inventory
 * flag and tenant to PrefsStore, mirrors the same values into AppState, then passes the login on
 * to the callback. Every write needs AppState.context, which must be set before the response
 * arrives or requireNonNull throws. A null login stores nulls and clears the in-memory session
 * fields, leaving hasInventory false.
 */
package app.core;

import android.content.Context;

import com.dravirel.module.pojos.Login;
import com.google.gson.Gson;

import java.util.Objects;

import app.adapter.PrefsStore;
import com.android.volley.Response;

public final class LoginSaveCallback implements Response.Listener {
   public final AppRepository repository;
   public final ResponseCallback callback;

   public LoginSaveCallback(AppRepository repository, ResponseCallback callback) {
      this.repository = repository;
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object result) {
      AppRepository repository = this.repository;
      ResponseCallback callback = this.callback;
      Login login = (Login)result;
      PrefsStore preferences = repository.preferences;
      Context context = repository.appState.context;
      Objects.requireNonNull(context);
      preferences.put(context, "fullName", login == null ? null : login.fullName);
      preferences.put(context, "uid", login == null ? null : login.uid);
      PrefsStore tokenPreferences = repository.preferences;
      Context tokenContext = repository.appState.context;
      Objects.requireNonNull(tokenContext);
      tokenPreferences.put(tokenContext, "jwtToken", login == null ? null : login.token);
      PrefsStore configPreferences = repository.preferences;
      Context configContext = repository.appState.context;
      Objects.requireNonNull(configContext);
      // appConfig goes through Gson().toJson before being stored, while AppState keeps the object
      // itself.
      configPreferences.put(configContext, "appConfig", new Gson().toJson(login == null ? null : login.appConfig));
      PrefsStore inventoryPreferences = repository.preferences;
      Context inventoryContext = repository.appState.context;
      Objects.requireNonNull(inventoryContext);
      // The inventory flag and tenant are boxed so that a null login can store null under the same
      // key.
      inventoryPreferences.put(inventoryContext, "hasinventory", login == null ? null : Boolean.valueOf(login.hasInventory));
      PrefsStore tenantPreferences = repository.preferences;
      Context tenantContext = repository.appState.context;
      Objects.requireNonNull(tenantContext);
      tenantPreferences.put(tenantContext, "tenant", login == null ? null : Long.valueOf(login.tenant));
      AppState state = repository.appState;
      state.fullName = login == null ? null : login.fullName;
      state.token = login == null ? null : login.token;
      state.appConfig = login == null ? null : login.appConfig;
      // This is a primitive field, so a null login yields false rather than null.
      state.hasInventory = login != null && login.hasInventory;
      Long tenantId;
      if(login == null) {
         tenantId = null;
      } else {
         // login.tenant is boxed to Long so that tenantId can also hold null.
         tenantId = Long.valueOf(login.tenant);
      }

      state.tenantId = tenantId;
      // storeId is the tenant number as text, for example tenant 7 gives "7", the same derivation
      // CredibilityCallback uses.
      state.storeId = tenantId == null ? null : tenantId.toString();
      // The callback runs only after both PrefsStore and AppState have been updated.
      callback.onResponse(login);
   }
}

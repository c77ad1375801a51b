/*
 * Handles a credibility-check response. It marks credibility as checked, copies the app config,
 * inventory flag and tenant id from the response data into AppState, then passes the bean to the
 * callback. The flag is set first, so it becomes true even when a null bean or null data throws
 * later.
 */
package app.core;

import com.dravirel.module.pojos.CheckCredibilityData;
import com.dravirel.module.pojos.CheckCredibilityResponseBean;

import java.util.Objects;

import com.android.volley.Response;

public final class CredibilityCallback implements Response.Listener {
   public final AppRepository repository;
   public final ResponseCallback callback;

   public CredibilityCallback(AppRepository repository, ResponseCallback callback) {
      this.repository = repository;
      this.callback = callback;
   }

   @Override
   public final void onResponse(Object result) {
      AppRepository repository = this.repository;
      ResponseCallback callback = this.callback;
      CheckCredibilityResponseBean bean = (CheckCredibilityResponseBean)result;
      AppState state = repository.appState;
      state.credibilityChecked = true;
      CheckCredibilityData configData;
      if(bean == null) {
         configData = null;
      } else {
         configData = bean.getData();
      }

      // A null bean or missing data throws here, leaving credibilityChecked as the only field
      // changed.
      Objects.requireNonNull(configData);
      state.appConfig = configData.getAppConfig();
      AppState inventoryState = repository.appState;
      CheckCredibilityData inventoryData;
      if(bean == null) {
         inventoryData = null;
      } else {
         inventoryData = bean.getData();
      }

      Objects.requireNonNull(inventoryData);
      inventoryState.hasInventory = inventoryData.getHasInventory();
      AppState tenantState = repository.appState;
      CheckCredibilityData tenantData = null;
      if(bean != null) {
         tenantData = bean.getData();
      }

      Objects.requireNonNull(tenantData);
      tenantState.tenantId = tenantData.getTenantId();
      // storeId mirrors tenantId as text; for example, tenant 17 gives "17". It is null when
      // tenantId is null.
      tenantState.storeId = tenantState.tenantId == null ? null : tenantState.tenantId.toString();
      callback.onResponse(bean);
   }
}

/*
 * Reacts to an ApiResult by reloading the orders with true, then showing an error dialog. The
 * dialog uses the unable-to-process text and the result's description, which is null when the
 * result is null.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.HomeFragment;

import app.api.request.ApiResult;
import app.core.ResponseCallback;
import app.util.AppUtils;

public final class UnableToProcessCallback implements ResponseCallback {
   public final HomeFragment fragment;

   public UnableToProcessCallback(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(Object response) {
      ApiResult result = (ApiResult)response;
      this.fragment.loadOrders(true);
      String description;
      if(result == null) {
         description = null;
      } else {
         description = result.description;
      }

      AppUtils.showErrorDialog(this.fragment.getModel().getCommonStrings().getUnableToProcessOrder(), description);
   }
}

/*
 * Ends the session after a logout request. It keeps the HomeFragment it was built with but does
 * not use it in onResponse.
 */
package app.fragments.handlers;

import com.dravirel.module.fragments.HomeFragment;

import app.core.ResponseCallback;
import app.util.AppUtils;

public final class LogoutResponseCallback implements ResponseCallback {
   public final HomeFragment fragment;

   public LogoutResponseCallback(HomeFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Ignores the response; logs out and restarts.
    */
   @Override
   public void onResponse(Object response) {
      AppUtils.logoutAndRestart();
   }
}

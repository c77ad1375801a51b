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
    * Ignores the response; calls getContext() on the fragment before logging out and restarting.
    */
   @Override
   public void onResponse(Object response) {
      this.fragment.getContext();
      AppUtils.logoutAndRestart();
   }
}

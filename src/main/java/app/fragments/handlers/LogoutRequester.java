/*
 * When the user picks an option in the alert dialog, this dismisses the dialog and posts a logout
 * request that shows a loading message. EmptyResponseCallback drops the response body, and
 * LogoutResponseCallback then logs out and restarts the app.
 */
package app.fragments.handlers;

import com.android.volley.Request;
import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.pojos.ResponseBean;

import java.util.Objects;

import app.popup.NokAlertDialog;
import app.popup.NokCallback;
import app.api.request.ApiRequest;
import app.core.AppRepository;
import app.core.EmptyResponseCallback;

public final class LogoutRequester implements NokCallback {
   public final NokAlertDialog dialog;
   public final HomeFragment fragment;

   public LogoutRequester(NokAlertDialog dialog, HomeFragment fragment) {
      this.dialog = dialog;
      this.fragment = fragment;
   }

   @Override
   public void onSelect(NokAlertDialog selectedDialog) {
      this.dialog.dismiss();
      // Creates the shared repository if it is absent, because the loading text comes from its
      // AppState strings.
      if(AppRepository.instance == null) {
         AppRepository.instance = new AppRepository();
      }

      AppRepository repository = AppRepository.instance;
      Objects.requireNonNull(repository);
      LogoutResponseCallback callback = new LogoutResponseCallback(this.fragment);
      ApiRequest request = new ApiRequest<>();
      request.setUri("logout");
      request.showLoading(repository.appState.getCommonStrings().getLoggingOut());
      request.setResponseListener(ResponseBean.class, new EmptyResponseCallback(callback));
      request.send(Request.Method.POST);
   }
}

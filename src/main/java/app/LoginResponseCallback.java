/*
 * Called with the login response, it moves the stored fragment's NavController along the
 * login-to-home action; the response itself is not read.
 */
package app;

import androidx.navigation.fragment.NavHostFragment;

import co.dravirel.merchant.R;

import com.dravirel.module.LoginFragment;
import com.dravirel.module.pojos.Login;

import app.core.ResponseCallback;

/**
 * Runs after LoginSaveCallback has stored the login; moves from the login screen to Home.
 */
public final class LoginResponseCallback implements ResponseCallback<Login> {
   public final LoginFragment fragment;

   public LoginResponseCallback(LoginFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(Login response) {
      // The fragment must still be inside its navigation host when this runs, or findNavController
      // throws.
      NavHostFragment.findNavController(this.fragment).navigate(R.id.action_login_to_home);
   }
}

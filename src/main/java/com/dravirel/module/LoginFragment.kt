/*
 * Shows the login screen and sends a user who is already signed in straight on to home.
 * onCreateView inflates the layout through data binding. onViewCreated binds the language pack and
 * the fragment to that layout, then either clears the stored session or, when logged in, tags
 * crash reports with the saved id, phone number and name and navigates to home. onResume clears
 * the host activity's key handler, so key events fall back to that activity's default dispatch.
 */
package com.dravirel.module

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.databinding.LoginFragmentBinding
import app.fragments.handlers.BaseFragment
import app.util.AppUtils
import co.dravirel.merchant.R
import com.dravirel.module.activities.NavMainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LoginFragment : BaseFragment() {

    lateinit var binding: LoginFragmentBinding
    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        return binding.root
    }

    override fun onResume() {
        // The cast requires NavMainActivity as host, and a null keyHandler makes that activity
        // handle keys itself.
        super.onResume()
        (requireActivity() as NavMainActivity).keyHandler = null
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller is taken from the view so it belongs to the graph hosting this fragment,
        // and it must be set before the navigate call below.
        navController = view.findNavController()

        // language pack
        val language = model.language
        binding.language = language
        binding.loginFragment = this
        // The bindings are applied now rather than on the next frame, so the bound values are in
        // place before any navigation.
        binding.executePendingBindings()

        // if token available
        if (!AppUtils.isLoggedIn) {
            // When not logged in, the stored session is cleared through the context kept in
            // AppState.
            AppUtils.clearSession(AppUtils.appState.context)
        } else {
            val pref = AppUtils.preferences
            val uid = pref.getString("uid")
            val name = pref.getString("fullName")
            val phoneNumber = pref.getString("phoneNumber")
            // report the user to crash reporting
            FirebaseCrashlytics.getInstance().setUserId(uid!!)
            FirebaseCrashlytics.getInstance().setCustomKey("phoneNumer", phoneNumber!!)
            FirebaseCrashlytics.getInstance().setCustomKey("name", name!!)
            navController.navigate(
                R.id.action_login_to_home,
                null
            )
        }


        // toggle the soft keyboard when a view has focus
        val act = activity
        // This runs only when the activity exists and a view has focus, and toggleSoftInput shows
        // the keyboard if it is hidden or hides it if it is shown.
        if (act != null && act.currentFocus != null) {
            val inputManager = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

}

package com.dravirel.module

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import app.databinding.LoginFragmentBinding
import app.databinding.LoginFragmentBindingImpl
import app.fragments.handlers.BaseFragment
import app.util.AppUtils
import b.g.b.j_2
import b.j.d_2
import co.dravirel.merchant.R
import com.dravirel.module.activities.NavMainActivity
import d.d.b.p.i_2
import d.d.b.p.j.h.v0
import d.d.b.p.j.h.x

class LoginFragment : BaseFragment() {

    lateinit var binding: LoginFragmentBinding
    lateinit var navController: NavController

    override fun Q(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.Q(inflater, container, savedInstanceState)
        binding = d_2.c(inflater, R.layout.fragment_login, container, false)
        return binding.h
    }

    /**
     * The activity's key handler is cleared here, so NavMainActivity key events fall back to
     * default dispatch.
     */
    override fun g0() {
        super.g0()
        (B0() as NavMainActivity).keyHandler = null
    }

    override fun i0() {
        super.i0()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = j_2.q(view)

        // language pack
        val language = model.language
        val languageBinding = binding as LoginFragmentBindingImpl
        languageBinding.mRLanguage = language
        // Setting a field alone does not refresh the view; its dirty bit (1 for language, 2 for
        // the handler) is set under the binding's lock, then b and j are called.
        synchronized(languageBinding) {
            languageBinding.mDirtyFlags = languageBinding.mDirtyFlags or 1L
        }
        languageBinding.b(2)
        languageBinding.j()
        val handlerBinding = binding as LoginFragmentBindingImpl
        handlerBinding.mLoginFragment = this
        synchronized(handlerBinding) {
            handlerBinding.mDirtyFlags = handlerBinding.mDirtyFlags or 2L
        }
        handlerBinding.b(1)
        handlerBinding.j()
        // Called only after both binding variables are set.
        binding.d()

        // if token available
        if (!AppUtils.isLoggedIn()) {
            AppUtils.clearSession(AppUtils.session.context)
        } else {
            k()
            val pref = AppUtils.preferences
            val uid = pref.getString2("uid")
            val name = pref.getString2("fullName")
            val phoneNumber = pref.getString2("phoneNumber")
            // report the user to crash reporting
            val crashlytics = i_2.a()
            val controller = crashlytics.a.f
            controller.e.a = v0.a(uid!!)
            controller.f.b(x(controller, controller.e))
            i_2.a().b("phoneNumer", phoneNumber!!)
            i_2.a().b("name", name!!)
            navController.d(
                R.id.action_login_to_home,
                null
            )
        }


        // toggle the soft keyboard when a view has focus
        val act = g()
        // The keyboard is toggled only when the activity exists and has a focused view;
        // SHOW_FORCED keeps it open until it is explicitly hidden.
        if (act != null && act.currentFocus != null) {
            val inputManager = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

}

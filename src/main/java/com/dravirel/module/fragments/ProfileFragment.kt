/*
 * Shows profile settings: the layout is bound to the current language, two toggles are set from
 * saved preferences, and a language spinner is filled from the app's language map. The scanner
 * library choice (default "zxing") and scanner type flag are read into Ref holders, and those same
 * holders are given to the click listeners, so they get a shared mutable cell rather than a copy
 * of the value.
 */
package com.dravirel.module.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import co.dravirel.merchant.R
import app.adapter.PrefsStore
import app.databinding.ProfileBinding
import app.fragments.handlers.BaseFragment
import app.fragments.handlers.ScannerLibClickListener
import app.fragments.handlers.ScannerTypeClickListener
import app.util.AppUtils
import kotlin.jvm.internal.Ref

class ProfileFragment : BaseFragment() {

    private lateinit var binding: ProfileBinding
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated anew on every call, unlike HomeFragment, which keeps its first view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)

        val dataBinding = getBinding()
        dataBinding.language = model.language
        dataBinding.lifecycleOwner = this
        
        dataBinding.profileFragment = this

        return getBinding().root
    }
    
    fun getBinding(): ProfileBinding {
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
        }
        val prefsStore = PrefsStore.instance!!

        val scannerLibSelection = Ref.ObjectRef<String?>()
        // Defaults to "zxing" when nothing is saved.
        scannerLibSelection.element = prefsStore.getPrefs(prefsStore.config.context).getString("scannerLib", "zxing")
        val scannerTypeSelection = Ref.BooleanRef()
        scannerTypeSelection.element = prefsStore.getBoolean("scannerType")

        // Falls back to the string resource when the language or its profile section is null.
        getBinding().scannerTypeToggle.textOff = model.language?.profileActivity?.camera ?: getString(R.string.camera)

        // Matched case-insensitively; toggle() flips the state inflated from the layout, and any
        // other value leaves that state unchanged.
        if ("zbar".equals(scannerLibSelection.element, ignoreCase = true)) {
            getBinding().scannerLibToggle.toggle()
        }

        if (scannerTypeSelection.element) {
            getBinding().scannerTypeToggle.toggle()
        }
        
        getBinding().scannerLibToggle.setOnClickListener(ScannerLibClickListener(scannerLibSelection, this))
        getBinding().scannerTypeToggle.setOnClickListener(ScannerTypeClickListener(scannerTypeSelection, this))

        // language spinner
        val languages = AppUtils.appState.languages!!
        val poss = ArrayList<String>()

        for (language in languages.keys) {
            poss.add(language)
        }
        
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_dropdown_item, poss)
        
        getBinding().languageSpinner.adapter = adapter
        // Selects the entry whose text equals the current language code.
        getBinding().languageSpinner.setSelection(adapter.getPosition(AppUtils.languageCode))
    }
    
    companion object {
        const val defaultFlag = 0
    }
}

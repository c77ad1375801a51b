/*
 * Handles a tap on the profile screen's scanner-library switch: the checked state picks "zbar" and
 * the unchecked state picks "zxing". The choice goes into the shared Ref holder, so code holding
 * that Ref sees it, and is then saved under "scannerLib".
 */
package app.fragments.handlers

import android.view.View
import app.adapter.PrefsStore
import com.dravirel.module.fragments.ProfileFragment
import kotlin.jvm.internal.Ref

/**
 * Stores the barcode-scanner library picked by the profile switch and persists the choice.
 */
class ScannerLibClickListener(
    val scannerLib: Ref.ObjectRef<String?>,
    val profileFragment: ProfileFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        scannerLib.element = if (profileFragment.getBinding().scannerLibToggle.isChecked) "zbar" else "zxing"
        // The PrefsStore singleton is created here if nothing has set it yet, so the non-null
        // assertion below holds.
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
        }
        val preferences = PrefsStore.instance!!
        preferences.put(profileFragment.requireContext(), "scannerLib", scannerLib.element)
    }
}

/*
 * Each click inverts the boolean in the shared Ref, changing the caller's captured flag in place.
 * The new value is then saved under "scannerType" through the PrefsStore singleton, which is
 * created first if it is missing.
 */
package app.fragments.handlers

import android.view.View
import androidx.fragment.app.Fragment
import app.adapter.PrefsStore
import com.dravirel.module.fragments.ProfileFragment
import kotlin.jvm.internal.Ref

/**
 * Flips the captured scanner type flag and persists the choice.
 */
class ScannerTypeClickListener(
    val scannerType: Ref.BooleanRef,
    val profileFragment: ProfileFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment: Fragment = profileFragment
        // The flag is inverted, not read from a view, so repeated clicks alternate from whatever
        // value the Ref started with.
        scannerType.element = !scannerType.element
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
        }
        val preferences = PrefsStore.instance!!
        preferences.put(fragment.requireContext(), "scannerType", scannerType.element)
    }
}

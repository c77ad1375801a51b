package app.fragments.handlers

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.core.ResponseCallback
import com.dravirel.module.fragments.SearchFragment

/**
 * Hides the soft keyboard when the search callback fires.
 *
 * The emitted value is only coerced to a `Boolean`; it does not change what happens.
 */
class SearchKeyboardHider(val fragment: SearchFragment) : ResponseCallback<Any> {

    override fun onResponse(result: Any) {
        // Throws ClassCastException if the callback emits anything other than a Boolean.
        result as Boolean
        val activity = fragment.getModel().activity
        // With no activity or no focused view there is no window token to hide from, so nothing
        // happens.
        if (activity != null && activity.getCurrentFocus() != null) {
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocus = activity.getCurrentFocus()!!
            inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }
}

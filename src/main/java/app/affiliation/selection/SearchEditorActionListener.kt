/*
 * Hides the soft keyboard when the user finishes typing in a search field. When a search, done or
 * Enter action arrives, focus moves to the fragment's root view and the keyboard is dismissed.
 */
package app.affiliation.selection

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

class SearchEditorActionListener(private val host: BusinessSelectionFragment) : OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // The condition also holds when keyEvent is null. Enter is not checked for key action, so
        // both its down and up events pass.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || keyEvent == null || keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
            host.binding.root.isFocusableInTouchMode = true
            // Taking focus on the root makes the edit field lose focus.
            host.binding.root.requestFocus()
            val systemService = host.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            systemService.hideSoftInputFromWindow(host.requireView().windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }
        // Returning false leaves the TextView's own handling of the action in place.
        return false
    }

}

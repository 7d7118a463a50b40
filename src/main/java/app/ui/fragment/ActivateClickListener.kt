/*
 * Handles a tap on the activate button. It logs an analytics event that names the enabled HID
 * channels, then does one of two things: it starts endpoint setup on the owning
 * HidActivationFragment and hides the keyboard, or it shows the fragment's default error when no
 * code was typed.
 */
package app.ui.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.EventLogger
import app.auth.prefs.AuthPrefs

class ActivateClickListener(private val fragment: HidActivationFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val activationType = AuthPrefs.getSnackbarList()
        // Log which HID channels are enabled for this activation
        when {
            // Branch order matters: a list holding 0, 1 and 2 logs both; [1, 2] misses this case
            // and logs nfc; [0, 1] logs ble; [0] or a null list logs nothing.
            activationType != null &&
                    activationType.contains(0) &&
                    activationType.contains(1) &&
                    activationType.contains(2) -> {
                EventLogger().logEventWithParam("ACTIVATE_MOBILE_ID", "HID_Channel", "both")
            }

            activationType != null &&
                    activationType.contains(2) -> {
                EventLogger().logEventWithParam("ACTIVATE_MOBILE_ID", "HID_Channel", "nfc")
            }

            activationType != null &&
                    activationType.contains(0) &&
                    activationType.contains(1) -> {
                EventLogger().logEventWithParam("ACTIVATE_MOBILE_ID", "HID_Channel", "ble")
            }
        }
        // Any non-empty text counts as a code, and its format is not checked here.
        val inputCode = fragment.binding.viewActivationCode.codeInput.text.toString().length > 0
        if (inputCode) {
            fragment.showErrorMessage(false)
            fragment.startEndpointSetup()
            val view = fragment.requireActivity().currentFocus
            if (view != null) {
                val imm = fragment.requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        else {
            fragment.showErrorMessage(true)
        }
    }

}

/*
 * Watches a connectivity flag and, when online with the deadline reached, shows one
 * non-dismissable update dialog whose button and show event both feed an OpenStoreClickListener;
 * VersionComparator.checkEnabled gates repeats.
 */
package app.update

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import app.global.DialogClickListener
import app.global.DialogShowListener
import com.angussystems.connect100peachtree.R
import androidx.lifecycle.Observer

class UpdateDialogObserver(
    private val activity: Activity,
    private val deadlineMillis: Long
): Observer<Boolean> {

    override fun onChanged(hasConnection: Boolean?) {
        // A null value fails the cast with an exception rather than being treated as false.
        if(hasConnection as Boolean){
            if((System.currentTimeMillis() < deadlineMillis).not() && VersionComparator.checkEnabled){
                // Cleared before building the dialog so later connectivity changes skip it while
                // the flag stays false.
                VersionComparator.checkEnabled = false
                val listener = OpenStoreClickListener(activity)
                val title = activity.getString(R.string.update_dialog_title)
                val message = activity.getString(R.string.update_dialog_message)
                val positiveText = activity.getString(R.string.update_dialog_positive_button)
                val dialogBuilder = AlertDialog.Builder(activity)
                // Title, message and positive button are set on the builder
                dialogBuilder.setTitle(title)
                dialogBuilder.setMessage(message)
                dialogBuilder.setPositiveButton(positiveText, DialogClickListener(listener))
                val dialog: Dialog = dialogBuilder.create()
                // With both settings off, the dialog can only be left through its positive button.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.setOnShowListener(DialogShowListener(listener))
                dialog.show()
            }
        }
    }

}

package app.update

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertController
import app.global.DialogClickListener
import app.global.DialogShowListener
import com.angussystems.connect100peachtree.R
import f.q.p

class UpdateDialogObserver(
    private val activity: Activity,
    private val deadlineMillis: Long
): p<Boolean> {

    /**
     * Runs for every emitted value; a null value throws at the cast below instead of being treated
     * as false.
     */
    override fun a(hasConnection: Boolean?) {
        if(hasConnection as Boolean){
            // Shows once the deadline is reached (now >= deadlineMillis); the flag is cleared
            // first so later emissions in this session never open a second dialog.
            if((System.currentTimeMillis() < deadlineMillis).not() && SessionState.isActive){
                SessionState.isActive = false
                val listener = OpenStoreClickListener(activity)
                val title = activity.getString(R.string.update_dialog_title)
                val message = activity.getString(R.string.update_dialog_message)
                val positiveText = activity.getString(R.string.update_dialog_positive_button)
                val dialogBuilder = f.b.c.d.a(activity)
                // Title, message and positive button are set on the builder's alert params
                val params: AlertController.b_2 = dialogBuilder.a_4
                params.d = title
                params.f = message
                params.g = positiveText
                params.h = DialogClickListener(listener)
                val dialog: Dialog = dialogBuilder.a()
                dialog.setCanceledOnTouchOutside(false)
                // With both off, back and outside taps cannot close it.
                dialog.setCancelable(false)
                dialog.setOnShowListener(DialogShowListener(listener))
                dialog.show()
            }
        }
    }

}

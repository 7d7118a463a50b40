/*
 * Shows a full-screen success dialog that back presses and outside taps cannot cancel, so its OK
 * button is the only way out; tapping it dismisses the dialog and then calls onDismissed on the
 * hosting context.
 */
package app.ui.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingFragment
import app.ui.binding.SuccessBinding
import com.angussystems.connect100peachtree.R

class HidSuccessDialog : BaseBindingFragment<ViewDataBinding>() {

    var listener: HidSuccessListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_hid_success
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setCancelable(false)
        }
    }

    override fun bindViews(binding: ViewDataBinding) {
        (binding as SuccessBinding).apply {
            okButton.setOnClickListener {
                dismiss()
                listener?.onDismissed()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement
        // HidSuccessListener, so every host of this dialog must implement it.
        listener = context as HidSuccessListener
    }

    interface HidSuccessListener {
        fun onDismissed()
    }
}

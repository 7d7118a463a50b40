/*
 * Shows a popup for declining either a community post or a community access request, with a reason
 * field, a cancel button and a submit button whose work is handed to separate listener objects
 * that receive the binding and this fragment. The six constructor values choose the wording and go
 * through the saved-state bundle, so they survive re-creation. showErrorDialog re-enables the
 * buttons, hides the progress bar and shows an alert over this popup.
 */
package app.approvals.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.base.BaseBindingFragment
import app.global.CommonUtilities
import app.global.DialogCancelListener
import app.global.DialogClickListener
import app.global.DialogShowListener
import app.ui.binding.DeclineCommunityPostBinding
import app.viewmodel.personauth.RepositoryViewModel
import com.angussystems.connect100peachtree.R

//region Data Decline Dialog Class
class DeclinePostDialog(
    @JvmField var postId: String?,
    @JvmField var authorId: String?,
    @JvmField var communityId: String?,
    @JvmField var requestId: String?,
    @JvmField var communityName: String?,
    @JvmField var isAccessRequest: Boolean
) : BaseBindingFragment<DeclineCommunityPostBinding>() {
    companion object {}

    // The system re-creates the dialog through this constructor; onCreate restores the six values.
    constructor() : this(null, null, null, null, null, false)

    /**
     * Fields are overwritten only when a saved bundle exists, so on first creation the primary
     * constructor's values stay. The keys must match those in onSaveInstanceState; a missing key
     * yields null for the strings and false for isAccessRequest.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            postId = savedInstanceState.getString("postId")
            authorId = savedInstanceState.getString("authorId")
            communityId = savedInstanceState.getString("communityId")
            requestId = savedInstanceState.getString("requestId")
            communityName = savedInstanceState.getString("communityName")
            isAccessRequest = savedInstanceState.getBoolean("isAccessRequest")
        }
    }

    /**
     * Each value is written under the same key that onCreate reads back, and null strings are
     * stored as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("postId", postId)
        outState.putString("authorId", authorId)
        outState.putString("communityId", communityId)
        outState.putString("requestId", requestId)
        outState.putString("communityName", communityName)
        outState.putBoolean("isAccessRequest", isAccessRequest)
    }

    override fun getLayoutId(): Int =
        R.layout.dialog_community_post

    /**
     * The factory force-unwraps appViewModel, so the first read of viewModel throws
     * NullPointerException if appViewModel is still null; the delegate is lazy, so nothing fails
     * until that read.
     */
    val viewModel by viewModels<RepositoryViewModel> { appViewModel!! }
    /**
     * isAccessRequest picks one of two title and hint pairs. For example, true gives the
     * access-request title and hint, and false gives the post ones.
     */
    override fun bindViews(binding: DeclineCommunityPostBinding) {
        if (isAccessRequest) {
            binding.tvDeclineTitle.text = getString(R.string.decline_community_access_request)
            binding.tvDeclineHint.text = getString(R.string.decline_community_access_hint)
        } else {
            binding.tvDeclineTitle.text = getString(R.string.decline_community_post)
            binding.tvDeclineHint.text = getString(R.string.decline_post_hint)
        }
        binding.btnCancel.setOnClickListener(
            DeclineCancelListener(
                this
            )
        )

        binding.btnSubmit.setOnClickListener(
            DeclineSubmitListener(
                binding,
                this
            )
        )
        // The watcher is given the binding so it can react to the views as the reason text
        // changes.
        binding.etDeclineReason.addTextChangedListener(
            ReasonTextWatcher(
                binding
            )
        )
    }

    fun showErrorDialog(message: String) {
        // Undo what Submit did, so the user can retry or cancel once the error is dismissed.
        with(binding as DeclineCommunityPostBinding) {
            submitButton.isEnabled = true
            cancelButton.isEnabled = true
            progressBar.visibility = View.GONE
        }
        val context = requireContext()
        // Positive closes only the alert and leaves this popup open for another try. Negative also
        // dismisses this popup. Neutral does nothing.
        val listener = object : CommonUtilities.Companion.DialogClickListener {
            override fun onPositiveClick(
                dialog: DialogInterface,
                which: Int
            ) {
                dialog.cancel()
            }

            override fun onNegativeClick(
                dialog: DialogInterface,
                which: Int
            ) {
                dialog.cancel()
                dismiss()
            }

            override fun onNeutralClick(
                dialog: DialogInterface,
                which: Int
            ) {
            }
        }
        val title = getString(R.string.dialog_error_person_title)
        val positiveText = getString(R.string.dialog_ok)
        val negativeText = ""
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(positiveText, DialogClickListener(listener))
        // The negative button is only added when a negative text is given
        if (negativeText.isNotEmpty()) {
            builder.setNegativeButton(negativeText, DialogCancelListener(listener))
        }
        val dialog = builder.create()
        // With both turned off, the alert can only be closed through its buttons, so
        // onPositiveClick is the way out of it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnShowListener(DialogShowListener(listener))
        dialog.show()
    }

    /**
     * The size is set here because the dialog window exists by this point; WRAP_CONTENT fits the
     * window to the layout. Turning off cancelable means the back key cannot close the popup,
     * which leaves its buttons as the way out.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let { dialogs ->

            dialogs.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialogs.setCancelable(false)
        }
    }
}
//endregion

/*
 * Dialog that reports the outcome of a request. bindViews picks its icon, texts and buttons from
 * authStatus and from type after lowercasing and trimming. The statuses "person_auth_status",
 * "post_auth_status" and "community_auth_status" show an action button, and "reservation_status"
 * shows a cancelled reservation. Any other value, including null, is treated as an approval or a
 * decline, depending on type. Every constructor value is written to the saved state and read back
 * in onCreate, because a recreated instance starts from the empty no-arg constructor. onStart
 * sizes the window to its content and makes it non-cancellable.
 */
package app.ui.notification

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingFragment
import app.ui.binding.NotificationDialogBinding
import androidx.core.content.ContextCompat
import com.angussystems.connect100peachtree.R
import java.util.Locale

class NotificationDialogFragment(
    private var userName: String,
    private var businessName: String,
    private var type: String,
    @JvmField var authStatus: String?,
    private var businessSpaceName: String,
    private var communityName: String,
    private var communityAddress: String,
    @JvmField var postId: String,
    @JvmField var communityId: String
) : BaseBindingFragment<ViewDataBinding>() {

    // The system re-creates the dialog through this constructor; onCreate restores the values.
    constructor() : this("", "", "", null, "", "", "", "", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            // On first creation savedInstanceState is null and the constructor values stand. Each
            // two-argument getString keeps the current value when its key is missing, but
            // authStatus becomes null in that case.
            userName = getString("userName", userName)
            businessName = getString("businessName", businessName)
            type = getString("type", type)
            authStatus = getString("authStatus")
            businessSpaceName = getString("businessSpaceName", businessSpaceName)
            communityName = getString("communityName", communityName)
            communityAddress = getString("communityAddress", communityAddress)
            postId = getString("postId", postId)
            communityId = getString("communityId", communityId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putString("userName", userName)
            putString("businessName", businessName)
            putString("type", type)
            putString("authStatus", authStatus)
            putString("businessSpaceName", businessSpaceName)
            putString("communityName", communityName)
            putString("communityAddress", communityAddress)
            putString("postId", postId)
            putString("communityId", communityId)
        }
    }

    override fun getLayoutId(): Int
        = R.layout.dialog_notification

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            // The back button and outside touches no longer close the dialog.
            setCancelable(false)
        }
    }

    override fun bindViews(viewDataBinding: ViewDataBinding) {
        // Smart-casts viewDataBinding for the rest of the method; a binding of any other type
        // throws ClassCastException.
        viewDataBinding as NotificationDialogBinding

        // Only the three auth statuses make the action button visible, and the post and community
        // ones also relabel it. For any other status the button keeps the layout's visibility,
        // though its listener is still set below.
        when(authStatus){
            "person_auth_status" -> {
                viewDataBinding.actionButton.visibility = View.VISIBLE
            }
            "post_auth_status", "community_auth_status" -> {
                viewDataBinding.actionButton.visibility = View.VISIBLE
                viewDataBinding.actionButton.text = getString(R.string.txt_review_request)
            }
        }
        viewDataBinding.dismissButton.setOnClickListener(DismissClickListener(this))
        viewDataBinding.actionButton.setOnClickListener(AuthStatusClickListener(this))
        // Example: with authStatus null, a type of " Approved " normalizes to "approved" and gets
        // the success icon only if that equals push_approved_text; otherwise it gets decline.
        // Reservation always gets the decline icon, and the auth statuses hide the icon.
        if(authStatus != "person_auth_status" && authStatus != "community_auth_status" && authStatus != "post_auth_status") {
            val resId: Int
            if (authStatus == "reservation_status") {
                resId = R.drawable.ic_decline
            } else if (type.lowercase(Locale.getDefault()).trim() == getString(R.string.push_approved_text)) {
                resId = R.drawable.ic_success
            } else {
                resId = R.drawable.ic_decline
            }
            viewDataBinding.statusImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), resId))
        }else{
            viewDataBinding.statusImage.visibility = View.GONE
        }
        viewDataBinding.userNameText.text = getString(R.string.message_dialog_notification_username, userName)

        // Community and post statuses get three lines: the community name, the located-at label,
        // then the address.
        viewDataBinding.businessNameText.text = if(authStatus == "reservation_status")
            businessSpaceName
        else if(authStatus == "community_auth_status" || authStatus == "post_auth_status"){
            communityName + "\n" + getString(R.string.txt_located_at) + "\n" + communityAddress
        }else
            businessName

        val startText: Int
        val endText: String


        if (authStatus == "reservation_status") {
            startText = R.string.message_dialog_notification_declined_reservation_start
            endText = getString(R.string.message_dialog_notification_declined_reservation_end)
        } else if (authStatus == "person_auth_status") {
            startText = R.string.message_notification_person_auth_start
            endText = getString(R.string.message_notification_person_auth_end)
        } else if (authStatus == "community_auth_status") {
            startText = R.string.message_notification_community_join_auth_start
            // This end text is built but hidden further down for community and post statuses.
            endText = getString(R.string.message_dialog_notification_end, type.lowercase(Locale.getDefault()).trim())
        } else if (authStatus == "post_auth_status") {
            startText = R.string.message_notification_community_post_auth_start
            endText = getString(R.string.message_dialog_notification_end, type.lowercase(Locale.getDefault()).trim())
        } else {
            if (type.lowercase(Locale.getDefault()).trim() == getString(R.string.push_approved_text)) {
                startText = R.string.message_dialog_notification_approved_start
            } else {
                startText = R.string.message_dialog_notification_declined_start
            }
            endText = getString(R.string.message_dialog_notification_end, type.lowercase(Locale.getDefault()).trim())
        }

        viewDataBinding.messageStartText.text = getString(startText)
        viewDataBinding.messageEndText.text = endText

        if(authStatus == "post_auth_status" || authStatus == "community_auth_status"){
            viewDataBinding.messageEndText.visibility = View.GONE
        }

        viewDataBinding.approvedMessageText.text = getString(
            if (authStatus == "reservation_status")
                R.string.message_dialog_notification_reservation_cancelled
        else
            R.string.message_notification_message_approved
        )
        // Visibility ignores authStatus except for reservation, so an auth status whose type
        // normalizes to push_approved_text also shows the approved message.
        viewDataBinding.approvedMessageText.visibility =
            if (type.lowercase(Locale.getDefault()).trim() == getString(R.string.push_approved_text) || (authStatus == "reservation_status")
            ) View.VISIBLE else View.GONE
    }
}

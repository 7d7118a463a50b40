/*
 * Screen for adding a minor. onCreateView inflates the data-bound layout, gives the
 * PortalViewModel to the binding, shows a toolbar with only a back button, and wires the submit
 * button and back key to helper listener classes that receive this fragment. A LiveData that
 * ArithUtil.prefLiveData builds from the view model's preferences is observed for the view's
 * lifetime through SelectedListObserver. Those helpers can reach the public fields and methods
 * here, such as showValidationError, setSubmitEnabled and setListVisibility. The base class hooks
 * show the status bar spacer and the loading layout.
 */
package app.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.base.BaseNetworkFragment
import app.global.CommonUtilities
import app.global.DialogCancelListener
import app.global.DialogClickListener
import app.global.DialogShowListener
import app.service.portal.PortalViewModel
import app.ui.binding.AddMinorBinding
import app.util.ArithUtil
import com.elsavo.sdk.common.models.minors.response.RelationshipTypes
import com.angussystems.connect100peachtree.R

class AddMinorFragment: BaseNetworkFragment() {

    private val title = "Add Minor"

    lateinit var binding: AddMinorBinding
    /**
     * Created lazily on first access, which is the binding assignment in onCreateView;
     * appViewModelFactory must be non-null by then or the !! throws.
     */
    val viewModel by viewModels<PortalViewModel>{appViewModelFactory!!}
    /**
     * These public JVM fields are never assigned in this class; the helper objects given this
     * fragment can read and set them directly.
     */
    @JvmField
    var relationshipTypes: List<RelationshipTypes>? = null
    @JvmField
    var relationshipLabels: Array<CharSequence>? = null
    @JvmField
    var selectedRelationship: RelationshipTypes? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setScreenName(title)
        // binding is lateinit, so any method here that touches it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_minor, container, false)

        initErrorViews(binding.noInternetLayout, binding.someErrorLayout, binding.noInternet, binding.someError)
        binding.viewModel = viewModel

        binding.toolbar.run {
            menuButton.visibility = View.GONE
            titleText.text = getString(R.string.add_minor_title)
            backButton.visibility = View.VISIBLE
            actionButton.visibility = View.GONE
            backButton.setOnClickListener(FinishClickListener(this@AddMinorFragment))
        }
        setStatusBarHeight(binding.statusBackgroundMocker)

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // recreated view does not stack observers.
        ArithUtil.prefLiveData(viewModel.preferences, "minor_relationship_list_pref_key_for_sp")
            .observe(viewLifecycleOwner, SelectedListObserver(this))

        binding.submitLayout.submitButton.setOnClickListener(AddMinorClickListener(this))

        bindBackKeyListener(binding.root, title)

        return binding.root
    }

    /**
     * Any errorType other than 0, 1 or 2 produces a dialog with an empty message. The dialog
     * cannot be closed by back press or an outside touch, only through its OK button, whose
     * onPositiveClick does nothing extra.
     */
    fun showValidationError(errorType: Int) {
        val dialogTitle = getString(R.string.dialog_error)
        // 0: name, 1: first name, 2: last name
        val message = when (errorType) {
            0 -> getString(R.string.name_validation_msg)
            1 -> getString(R.string.first_name_validation_msg)
            2 -> getString(R.string.last_name_validation_msg)
            else -> ""
        }
        val listener = object : CommonUtilities.Companion.DialogClickListener {
            override fun onPositiveClick(dialog: DialogInterface, which: Int) {
            }

            override fun onNegativeClick(dialog: DialogInterface, which: Int) {
                dialog.cancel()
            }

            override fun onNeutralClick(dialog: DialogInterface, which: Int) {
            }
        }
        val positiveText = getString(R.string.dialog_ok)
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(dialogTitle)
        builder.setMessage(message)
        builder.setPositiveButton(positiveText, DialogClickListener(listener))
        val showNegativeButton = false
        if (showNegativeButton) {
            builder.setNegativeButton(null, DialogCancelListener(listener))
        }
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnShowListener(DialogShowListener(listener))
        dialog.show()
        // These run right after show() without waiting for the user, so submit is re-enabled and
        // the list hidden while the dialog is still up.
        setSubmitEnabled(true)
        setListVisibility(false)
    }

    override fun hideContent() {
    }

    override fun initViews() {
        setContentVisibility(View.VISIBLE)
        updateErrorState()
    }

    override fun initData() {
        updateErrorState(true)
    }

    /**
     * Only the status bar spacer follows this visibility, and its height is recalculated on each
     * call.
     */
    override fun setContentVisibility(visibility: Int) {
        binding.statusBackgroundMocker.visibility = visibility
        setStatusBarHeight(binding.statusBackgroundMocker)
    }

    override fun setLoadingVisibility(visibility: Int) {
        binding.loadingLayout.visibility = visibility
    }

    fun setSubmitEnabled(isEnabled: Boolean) {
        binding.submitLayout.submitButton.isEnabled = isEnabled
    }

    fun setListVisibility(isVisible: Boolean) {
        binding.listLayout.visibility = viewModel.visibilityOrGone(isVisible)
    }

    companion object {
        const val NO_ERROR_CODE = 0
    }
}

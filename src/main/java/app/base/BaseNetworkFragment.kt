/*
 * Base fragment for network-backed screens that switches loading, content, error, no-data,
 * permission and no-internet views. A subclass registers its views through bindLayouts or one of
 * its aliases and implements the visibility hooks. It then reports outcomes through
 * updateErrorState or handleError, which choose views from their flags and the connected field.
 * Each resume re-subscribes an observer to the network state LiveData. A screen name stored in the
 * companion, and shared by every instance, decides whose back-key listener finishes the activity.
 */
package app.base

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.analytics.EventLogger
import app.env.switcher.NetworkStateCallback
import app.env.switcher.ViewModelFactory
import app.global.CommonUtilities
import app.global.DialogCancelListener
import app.global.DialogClickListener
import app.global.DialogShowListener
import app.ui.binding.NoInternetBinding
import app.ui.binding.SomeErrorBinding
import app.ui.binding.TextPairBinding
import com.angussystems.connect100peachtree.R

abstract class BaseNetworkFragment : Fragment() {

    companion object {
        /**
         * One value shared by all instances. setScreenName on any fragment changes it for every
         * BackKeyListener, which reads it when a key arrives.
         */
        @JvmField
        var screenName = "Home"
    }

    var noInternetLayout: LinearLayout? = null
    var someErrorLayout: LinearLayout? = null
    var noInternetBinding: NoInternetBinding? = null
    var someErrorBinding: SomeErrorBinding? = null
    var noDataLayout: RelativeLayout? = null
    var permissionLayout: LinearLayout? = null
    var permissionBinding: TextPairBinding? = null
    var errorBinding: SomeErrorBinding? = null
    /**
     * Read by updateErrorState to choose its branch and the final no-internet visibility. It
     * starts false, so until other code sets it every update shows the no-internet view.
     */
    @JvmField
    var connected = false

    /**
     * Created on first access with requireContext, so that first access must happen while the
     * fragment is attached. onResume is such a point.
     */
    val connectivityViewModel: NetworkStateCallback by lazy {
        NetworkStateCallback(requireContext())
    }

    private val connectivityObserver by lazy { ConnectivityObserver(this) }

    /**
     * Built once on first read. If no activity is attached at that moment, null is cached, and
     * every later read returns null, including through the aliases below.
     */
    val appViewModel: ViewModelFactory? by lazy {
        activity?.application?.let { ViewModelFactory(it) }
    }

    // appViewModel under the call some Kotlin callers use; the JVM name keeps clear of its getter
    @JvmName("appViewModelFactory")
    fun getAppViewModel(): ViewModelFactory? = appViewModel

    fun getViewModelFactory(): ViewModelFactory? = appViewModel

    fun provideViewModelFactory(): ViewModelFactory? = appViewModel

    val appViewModelFactory: ViewModelFactory?
        get() = appViewModel

    /**
     * Returns the shared companion value, which another fragment may have set.
     */
    fun getScreenName(): String = screenName

    fun logEvent(eventName: String) = EventLogger().logEvent(eventName)

    /** Sets the height of [statusBarMocker] to the system status bar height (0 if unknown). */
    fun setStatusBarHeight(statusBarMocker: LinearLayout) {
        // The cast requires statusBarMocker to sit in a LinearLayout; any other parent type throws
        // ClassCastException. getIdentifier returns 0 when the dimen is not found, and the next
        // line maps that to height 0.
        val params = statusBarMocker.layoutParams as LinearLayout.LayoutParams
        val context = requireContext()
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        params.height = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
        statusBarMocker.layoutParams = params
    }

    // setStatusBarHeight under the name some callers use
    fun adjustMarginForStatusBarHeight(statusBarMocker: LinearLayout) = setStatusBarHeight(statusBarMocker)

    override fun onResume() {
        super.onResume()
        // Uses the fragment as lifecycle owner; LiveData drops the observer when the fragment is
        // destroyed. It is added again on each resume so the current state is delivered again.
        connectivityViewModel.networkState.removeObserver(connectivityObserver)
        connectivityViewModel.networkState.observe(this, connectivityObserver)
    }

    abstract fun initViews()

    abstract fun initData()

    abstract fun setContentVisibility(visibility: Int)

    abstract fun setLoadingVisibility(visibility: Int)

    abstract fun hideContent()

    /**
     * Keeps references used by updateErrorState, showErrorLayout, reload and the no-internet
     * helpers. Until this is called they find nulls and change nothing. The four optional views
     * default to null and are then skipped by the safe calls.
     */
    fun bindLayouts(
        noInternetLinearLayout: LinearLayout,
        someErrorLinearLayout: LinearLayout,
        noInternetBinding: NoInternetBinding,
        someErrorBinding: SomeErrorBinding,
        errNoDataRelativeLayout: RelativeLayout? = null,
        permissionLinearLayout: LinearLayout? = null,
        permissionBinding: TextPairBinding? = null,
        errorBinding: SomeErrorBinding? = null
    ) {
        this.noInternetLayout = noInternetLinearLayout
        this.someErrorLayout = someErrorLinearLayout
        this.noInternetBinding = noInternetBinding
        this.someErrorBinding = someErrorBinding
        this.noDataLayout = errNoDataRelativeLayout
        this.permissionLayout = permissionLinearLayout
        this.permissionBinding = permissionBinding
        this.errorBinding = errorBinding
    }

    /**
     * Steps run in order: loading, then permission, then error or no-data by connected, then
     * no-internet. A later step overrides an earlier one on the same view. from = 3 leaves loading
     * untouched.
     */
    fun updateErrorState(
        errorNoData: Boolean = false,
        someError: Boolean = false,
        errorMessage: String = "",
        permissionRequestTitle: Boolean = false,
        from: Int = 0
    ) {
        if (from != 3) {
            // Example: updateErrorState(errorNoData = true) with connected false shows loading,
            // the no-data layout and the no-internet view.
            setLoadingVisibility(toVisibility(errorNoData))
        }

        if (permissionRequestTitle) {
            // permissionRequestTitle is true in this branch, so this always hides loading,
            // overriding the step above.
            setLoadingVisibility(toVisibility(!permissionRequestTitle))
            permissionLayout?.visibility = toVisibility(permissionRequestTitle)
            // Without errorNoData, the permission layout keeps whatever text it already had.
            if (errorNoData) {
                permissionBinding?.titleText?.text =
                    getString(R.string.error_msg_no_request_permission)
                permissionBinding?.subtitleText?.text = ""
            }
        }

        if (connected) {
            if (someError) {
                // Shows the error layout with the message, lets the subclass hide content and
                // shows the no-data layout. The no-internet view set here from errorNoData is set
                // again from connected on the last line, so it ends hidden.
                showErrorLayout(
                    someError,
                    errorMessage,
                    this.someErrorLayout,
                    this.someErrorBinding
                )
                hideContent()
                updateNoInternetView(errorNoData)
                this.noDataLayout?.visibility = toVisibility(someError)
            } else {
                // someError is false here, so this hides the error layout. A non-blank message is
                // still written into it.
                showErrorLayout(
                    someError, errorMessage,
                    this.someErrorLayout,
                    this.someErrorBinding
                )
            }
        } else {
            // When disconnected, only the no-data layout follows errorNoData; the error layout is
            // left as it was.
            this.noDataLayout?.visibility = toVisibility(errorNoData)
        }
        updateNoInternetView(!connected)
    }


    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    fun toVisibility(isShow: Boolean) = if (isShow) View.VISIBLE else View.GONE


    fun bindBackKeyListener(rootView: View, tag: String) {
        // Key events go to the focused view, so the root is made focusable and given focus. If a
        // child takes focus later, this listener stops receiving keys.
        rootView.isFocusableInTouchMode = true
        rootView.requestFocus()
        rootView.setOnKeyListener(BackKeyListener(tag, this))
    }

    // bindBackKeyListener under the name some callers use
    fun setupRootView(rootView: View, tag: String) = bindBackKeyListener(rootView, tag)


    private fun showErrorLayout(
        someError: Boolean, errorMessage: String,
        errorNoDataLinearLayout: LinearLayout?,
        errorNoDataBinding: SomeErrorBinding?
    ) {
        // Sets both the passed container and the binding's root. A blank message keeps the text
        // already shown.
        errorNoDataLinearLayout?.visibility = toVisibility(someError)
        errorNoDataBinding?.rootLayout?.visibility = toVisibility(someError)
        if (!errorMessage.isBlank()) {
            errorNoDataBinding?.messageText?.text = errorMessage
        }
    }

    private fun updateNoInternetView(noInternet: Boolean) {
        noInternetLayout?.visibility = toVisibility(noInternet)
        noInternetBinding?.rootLayout?.visibility = toVisibility(noInternet)
    }


    /**
     * Consumes the back key only when its tag equals screenName at that moment, and then finishes
     * the activity. Other keys, or a tag that no longer matches, return false so normal handling
     * continues. Example: tag "Home" finishes while screenName is "Home", but passes through after
     * setScreenName("Profile").
     */
    class BackKeyListener(private val screen: String, private val fragment: BaseNetworkFragment) : View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            if (screen == screenName && keyCode == KeyEvent.KEYCODE_BACK) {
                Log.d(screenName, "onKey: on backPressed")
                fragment.requireActivity().finish()
                return true
            }
            return false
        }
    }

    /**
     * For 400, the errorNoData path runs and a non-cancelable dialog appears. For any other code,
     * the message comes from CommonUtilities for that code, except 200, which uses the caller's
     * message. Content is made visible, then the error path runs. context!! throws if the fragment
     * is detached.
     */
    fun handleError(errorCode: Int, errorMessage: String) {
        if (errorCode == 400) {
            updateErrorState(errorNoData = true)
            showValidateDialog(requireContext(), app.base.DialogCancelListener())
        } else {
            var message1: String =
                CommonUtilities.getErrorMessage(context!!, errorCode)
            if (errorCode == 200) {
                message1 = errorMessage
            }
            setContentVisibility(View.VISIBLE)
            updateErrorState(someError = true, errorMessage = message1)
        }
    }

    // handleError under the names some callers use
    fun showError(errorCode: Int, errorMessage: String) = handleError(errorCode, errorMessage)

    fun handleApiError(errorCode: Int, errorMessage: String) = handleError(errorCode, errorMessage)

    // updateErrorState's loading switch under the names some callers use
    fun showProgress(errorNoData: Boolean = false) = updateErrorState(errorNoData)

    fun setViewState(errorNoData: Boolean = false) = updateErrorState(errorNoData)

    fun updateStateViews(errorNoData: Boolean = false) = updateErrorState(errorNoData)

    fun setRetryButton(errorNoData: Boolean = false) = updateErrorState(errorNoData)

    /**
     * isLoadingVisible is passed as errorNoData. So true also shows the no-data layout while
     * disconnected.
     */
    fun setLoadingState(isLoadingVisible: Boolean = false) = updateErrorState(isLoadingVisible)

    fun updateNetworkLayout(errorNoData: Boolean = false) = updateErrorState(errorNoData)

    fun updateState(errorNoData: Boolean = false) = updateErrorState(errorNoData)

    @JvmOverloads
    fun updateViewState(errorNoData: Boolean = false) = updateErrorState(errorNoData)

    fun showState(errorNoData: Boolean = false) = updateErrorState(errorNoData)

    // bindLayouts under the names some callers use
    fun initErrorViews(noInternetLinearLayout: LinearLayout, someErrorLinearLayout: LinearLayout,
                       noInternetBinding: NoInternetBinding, someErrorBinding: SomeErrorBinding) =
        bindLayouts(noInternetLinearLayout, someErrorLinearLayout, noInternetBinding, someErrorBinding)

    fun setErrorLayouts(noInternetLinearLayout: LinearLayout, someErrorLinearLayout: LinearLayout,
                        noInternetBinding: NoInternetBinding, someErrorBinding: SomeErrorBinding) =
        bindLayouts(noInternetLinearLayout, someErrorLinearLayout, noInternetBinding, someErrorBinding)

    fun setupErrorViews(noInternetLinearLayout: LinearLayout, someErrorLinearLayout: LinearLayout,
                        noInternetBinding: NoInternetBinding, someErrorBinding: SomeErrorBinding) =
        bindLayouts(noInternetLinearLayout, someErrorLinearLayout, noInternetBinding, someErrorBinding)

    fun initBinding(noInternetLinearLayout: LinearLayout, someErrorLinearLayout: LinearLayout,
                    noInternetBinding: NoInternetBinding, someErrorBinding: SomeErrorBinding) =
        bindLayouts(noInternetLinearLayout, someErrorLinearLayout, noInternetBinding, someErrorBinding)

    /**
     * The only alias that passes the no-data and permission views; errorBinding stays null.
     */
    fun connectionUtils(noInternetLinearLayout: LinearLayout, someErrorLinearLayout: LinearLayout,
                        noInternetBinding: NoInternetBinding, someErrorBinding: SomeErrorBinding,
                        errNoDataRelativeLayout: RelativeLayout?, permissionLinearLayout: LinearLayout?,
                        permissionBinding: TextPairBinding?) =
        bindLayouts(noInternetLinearLayout, someErrorLinearLayout, noInternetBinding, someErrorBinding,
            errNoDataRelativeLayout, permissionLinearLayout, permissionBinding)

    /** Shows the no-internet layout; that layout has no text for [message]. */
    fun bindNoInternet(message: String) = updateNoInternetView(true)

    /** Shows the error layout with [message], or its own text when [message] is blank. */
    fun bindSomethingWentWrong(message: String) =
        showErrorLayout(true, message, someErrorLayout, someErrorBinding)

    /** A tap on the no-internet layout or on the error layout's retry button runs [action]. */
    fun reload(action: () -> Unit) {
        // setOnClickListener replaces any earlier listener, so calling reload again swaps the
        // action.
        noInternetBinding?.rootLayout?.setOnClickListener { action() }
        someErrorBinding?.retryButton?.setOnClickListener { action() }
    }

    private fun showValidateDialog(
        context: Context,
        listener: app.base.DialogCancelListener
    ) {
        val title: String =
            context.getString(R.string.dialog_error_person_title)
        val message: String =
            context.getString(R.string.dialog_error_person_message)
        val positiveButtonTitle: String =
            context.getString(R.string.dialog_ok)
        val negativeButtonTitle = ""
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        // Title, message and button text come from string resources, and the positive button is
        // wired to the listener.
        builder.setPositiveButton(positiveButtonTitle, DialogClickListener(listener))
        if (!negativeButtonTitle.isNullOrEmpty()) {
            builder.setNegativeButton(negativeButtonTitle, DialogCancelListener(listener))
        }
        val alertDialog = builder.create()
        // Together with the next line, this stops both outside taps and back presses from closing
        // the dialog.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)

        alertDialog.setOnShowListener(DialogShowListener(listener))
        alertDialog.show()
    }

    fun setScreenName(name: String) {
        // Writes the shared companion field, which changes back-key handling for every instance.
        screenName = name
    }
}

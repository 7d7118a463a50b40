/*
 * Hosts the activation-code screen, where the user enters a code and the fragment passes it to the
 * attached Session's endpointSetup, acting as its callback. ActivateClickListener checks the input
 * and calls startEndpointSetup, which shows the progress circle. A failure posts retryRunnable
 * after one second and shows an error on the UI thread, while success closes the session and logs
 * an event. The Session is picked up in onAttach, so setup depends on the host activity
 * implementing it.
 */
package app.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import app.analytics.EventLogger
import app.base.BaseNetworkFragment
import app.lorvotor.Session
import app.ui.binding.ActivationBinding
import app.ui.errors.ErrorCodeMapping
import com.angussystems.connect100peachtree.R
import com.hid.origo.api.OrigoLorvoTorCallback
import com.hid.origo.api.OrigoLorvoTorException

class HidActivationFragment: BaseNetworkFragment(), OrigoLorvoTorCallback, View.OnClickListener {

    /**
     * Set only when the attached context is a Session; otherwise it stays null and
     * startEndpointSetup throws on the !! call.
     */
    private var hidHost: Session? = null
    lateinit var activationState: ErrorCodeMapping
    internal lateinit var binding: ActivationBinding
    lateinit var progressBar: ProgressBar
	private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created once per fragment and posted on the main-thread handler, so repeated failures reuse
     * the same instance.
     */
    private val retryRunnable = ProgressHideRunnable(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hid_activation,
            container,
            false
        )
        progressBar = binding.viewActivationCode.vProgressCircular
        binding.viewActivationCode.activateButton.setOnClickListener(ActivateClickListener(this))
        binding.viewActivationCode.cancelButton.setOnClickListener(ActivityBackClickListener(this))
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.titleText.text = getString(R.string.hid_title)
        binding.toolbar.backButton.setOnClickListener(BackClickListener(this))
        binding.statusBackgroundMocker.apply{
            setStatusBarHeight(this)
            visibility = View.VISIBLE
        }

        // DEFAULT_FLAG is 0, so the error text is hidden once the field becomes empty; returning
        // false leaves the key event to normal handling, so typing still works.
        binding.viewActivationCode.codeInput.setOnKeyListener { _, _, _ ->
           val inputCode = binding.viewActivationCode.codeInput.text.toString().length == DEFAULT_FLAG
            if(inputCode) showErrorMessage(false)
           return@setOnKeyListener false
        }

        return binding.root
    }

    fun startEndpointSetup(){
        progressBar.visibility = View.VISIBLE
        val code = binding.viewActivationCode.codeInput.text.toString()
        Log.d("Log", "Endpoint setup started" )
        // Failure is reported through I() and success through
        // handleLorvoTorTransactionCompleted.
        hidHost!!.getLorvoTor().endpointSetup(this, code)
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    override fun onStart() {
        super.onStart()
        // The progress circle starts hidden on every start; only startEndpointSetup shows it.
        progressBar.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Session) {
            this.hidHost = context
        }
    }

    override fun initViews() {
        showErrorMessage(true, getString(R.string.error_server_communication_failed))
    }

    override fun initData() {
    }

    override fun hideContent(){
    }
    override fun setContentVisibility(visibility: Int) {
    }

    override fun setLoadingVisibility(visibility: Int) {
    }

    override fun handleLorvoTorTransactionFailed(origomobileKeysException: OrigoLorvoTorException) {
        if(isAdded){
            // The isAdded check keeps requireActivity from throwing after detach; runOnUiThread
            // runs the error runnable at once when already on the main thread and posts it
            // otherwise.
            handler.postDelayed(retryRunnable, 1000)
            requireActivity().runOnUiThread(ErrorMessageRunnable(this, origomobileKeysException))
        }
    }

    fun showErrorMessage(isError: Boolean, errorMessage: String = getString(R.string.error_setup_failed_retry)) {
        val errorTxt = binding.viewActivationCode.errorTxt
        if(isError){
            errorTxt.text = errorMessage
            errorTxt.visibility = View.VISIBLE
        }
        else{
            // INVISIBLE rather than GONE keeps the space of the error line, so the layout does not
            // shift when the error toggles.
            errorTxt.visibility = View.INVISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activationState = ErrorCodeMapping()
    }

    override fun handleLorvoTorTransactionCompleted() {
        if(isAdded) {
            hidHost?.close()
            EventLogger().logEvent("MOBILE_ID_GENERATED")
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Unlike ActivateClickListener, this path starts setup without checking for an empty
            // code.
            R.id.activate_button -> startEndpointSetup()
            R.id.cancel_button -> requireActivity().finish()
        }
    }
}

/*
 * Runs a PKCE authorization-code sign-in and, as a hidden extra, an environment switch dialog. On
 * the first resume it opens the authorize page in WebViewActivity with the code challenge. The
 * authorization code comes back either as an activity result or as a redirect intent. It is then
 * exchanged, together with the matching code verifier, through a Retrofit AuthApi whose LiveData
 * result LoginStateObserver handles. The string oauthFlowState decides what each onResume does,
 * and the ViewModel calls onThresholdReached through the ThresholdListener registered in onCreate.
 */
package com.elsavo.experience.ui.oauth

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.extensions.observeLiveData
import app.extensions.showSnackbar
import app.network.adapter.LiveDataCallAdapterFactory
import app.oauth.BackToSignInClickListener
import app.oauth.LoginStateObserver
import app.oauth.viewmodel.OAuthViewModel
import app.env.switcher.EnvDialogConfirmListener
import app.env.switcher.EnvSpinnerListener
import app.env.switcher.EnvSwitchClickListener
import app.env.switcher.EnvironmentUrls
import app.env.switcher.NoOpDialogListener
import app.auth.AuthApiHolder
import app.auth.PkceChallenge
import app.auth.api.AuthApi
import app.global.AppGlobals
import app.global.CommonUtilities
import app.touch.TouchCounter.ThresholdListener
import app.network.client.GsonConverterHolder
import app.network.client.HttpClientProvider
import app.auth.prefs.AuthPrefs
import app.ui.binding.ActivityOAuthBinding
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import com.elsavo.experience.ui.home.WebViewActivity
import com.elsavo.experience.utils.enums.OAUTH
import com.elsavo.experience.utils.enums.PORTAL_TYPE
import com.elsavo.sdk.common.AuthConstants
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref
import retrofit2.Retrofit

class OAuthActivity : AsglBaseActivity(), ThresholdListener {


    /**
     * Created lazily on first access, here in onCreate; the factory from getViewModel() must be
     * non-null or the !! throws.
     */
    val viewModel: OAuthViewModel by viewModels {
        getViewModel()!!
    }

    /**
     * One instance per activity, so the challenge sent in openAuthPage and the verifier sent in
     * exchangeCodeForToken come from the same pair.
     */
    private  val pkceParams = PkceChallenge()
    /**
     * Matched in onActivityResult to pick out the result of the authorize page.
     */
    private  val authRequestCode = 2
    private lateinit var binding: ActivityOAuthBinding
    /**
     * Holds an OAUTH enum name; starting at DEFAULT makes the first onResume open the authorize
     * page.
     */
    private var oauthFlowState: String = OAUTH.DEFAULT.name
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_o_auth)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_o_auth)
        binding.viewModel = viewModel
        // Registers this activity so the ViewModel's threshold event reaches onThresholdReached.
        viewModel.thresholdListener = this
        binding.loginButton.setOnClickListener(BackToSignInClickListener(this))
        // INVISIBLE rather than GONE keeps the status view's space in the layout.
        if (viewModel.isOlaTenant) binding.statusView.visibility = View.INVISIBLE
    }

    // Shows the environment selection dialog
    override fun onThresholdReached() {
        val title = getString(R.string.env_dialog_title)
        // One shared holder, so the spinner, reset and save listeners all read and write the same
        // is-prod flag of the selected environment.
        val selectedEnvironment = Ref.BooleanRef()
        val dialogBuilder = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.environment_selection_dialog, null)
        dialogBuilder.setView(dialogView)
        val spinner: Spinner = dialogView.findViewById(R.id.env_spinner)
        val adapter = ArrayAdapter.createFromResource(this,
            R.array.env_spinner_options, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        EnvironmentUrls.selectEnvironmentSpinner(this, spinner)
        val baseUrlLabel: TextView = dialogView.findViewById(R.id.base_url_tv)
        val baseUrlInput: EditText = dialogView.findViewById(R.id.base_url_et)
        val resetButton: Button = dialogView.findViewById(R.id.reset_button)
        val salesSwitch: Switch = dialogView.findViewById(R.id.switch_sales)
        // The first URL for the currently selected spinner entry pre-fills the editable base URL.
        val urls = EnvironmentUrls.getDefaultUrls(this, spinner.selectedItem.toString())
        baseUrlInput.setText(Editable.Factory.getInstance().newEditable(urls[0]))
        spinner.onItemSelectedListener = EnvSpinnerListener(this, selectedEnvironment, baseUrlInput)
        resetButton.setOnClickListener(EnvSwitchClickListener(selectedEnvironment, this, spinner, salesSwitch))
        val authPrefs = AuthPrefs.prefs
        baseUrlLabel.text = authPrefs.getAppUrl()
        // The switch keeps its layout default when no sales flag has been stored.
        authPrefs.getAppSalesFlag()?.let { salesSwitch.isChecked = it }
        if (title.isNotEmpty()) {
            dialogBuilder.setTitle(title)
        }
        dialogBuilder.setPositiveButton(getString(R.string.text_save),
            EnvDialogConfirmListener(baseUrlInput, selectedEnvironment, this, spinner, salesSwitch))
        dialogBuilder.setNegativeButton(getString(R.string.text_cancel), NoOpDialogListener.INSTANCE)
        val dialog: Dialog = dialogBuilder.create()
        // Back and outside touches do nothing, so only Save or Cancel closes the dialog.
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled page, another request code or a missing intent is ignored, leaving the flow
        // state as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == authRequestCode && data != null) {
            // You receive PKCE response parameters here
            val code = data.getStringExtra("CODE")

            // A missing code only shows an error; the state stays FALLBACK, so the following
            // onResume shows the sign-in button again.
            if (code == null) {
                binding.root.showSnackbar(getString(R.string.generic_error_message), Snackbar.LENGTH_SHORT)
            } else {
                // Continue OAuth flow.. [e.g. Network call with code_verifier]

                exchangeCodeForToken(code)

                // Android delivers the result before onResume, so setting COMPLETE here stops that
                // onResume from taking the FALLBACK branch and showing the button again.
                oauthFlowState = OAUTH.COMPLETE.name
                binding.loginButton.visibility = View.GONE
                binding.loadingView.visibility = View.VISIBLE
            }
        }
    }

    fun showSignInError(error: Int) {

        // HTTP 400 gets the sign-in-failed text; every other code is mapped by CommonUtilities.
        val errMsg = when(error){
            400 -> getString(R.string.sign_in_failed_message)
            else -> CommonUtilities.getErrorMessage(this, error)
        }
        binding.root.showSnackbar(errMsg, Snackbar.LENGTH_SHORT)
        }
    fun openAuthPage() {

        // The challenge is appended with no separator, so authorizeUrl must already end where the
        // challenge value belongs; a null userAgent throws.
        val authorizeUrl = AppGlobals.userAgent!! + AuthConstants.authorizeUrl
        val authUrl = "$authorizeUrl${pkceParams.codeChallenge}"
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("title_webview",
            PORTAL_TYPE.OAUTH.name)
        intent.putExtra("extra_url", authUrl)
        // The page's result returns to onActivityResult under authRequestCode.
        startActivityForResult(intent, authRequestCode)
    }

    fun exchangeCodeForToken(authorizationCode: String) {
        // Blocks a second sign-in attempt while the exchange runs.
        setLoginEnabled(false)
        setProgressVisibility(viewModel.run { visibilityOrInvisible(true) })

        val codeVerifier = pkceParams.codeVerifier
        // Create the auth API once and reuse it
        if (AuthApiHolder.authApi == null) {
            val url = AppGlobals.userAgent!!
            val retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterHolder.getGsonConverterFactory())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(HttpClientProvider.getHttpClient())
                .build()
            AuthApiHolder.authApi = retrofit.create(AuthApi::class.java)
        }
        val authApi = AuthApiHolder.authApi!!
        authApi.requestToken(
            AuthConstants.clientId,
            authorizationCode,
            AuthConstants.grantType,
            codeVerifier,
            AuthConstants.redirectUri,
            AuthConstants.scope
        ).run {
            // The token response is handled asynchronously by LoginStateObserver, tied to this
            // activity's lifecycle.
            observeLiveData(this, this@OAuthActivity, LoginStateObserver(this@OAuthActivity))
        }
    }
    fun setProgressVisibility(isVisible: Int) {
        val progressSpinner: ProgressBar = findViewById(R.id.login_progress)
        progressSpinner.visibility = isVisible
    }

    fun setLoginEnabled(isEnabled: Boolean) {
        binding.loginButton.isEnabled = isEnabled
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d("OAuthActivity", "Entered OnNewItent")
        // The sign-in button is hidden while the code is exchanged; a redirect without a code falls
        // back to it on the next resume.
        oauthFlowState = OAUTH.COMPLETE.name
        binding.loginButton.visibility = View.GONE
        binding.loadingView.visibility = View.VISIBLE
        // The redirect URI carries the authorization code in its "code" query parameter.
        val code = intent?.data?.getQueryParameter("code")

        if (code != null) {
            exchangeCodeForToken(code)
        }else{
            // With no code, the next onResume reveals the sign-in button so the user can retry.
            oauthFlowState = OAUTH.FALLBACK.name
            Log.d("OAuthActivity", "Code is null")
        }

    }
    override fun onResume() {

        super.onResume()

        // Trace: the first resume opens the page and moves to FALLBACK. Returning without a code
        // then shows the button, while returning with a code is preceded by COMPLETE, so neither
        // branch runs.
        if(oauthFlowState == OAUTH.DEFAULT.name) {

            openAuthPage()
            Log.d("OAuthActivity", OAUTH.DEFAULT.name)

            oauthFlowState = OAUTH.FALLBACK.name
        }else if (oauthFlowState == OAUTH.FALLBACK.name){

            binding.loginButton.visibility = View.VISIBLE
            binding.loadingView.visibility = View.GONE
            Log.d("OAuthActivity", OAUTH.FALLBACK.name)
        }

    }
}

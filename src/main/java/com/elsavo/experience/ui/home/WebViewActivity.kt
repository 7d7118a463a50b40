/*
 * Shows a portal, transit, privacy, sign-in or custom page in a WebView, picked by the
 * "title_webview" intent extra. onCreate sets the title, URL and headers for each portal type.
 * When the view model reports an invalid token, it defers that work to a token observer. It then
 * sets up the WebView with JavaScript, a redirect client, a bridge named "JSInterface" and a
 * video-aware chrome client. The load, token and person observers each receive this activity, so
 * its public fields and methods such as loadContent and setPortalVisibility are open to them.
 * Screening results arrive through ScreeningCallback, are saved to a preference, and then run an
 * assessment step on the UI thread.
 */
package com.elsavo.experience.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.assessment.AssessmentRunnable
import app.assessment.BooleanValueCallback
import app.assessment.EmptyValueCallback
import app.assessment.FullscreenToggleListener
import app.assessment.HealthAssessmentPersonObserver
import app.assessment.WebViewBackClickListener
import app.assessment.WebViewBackListener
import app.assessment.WebViewBackRunnable
import app.assessment.WebViewLoadObserver
import app.assessment.WebViewRedirectClient
import app.assessment.WebViewTokenObserver
import app.service.portal.ServicePortalViewModel
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.global.JsBridge
import app.global.ScreeningCallback
import app.global.VideoChromeClient
import app.livedata.LiveDataRegistry
import app.ui.binding.VideoBaseBinding
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import com.elsavo.experience.utils.enums.PORTAL_TYPE
import com.elsavo.sdk.common.models.onescreen.request.AssessmentParams
import app.extensions.observeLiveData
@SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
class WebViewActivity : AsglBaseActivity(), ScreeningCallback {

    /**
     * Set by setContentView in onCreate; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoBaseBinding
    /**
     * Created lazily on first access; the !! throws if getViewModelFactory returns null at that
     * moment.
     */
    val viewModel by viewModels<ServicePortalViewModel> { getViewModelFactory()!! }

    // viewModel under the call some Java callers use
    fun getServicePortalViewModel(): ServicePortalViewModel = viewModel

    /**
     * Holds token headers from buildAuthHeaders for approve, visitor and reservation pages, or
     * login params for the two list pages; stays null for other types.
     */
    @JvmField
    var authHeaders: MutableMap<String, String>? = null

    /**
     * For PASSWORD and OAUTH this comes from the "extra_url" extra; custom page, handbook and
     * health assessment leave it null in onCreate.
     */
    @JvmField
    var url: String? = null
    /**
     * Set only for the HANDBOOK type.
     */
    var isHandbook: Boolean = false
    @JvmField
    var personId: String? = null
    /**
     * countryCode and stateCode are not assigned in this class but are passed into
     * AssessmentParams in onResult.
     */
    @JvmField var countryCode: String? = null
    @JvmField var stateCode: String? = null
    /**
     * True for BUILDING_CUSTOM_PAGE and HEALTH_ASSESSMENT.
     */
    var hasCustomPage: Boolean = false
    /**
     * Kept as a field so its fullscreen callback can be attached before it is installed on the
     * WebView.
     */
    lateinit var webChromeClient: VideoChromeClient
    var pendingLoad = true
    @JvmField var urlInterceptEnabled = false
    @JvmField var redirectInterceptEnabled = false
    /**
     * Stays empty for types that set no title, which leaves the toolbar title blank.
     */
    var pageTitle: String = ""


    companion object {
        const val pageIndex = 0
    }

    // Absolute links open externally when allowed; relative ones are resolved against the portal base URL.
    fun openUrl(isPreload: Boolean, url: String?): Boolean {
        // orEmpty makes null and "" behave alike: both skip both branches and return false.
        val linkUrl = url.orEmpty();
        // Only a preloaded http or https link is opened as given; any other non-empty link, such
        // as "/help", becomes the app URL followed by "/help".
        if (linkUrl.isNotEmpty()
            && isPreload
            && (linkUrl.startsWith("http://") || linkUrl.startsWith("https://"))
        ) {
            // Handing off to ACTION_VIEW throws ActivityNotFoundException if no installed app can
            // open the URI.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
            return true
        } else if (linkUrl.isNotEmpty()) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("${viewModel.preferences.getAppUrl()}${linkUrl}")
                )
            )
            return true
        }
        return false
    }

    /**
     * Unregisters the load observer before finishing, so no load callbacks reach a closing
     * activity. It then clears all cookies and session cookies from the process-wide
     * CookieManager.
     */
    override fun onBackPressed() {
        registerLoadObserver(false)
        finish()
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(EmptyValueCallback.INSTANCE)
        cookieManager.removeSessionCookies(EmptyValueCallback.INSTANCE)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyle(true)

        // Must run before any binding access below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding.toolbarLayout.backButton.visibility = View.VISIBLE
        binding.toolbarLayout.backButton.setImageDrawable(
            getDrawable(R.drawable.ic_arrow_back_btn)
        )

        // If the extra is missing or empty, no URL, headers or title are set.
        intent.getStringExtra("title_webview")?.let { type ->

            if (type.isNotEmpty()) {
                // Token-based types follow one pattern: with a valid token, headers and URL are
                // set at once; otherwise the token observer receives the type name to finish
                // later.
                if (type == PORTAL_TYPE.APPROVE_WO.name) {
                    pageTitle = getString(R.string.title_approve)
                    if (!viewModel.isTokenValid()) {
                        observeToken(PORTAL_TYPE.APPROVE_WO.name)
                    } else {
                        authHeaders = viewModel.buildAuthHeaders()
                        url = viewModel.buildPortalUrl(PORTAL_TYPE.APPROVE_WO.name)
                    }
                } else if (type == PORTAL_TYPE.VISITOR.name) {
                    pageTitle = getString(R.string.title_visitor)
                    if (!viewModel.isTokenValid()) {
                        observeToken(PORTAL_TYPE.VISITOR.name)
                    } else {
                        authHeaders = viewModel.buildAuthHeaders()
                        url = viewModel.buildPortalUrl(PORTAL_TYPE.VISITOR.name)
                    }
                } else if (type == PORTAL_TYPE.RESERVATION.name) {
                    pageTitle = getString(R.string.title_reservation)
                    if (!viewModel.isTokenValid()) {
                        observeToken(PORTAL_TYPE.RESERVATION.name)
                    } else {
                        authHeaders = viewModel.buildAuthHeaders()
                        url = viewModel.buildPortalUrl(PORTAL_TYPE.RESERVATION.name)
                    }
                } else if (type == PORTAL_TYPE.VISITOR_LIST.name) {
                    pageTitle = getString(R.string.title_my_visits)
                    // List pages skip the token check and use login params with the login URL.
                    authHeaders =
                        viewModel.buildLoginParams(PORTAL_TYPE.VISITOR_LIST.name)
                    url = viewModel.buildLoginUrl()
                } else if (type == PORTAL_TYPE.RESERVATION_LIST.name) {
                    pageTitle = getString(R.string.title_my_bookings)
                    authHeaders =
                        viewModel.buildLoginParams(PORTAL_TYPE.RESERVATION_LIST.name)
                    url = viewModel.buildLoginUrl()
                } else if (type == PORTAL_TYPE.PASSWORD.name) {
                    // Opens the link outside the app and finishes. finish does not return early,
                    // so the rest of onCreate still runs.
                    url = intent.getStringExtra("extra_url")
                    openUrl(true, url)
                    finish()
                } else if (type == PORTAL_TYPE.TRANSIT.name) {
                    pageTitle = getString(R.string.title_transit)
                    url = getString(R.string.transit_url)
                } else if (type == PORTAL_TYPE.BUILDING_CUSTOM_PAGE.name) {
                    hasCustomPage = true
                } else if (type == PORTAL_TYPE.HANDBOOK.name) {
                    isHandbook = true
                } else if (type == PORTAL_TYPE.HEALTH_ASSESSMENT.name) {
                    hasCustomPage = true
                    pageTitle = getString(R.string.title_covid_19_form)
                    // Like the other token-based types, it either waits for a token or loads
                    // straight away through loadPortalUrl.
                    if (!viewModel.isTokenValid()) {
                        observeToken(PORTAL_TYPE.HEALTH_ASSESSMENT.name)
                    } else {
                        loadPortalUrl()
                    }
                } else if (type == PORTAL_TYPE.OAUTH.name) {
                    pageTitle = getString(R.string.title_angus_signin)
                    url = intent.getStringExtra("extra_url")
                    // Sign-in swaps the logo for a close button wired to WebViewBackListener
                    // below.
                    binding.toolbarLayout.logoImage.visibility = View.GONE
                    binding.closeButton.visibility = View.VISIBLE
                } else if (type == PORTAL_TYPE.PRIVACY_TERMS.name) {
                    pageTitle = getString(R.string.title_terms_condition)
                    url = getString(R.string.privacy_url)
                }

                Log.d("WebViewActivity", "Assessment URL: $url")

                // Assigned even when pageTitle is empty.
                binding.toolbarLayout.titleText.text = pageTitle

            }
        };

        binding.toolbarLayout.actionButton.visibility = View.GONE

        binding.toolbarLayout.backButton.setOnClickListener(
            WebViewBackClickListener(this)
        )
        binding.closeButton.setOnClickListener(
            WebViewBackListener(this)
        )

        binding.webView.apply {
            // Passing true also removes cached files on disk, not just memory.
            clearCache(true)
            clearHistory()
            requestFocus()
            settings.apply {
                javaScriptEnabled = true
                defaultTextEncodingName = getString(R.string.default_encoding)
                loadsImagesAutomatically = true
            }
            this.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            this.webViewClient = WebViewRedirectClient(this@WebViewActivity)
            // Exposes the JsBridge object to page JavaScript as window.JSInterface.
            this.addJavascriptInterface(JsBridge(this@WebViewActivity), "JSInterface")
            // Built with both layouts so the chrome client can switch between normal and video
            // views.
            this@WebViewActivity.webChromeClient = VideoChromeClient(
                binding.nonVideoLayout,
                binding.videoLayout,
                binding.webView
            )
            this@WebViewActivity.webChromeClient.callback = FullscreenToggleListener(this@WebViewActivity)
            this.webChromeClient = this@WebViewActivity.webChromeClient

        }
        // Registered here and again in onResume, under the same registry key 2.
        registerLoadObserver(true)
    }

    /**
     * Register and unregister share key 2. onPause and onBackPressed remove it, and onResume adds
     * it back.
     */
    fun registerLoadObserver(isToBeRegister: Boolean) {
        if (isToBeRegister) {
            LiveDataRegistry.observe(2, this, WebViewLoadObserver(this))
        } else {
            LiveDataRegistry.unregister(2)
        }
    }

    /**
     * The observer follows this activity's lifecycle and gets the portal type, so it can finish
     * the setup that onCreate deferred.
     */
    fun observeToken(portalType: String) {
        observeLiveData(
            viewModel.getTokenLiveData(),
            this,
            WebViewTokenObserver(portalType, this)
        )
    }

    /**
     * Builds no URL itself; the person observer receives this activity, so the logged url may
     * still be null here.
     */
    fun loadPortalUrl() {
        Log.d("WebViewActivity", "Creating Url")
        viewModel.getPersonViaPreference().observe(this, HealthAssessmentPersonObserver(this))
        Log.d("WebViewModel", "URL: $url")

    }

    /**
     * The WebView and progress indicator share one visibility, and the linear container gets the
     * opposite.
     */
    fun setPortalVisibility(isVisible: Boolean) {
        binding.webView.visibility = viewModel.visibilityOrGone(isVisible)
        binding.progressCircular.visibility = viewModel.visibilityOrGone(isVisible)
        binding.linearContainer.visibility = viewModel.visibilityOrGone(!isVisible)
    }

    fun loadContent(url: String?, title: String?, content: String?) {
        binding.webView.isScrollbarFadingEnabled = false

        binding.webView.isVerticalFadingEdgeEnabled = false
        binding.webView.isVerticalScrollBarEnabled = false

        binding.webView.isHorizontalFadingEdgeEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false

        // An empty or null url loads content as inline data with no base URL; content must then be
        // non-null or the !! throws.
        if (url.isNullOrEmpty()) {
            binding.webView.loadDataWithBaseURL(
                null,
                content!!,
                getString(R.string.default_mimeType),
                getString(R.string.default_encoding),
                null
            )
        } else {
            binding.webView.loadUrl(url)
        }

        // A null title keeps whatever title onCreate set.
        if (title != null)
            binding.toolbarLayout.titleText.text = title
    }

    override fun onClose() {
        // Posts the back handling to the UI thread so it can be triggered from a background
        // thread.
        runOnUiThread(WebViewBackRunnable(this))
    }

    override fun onResult(result: String) {
        // Saves the raw result under the screening status key before the assessment runs.
        val pref = PreferenceLiveData<String>("screening_form_status_pref_key_for_sp")
        pref.writePreference(result)
        // Only personId, countryCode and stateCode are filled; every other parameter is null.
        val healthParam = AssessmentParams(personId, null, null, countryCode, stateCode, null, null, null, null, null)
        runOnUiThread(AssessmentRunnable(this, healthParam, result))
    }

    override fun onPause() {
        // Unregisters before the superclass pause, so no load updates arrive while the activity is
        // paused.
        registerLoadObserver(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        registerLoadObserver(true)
    }


}

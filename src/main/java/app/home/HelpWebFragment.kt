/*
 * Shows the help portal inside a WebView. JavaScript calls from the page reach this fragment's
 * screening callbacks, and full-screen video is handled by a chrome client. configureToolbar runs
 * on creation and on every resume, and it fills helpUrl and headers from the arguments and
 * preferences. initViews and initData later read those fields for a one-shot reload, so that load
 * finds a URL only if configureToolbar ran first. Leaving, whether from the back arrow or a
 * script's close call, clears cookies and hands off to the activity's Back handling.
 */
package app.home

import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.fragment.app.FragmentActivity

import com.angussystems.connect100peachtree.R
import com.elsavo.experience.utils.enums.PORTAL_TYPE

import app.ui.binding.WebviewFragmentBinding
import app.global.JsBridge
import app.global.ScreeningCallback
import app.global.VideoChromeClient
import app.base.BaseNetworkFragment
import app.auth.prefs.AuthPrefs
import app.service.portal.ServicePortalViewModel

class HelpWebFragment : BaseNetworkFragment(), ScreeningCallback {
    lateinit var binding: WebviewFragmentBinding
    private val title: String = "Help"
    /**
     * The `!!` throws if the base class returns no factory, at the first access of viewModel.
     */
    private val viewModel: ServicePortalViewModel by viewModels { provideViewModelFactory()!! }
    private var heading = ""
    private lateinit var webChromeClient: VideoChromeClient
    private var helpUrl: String? = null
    private var headers: Map<String, String>? = null
    /**
     * Set true by initViews and cleared by initData, so each init cycle reloads the page once.
     */
    private var pendingLoad = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setScreenName(title)
        binding = WebviewFragmentBinding.inflate(inflater)
        setupErrorViews(binding.noInternetLayout, binding.someErrorLayout,
            binding.noInternet, binding.someError)
        setStatusBarHeight(binding.statusBackgroundMocker)
        configureToolbar()

        // Dropping the cache and history on every inflation keeps earlier content and back entries
        // out of the new view.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.requestFocus()
        with(binding.webView.settings) {
            javaScriptEnabled = true
            defaultTextEncodingName = getString(R.string.default_encoding)
            loadsImagesAutomatically = true
        }
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        binding.webView.webViewClient = OAuthWebViewClient(this)

        // The anonymous ContextWrapper delegates ScreeningCallback to this fragment, so page
        // scripts calling the JSInterface object end up in onClose or onResult here.
        binding.webView.addJavascriptInterface(
            JsBridge(object : ContextWrapper(requireContext()), ScreeningCallback by this@HelpWebFragment {}),
            "JSInterface"
        )

        // Initialize the VideoEnabledWebChromeClient and set event handlers
        webChromeClient = VideoChromeClient(
            binding.nonVideoLayout,
            binding.videoLayout,
            binding.webView
        )
        webChromeClient.setOnToggledFullscreen(FullScreenToggleListener(this))
        binding.webView.webChromeClient = webChromeClient
        return binding.root
    }

    private fun configureToolbar() {
        binding.toolbar.backImg.visibility = View.GONE
        binding.toolbar.backImg.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_arrow_back_btn
            )
        )
        // Only the HELP title is acted on. Any other non-empty title keeps the current heading and
        // loads nothing.
        if (!arguments?.getString("title_webview").isNullOrEmpty()) {
            when (arguments?.getString("title_webview")) {
                PORTAL_TYPE.HELP.name -> {
                    heading = getString(R.string.ola_help_heading)
                    headers = viewModel.buildLoginParams(PORTAL_TYPE.HELP.name)
                    helpUrl = AuthPrefs.getHelpUrl()
                    binding.webView.isScrollbarFadingEnabled = false
                    binding.webView.isVerticalFadingEdgeEnabled = false
                    binding.webView.isVerticalScrollBarEnabled = false
                    binding.webView.isHorizontalFadingEdgeEnabled = false
                    binding.webView.isHorizontalScrollBarEnabled = false
                    // With no stored URL a blank page is loaded. Otherwise the login header map is
                    // sent when the view model produced one.
                    if (helpUrl.isNullOrEmpty()) {
                        binding.webView.loadDataWithBaseURL(null, "",
                            getString(R.string.default_mimeType), getString(R.string.default_encoding), null)
                    }
                    else if (headers != null) {
                        binding.webView.loadUrl(helpUrl!!, headers!!)
                    }
                    else {
                        binding.webView.loadUrl(helpUrl!!)
                    }

                    binding.toolbar.title.text = ""
                }
            }
            // Runs after the when, so it replaces the blank title set in the HELP branch with the
            // heading.
            binding.toolbar.title.text = heading
        }

        binding.toolbar.filter.visibility = View.GONE

        binding.toolbar.backImg.setOnClickListener {
            navigateBackToStart()
        }
    }

    override fun setContentVisibility(visibility: Int) {

    }

    override fun setLoadingVisibility(visibility: Int) {

    }


    override fun onPause() {
        Log.d("WebView", "onPause: CALLED")
        super.onPause()
    }


    // HomeActivity hosts this tab in no NavHost: going up, or popping, is that activity's Back
    private fun findNavController() = requireActivity()

    private fun FragmentActivity.navigateUp() = onBackPressed()

    private fun FragmentActivity.popBackStack() = onBackPressed()

    /**
     * Removing both all cookies and session cookies means the next visit must authenticate again.
     * The callbacks are empty, so removal may finish after navigation has begun.
     */
    fun navigateBackToStart() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies { }
        cookieManager.removeSessionCookies { }
        val controller = findNavController()
        controller.navigateUp()
    }

    override fun initViews() {
        Log.d("WebView", "onPause 2: CALLED")
        showState()
        binding.nonVideoLayout.visibility = View.GONE
        pendingLoad = true
    }

    /**
     * For example, after initViews sets pendingLoad, a stored URL with headers is loaded with
     * them. The flag is then cleared and the content shown even when no URL exists.
     */
    override fun initData() {
        if (pendingLoad) {
            if (!helpUrl.isNullOrEmpty()) {
                if (headers != null) {
                    binding.webView.loadUrl(helpUrl!!, headers!!)
                }
                else binding.webView.loadUrl(helpUrl!!)
            }
            pendingLoad = false
            showState(true)
            binding.nonVideoLayout.visibility = View.VISIBLE
        }
    }

    override fun hideContent() {

    }

    override fun onResume() {
        super.onResume()
        // Because configureToolbar loads the URL, each resume restarts the page from the
        // beginning.
        configureToolbar()
    }

    /**
     * The screen name is reset whether the fragment was hidden or shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        this.setScreenName(title)
    }

    override fun onClose() {
        // JavaScript interface calls arrive on a WebView background thread, so navigation is
        // posted to the UI thread.
        requireActivity().runOnUiThread {
            // finished with fragment, go back to what we were doing before
            findNavController().popBackStack()
        }
    }

    override fun onResult(result: String) {
    }

    companion object OpenUrl {
        const val DEFAULT_FLAG = 0

        /**
         * JvmName exposes this to Java as a static handleExternalUrl that takes the fragment as
         * its first argument.
         */
        @JvmStatic @JvmName("handleExternalUrl")
        fun HelpWebFragment.openExternalUrl(isSupportUrl: Boolean, baseUrl: String): Boolean {
            // An http(s) URL opens as is only when isSupportUrl is true. Any other non-empty
            // value, for example "/faq", is appended to the preference app URL. An empty value
            // opens nothing and returns false.
            return if (baseUrl.isNotEmpty() && (baseUrl.startsWith("http://") || baseUrl.startsWith("https://")) && isSupportUrl) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl)))
                true
            } else if (baseUrl.isNotEmpty()) {
                val help_id = viewModel.preferences.getAppUrl()
                val uri = "$help_id$baseUrl"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                true
            } else {
                false
            }
        }
    }
}

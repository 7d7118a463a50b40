/*
 * Hosts the home screen: it swaps the bottom-navigation tabs, switches the launcher entry to match
 * a business's branding, and opens the authorization or post screens named by the intent or by
 * pending selections. onCreate binds the layout, gets HomeViewModel from the factory, picks the
 * first tab and registers observers on LiveDataRegistry keys and repository data. Observer classes
 * call back into the public methods here, for example refreshData, onBusinessesLoaded and
 * showRebrandingDialog. Data that onResume observes again is kept in resumeWatches, so each source
 * has one observer from this activity at a time. The HID session methods work only after onCreate
 * has assigned lorvoTorApiFactory and lorvoTor.
 */
package com.elsavo.experience.ui.home

import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventLogger
import app.assessment.AuthStatusObserver
import app.assessment.AuthorizedEntriesObserver
import app.assessment.AuthorizedEntryObserver
import app.assessment.BottomNavListener
import app.assessment.BrandingContentObserver
import app.assessment.BusinessListObserver
import app.assessment.HomeActivityRunnable
import app.assessment.HomeObserver
import app.assessment.HomeRefreshObserver
import app.assessment.LocationChangeRefreshObserver
import app.assessment.HomeTitleObserver
import app.assessment.NavigationMenuClickListener
import app.assessment.PendingPersonsObserver
import app.assessment.PrimaryLocationUpdateObserver
import app.assessment.ProfileObserver
import app.assessment.TodoObserver
import app.assessment.VersionFourRequesterObserver
import app.base.BaseNetworkFragment
import app.ble.connection.ScanConfigHolder
import app.broadcast.LorvoTorApi
import app.capacity.reservation.ReservationsFragment
import app.global.CommonUtilities
import app.global.DialogClickListener
import app.global.DialogShowListener
import app.home.HelpWebFragment
import app.home.HomeFragment
import app.home.ProfileFragment
import app.livedata.LiveDataRegistry
import app.lorvotor.Session
import app.todo.request.TodoRequestFragment
import app.ui.binding.HomeActivityBinding
import app.ui.callbacks.LoadingListener
import app.util.ArithUtil
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.base.AsglBaseActivity
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel
import com.elsavo.experience.ui.personauth.activities.PostDetailToDoActivity
import com.elsavo.experience.utils.enums.AUTHORIZATION
import com.elsavo.experience.utils.enums.PORTAL_TYPE
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hid.origo.OrigoKeysApiFactory
import com.hid.origo.api.OrigoLorvoTorException
import app.extensions.observeLiveData
import java.io.IOException

class HomeActivity : AsglBaseActivity() , LoadingListener, Session {
    lateinit var binding: HomeActivityBinding
    private lateinit var lorvoTor: LorvoTorApi
    lateinit var lorvoTorApiFactory: OrigoKeysApiFactory
    var webViewTitle: String? = null
    @JvmField
    val logTag2 = "HomeActivity"
    var isHeaderCollapsed = false
    val navigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavListener(this)
    var isTitleHidden = false
    /**
     * Holds the tag of the tab that is shown now, which is the menu id as a string. selectTab
     * hides the fragment with this tag before it shows the next one.
     */
    var currentFragmentTag: String? = null

    @JvmField
    var selectedBusinessId : String? = null; //Business id, used to get applicable pending authorizations related to this business.

    /**
     * Turns one launcher entry on or off. An entry is a class name inside this package: either an
     * alias built from an icon source or the splash activity.
     */
    fun setAppIconAliasEnabled(packageName: String, enabled: Boolean) {
        try {
            if (enabled) setComponentState(packageName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            else setComponentState(packageName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
        } catch (e: IOException) {
            binding.navigation.viewModel?.isBusinessBrandingEnabled()
            Log.d(logTag2, "changeAppIcon: Something went wrong. \n $e")
        }
    }

    /**
     * ComponentName(this, packageName) reads the argument as a class name in this app's own
     * package. For example, "com.elsavo.experience.alias.X" names the alias X.
     */
    fun setComponentState(packageName: String, state: Int) {
        try {
            // DONT_KILL_APP keeps the app running when the component state changes, so a following
            // state change still runs.
            packageManager.setComponentEnabledSetting(
                ComponentName(this, packageName),
                state, PackageManager.DONT_KILL_APP
            )
        } catch (e: IOException) {
            binding.navigation.viewModel?.isBusinessBrandingEnabled()
            Log.d(logTag2, "changeAppIcon: Something went wrong. \n $e")
        }
    }

    /**
     * Attaches a new AuthorizedEntriesObserver only after the observers on the previous
     * "authorizedEntries" source are removed. Each resume therefore leaves one observer.
     */
    fun observeBrandingData() {
        binding.navigation.viewModel?.getAuthorizedEntries()?.let {
            replaceWatch("authorizedEntries", it)
            it.observe(this, AuthorizedEntriesObserver(this))
        }
    }

    /**
     * Watches the stored branding business and passes primaryLocation to the observer it attaches.
     * watchPrimaryLocation drops the watcher that an earlier call attached.
     */
    fun observeBusinessBranding(primaryLocation: AuthorizedEntry) {
        binding.navigation.viewModel?.let {
            watchPrimaryLocation(
                ArithUtil.preferenceLiveData(it.repository2, "pref_ola_app_branding_business_for_sp"),
                this, PrimaryLocationUpdateObserver(this, primaryLocation)
            )
        }
    }

    // The stored primary location has one watcher at a time: a watcher left from an earlier primary
    // location would store that location back over a new one.
    private var primaryLocationWatch: LiveData<Any>? = null

    private fun watchPrimaryLocation(liveData: LiveData<Any>, owner: AsglBaseActivity, observer: PrimaryLocationUpdateObserver) {
        primaryLocationWatch?.removeObservers(owner)
        primaryLocationWatch = liveData
        observeLiveData(liveData, owner, observer)
    }

    // Data observed again on each resume keeps one set of observers: the earlier source under the
    // same key loses this activity's observers before the next one is attached.
    private val resumeWatches = HashMap<String, LiveData<*>>()

    /**
     * HashMap.put returns the value that was stored under the key before. If the same LiveData
     * comes back on the next resume, its old observer is removed and then one new observer is
     * attached.
     */
    private fun replaceWatch(key: String, liveData: LiveData<*>) {
        resumeWatches.put(key, liveData)?.removeObservers(this)
    }

    /**
     * Nothing is observed when there is no view model or when getBranding returns null. This
     * source is not tracked in resumeWatches, so a repeated call adds another observer.
     */
    fun observeBrandingForBusiness(businessId: String, locationId: String, sourceApp: String,  shouldFetchAppIconSrc: Boolean) {
        binding.navigation.viewModel?.let { viewModel ->
            viewModel.repository2.getBranding(
                businessId,
                locationId,
                sourceApp
            )?.let {
                observeLiveData(
                    it, this, BrandingContentObserver(
                        this,
                        shouldFetchAppIconSrc,
                        businessId
                    )
                )
            }
        }
    }

    /**
     * Runs on resume and from refreshData and onBusinessesLoaded. The "businessCache" key keeps
     * these repeated calls to one BusinessListObserver.
     */
    fun observeStatusUpdates(){
        binding.navigation.viewModel?.let {
            val tStatusUpdates = it.repository2.getBusinessCache()
            replaceWatch("businessCache", tStatusUpdates)
            observeLiveData(tStatusUpdates, this, BusinessListObserver(this))
        }
    }

    /**
     * Asks for persons with the PENDING authorization status for selectedBusinessId. A null result
     * is skipped, and the source is not tracked in resumeWatches.
     */
    fun requestPendingAuthorization(){
        binding.navigation.viewModel?.let {
            val tAuthorizationTodo = it.repository2.getPendingPersons(selectedBusinessId, AUTHORIZATION.PENDING.name)
            tAuthorizationTodo?.let { data -> observeLiveData(data, this, PendingPersonsObserver(this)) }
        }
    }

    /**
     * Observes the stored person to-do preference from the first repository. The branding
     * preferences are read from repository2.
     */
    fun observeTodoList(){
        binding.navigation.viewModel?.let {
            observeLiveData(ArithUtil.preferenceLiveData(it.repository, "pref_ola_app_person_todo_for_sp"), this, TodoObserver(this))
        }
    }

    /**
     * A fragment is made and added only the first time its tab is chosen. Later calls find it by
     * tag and only hide or show it, so its state stays alive.
     */
    fun selectTab(id: Int, btnName: String) {
        val tag = "$id"
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        if (currentFragmentTag != null) {
            // If the current tag is set but no fragment has that tag, the !! throws.
            transaction.hide(fm.findFragmentByTag(currentFragmentTag)!!)
        }
        currentFragmentTag = tag
        var fragment = fm.findFragmentByTag(tag)
        // An id outside the five menu ids leaves fragment null, and fragment!! throws. Home and
        // Profile read isTitleHidden only here, when they are created.
        if (fragment == null) {
            val bundle = Bundle()
            when (id) {
                R.id.navigation_home -> {
                    bundle.putBoolean("title_hid", isTitleHidden)
                    val homeFragment = HomeFragment()
                    homeFragment.arguments = bundle
                    fragment = homeFragment
                }

                R.id.navigation_person_auth -> {
                    fragment = TodoRequestFragment()
                }

                R.id.navigation_profile -> {
                    bundle.putBoolean("title_hid", isTitleHidden)
                    val profileFragment = ProfileFragment()
                    profileFragment.arguments = bundle
                    fragment = profileFragment
                }

                R.id.navigation_help -> {
                    val mBundle = Bundle()
                    mBundle.putString("title_webview", PORTAL_TYPE.HELP.name)
                    val helpWebFragment = HelpWebFragment()
                    helpWebFragment.arguments = mBundle
                    fragment = helpWebFragment
                }
                R.id.navigation_reservation -> {
                    fragment = ReservationsFragment()
                }
            }
            transaction.add(R.id.fragment_container, fragment!!, tag)
            // Each tab puts one entry on the back stack, only the first time it is added.
            transaction.addToBackStack(tag)
        }
        // Every tab fragment must be a BaseNetworkFragment, or this cast throws.
        val baseNetworkFragment = fragment as BaseNetworkFragment?
        currentPage = baseNetworkFragment!!.getScreenName()
        // Analytics gets a fixed page name. "Profile", "Help", "My Reservations" and
        // "Authorization" pass through as they are, and any other screen name, for example
        // "Dashboard", is logged as "Home".
        val curPage: String = if (currentPage == "Profile" || currentPage == "Help"
            || currentPage == "My Reservations"
            || currentPage == "Authorization"
        ) {
            currentPage
        } else {
            "Home"
        }

        EventLogger()
        EventLogger().getInstance().firebaseAnalytics.logEvent("BOTTOM_NAV_CLICK_EVENT", Bundle().apply {
            putString("Btn_Name", btnName)
            putString("Current_Page", curPage)
        })

        transaction.show(fragment)
        transaction.commit()
        // currentFragmentTag is written again after the commit, with the same tag it got before.
        currentFragmentTag = tag
    }

    fun setButtonsVisibility(visibility: Int) {
        val actionButtons: List<AppCompatButton> = ArrayList()

        if (actionButtons.size > 1) for (button in actionButtons) {
            button.visibility = visibility
        }
        binding.actionButton.visibility = visibility
    }

    @JvmField var isMenuOpen = false

    /**
     * Clears the open flag, hides the overlay and moves the layouts back to their resting offset.
     */
    fun closeMenu() {
        isMenuOpen = false
        setMenuOverlayVisibility(View.GONE)
        collapseHeader()
    }

    fun setMenuOverlayVisibility(visibility: Int) {
        binding.bottomContainer.visibility = visibility
    }

    // Key 19: the primary location changed, so its branding and authorizations are read again.
    fun refreshData() {
        observeBrandingData()
        observeStatusUpdates()
    }

    /**
     * Businesses that have just loaded are observed through the same keyed watch, so they do not
     * add a second observer.
     */
    fun onBusinessesLoaded() {
        observeStatusUpdates()
    }

    /**
     * There is only an OK button, and the dialog cannot be cancelled by back or by an outside
     * touch. So the only way out is the positive action, which changes the launcher entries.
     */
    fun showRebrandingDialog(newAppIconSrc: String?, existingAppIconSrc: String?, businessId: String?) {
        val positiveListener = object : CommonUtilities.Companion.DialogClickListener {
            override fun onPositiveClick(dialog: DialogInterface, which: Int) {
                EventLogger().logEvent("REBRANDING_APP_EVENT")
                // Without an icon source or with the empty business id the default launcher entry is restored
                if (!newAppIconSrc.isNullOrEmpty() && businessId != "00000000-0000-0000-0000-000000000000") {
                    // The new alias is turned on before the old entry is turned off, so the app
                    // always has an entry enabled. If new is "b" and existing is "a", alias b is
                    // turned on and alias a is turned off.
                    setAppIconAliasEnabled("com.elsavo.experience.alias.$newAppIconSrc", true)
                    // With no earlier alias, or with the same one, the launcher entry that is
                    // turned off is the splash activity.
                    if (existingAppIconSrc.isNullOrEmpty() || existingAppIconSrc == newAppIconSrc) {
                        setAppIconAliasEnabled("com.elsavo.experience.ui.splash.SplashActivity", false)
                    } else {
                        setAppIconAliasEnabled("com.elsavo.experience.alias.$existingAppIconSrc", false)
                    }
                } else {
                    binding.navigation.viewModel?.setAppIconSrc("")
                    // The splash entry is turned back on, and the earlier alias, if there is one,
                    // is turned off.
                    setAppIconAliasEnabled("com.elsavo.experience.ui.splash.SplashActivity", true)
                    if (!existingAppIconSrc.isNullOrEmpty()) {
                        setAppIconAliasEnabled("com.elsavo.experience.alias.$existingAppIconSrc", false)
                    }
                }
                dialog.cancel()
            }

            override fun onNegativeClick(dialog: DialogInterface, which: Int) {
            }

            override fun onNeutralClick(dialog: DialogInterface, which: Int) {
            }
        }
        val title = getString(R.string.title_branding_content_dialog)
        val message = getString(R.string.message_branding_content_error)
        val positiveText = getString(R.string.dialog_ok)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(positiveText, DialogClickListener(positiveListener))
        val dialog: Dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The same listener object is handed to the show listener and to the positive button.
        dialog.setOnShowListener(DialogShowListener(positiveListener))
        dialog.show()
    }

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
        finish()
    }

    /**
     * currentPage is reset before the first selectTab, which then sets it from the fragment's
     * screen name. getViewModel must not return null, because the !! would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentPage = "Home"
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        val factory = getViewModel()
        val viewModel = ViewModelProvider(this, factory!!)
            .get(HomeViewModel::class.java)
        binding.navigation.viewModel = viewModel
        binding.navigation.bottomNavigation.setOnNavigationItemSelectedListener(
            navigationItemSelectedListener
        )
        webViewTitle = intent.getStringExtra("title_webview")
        val type: String? = intent.getStringExtra("splash_to_home_push_category")

       // An "Authorization" web title, or one of the two auth-status push categories, opens the
       // authorization tab with its menu item checked. Anything else opens Home.
       if(webViewTitle.equals(
                "Authorization") || type.equals("person_auth_status")  || type.equals("community_auth_status")
        ){
            currentFragmentTag = null
            binding.navigation.bottomNavigation.menu.findItem(R.id.navigation_person_auth).isChecked = true
            selectTab(R.id.navigation_person_auth, "Home")

        }else{
            selectTab(R.id.navigation_home, "Home")
        }

        binding.appIcon.setOnClickListener(NavigationMenuClickListener(this))
        binding.appIcon.visibility = View.GONE
        // Tenants that are not Ola lose the third menu item by its position, and Ola tenants lose
        // the authorization item by its id.
        if (!viewModel.isOlaTenant) {
            binding.navigation.bottomNavigation.menu.getItem(2).isVisible = false
        }
        else {
            binding.navigation.bottomNavigation.menu.findItem(R.id.navigation_person_auth).isVisible = false
        }

        // These keyed registrations are made once for each activity instance, in onCreate, and are
        // tied to this activity's lifecycle.
        LiveDataRegistry.observe(
            5, this, ProfileObserver(this)
        )
        LiveDataRegistry.observe(
            18, this, HomeObserver(this)
        )
        val notificationEnabledMessage = "Notification: " +
                (if (NotificationManagerCompat.from(this).areNotificationsEnabled()) "Enabled" else "Disabled")
        Log.d(logTag2, notificationEnabledMessage)
        // lorvoTorApiFactory and lorvoTor are assigned only here; readerSettings,
        // getLorvoTor and isValid throw UninitializedPropertyAccessException when HID is off.
        // The application class must implement OrigoKeysApiFactory, or the cast throws.
        if (viewModel.getHidEnabled()) {
            lorvoTorApiFactory =
                application as OrigoKeysApiFactory
            lorvoTor =
                lorvoTorApiFactory.lorvoTor
        }
        binding.navigation.viewModel?.let {
            // Changes to the stored app-icon source are passed to HomeTitleObserver.
            ArithUtil.preferenceLiveData(it.repository2, "pref_ola_app_branding_app_icon_src_for_sp").observe(this, HomeTitleObserver(this))
        }
        binding.navigation.viewModel?.let {
            it.repository.getNotificationCache().observe(this, AuthStatusObserver(this))
        }

        LiveDataRegistry.observe(
            19, this, LocationChangeRefreshObserver(this)
        )

        LiveDataRegistry.observe(
            21, this, HomeRefreshObserver(this)
        )
    }

    fun collapseHeader() {
        isHeaderCollapsed = false
        binding.appIcon.setImageDrawable(getDrawable(R.drawable.app_transparent_icon))
        binding.appIcon.setBackgroundColor(getColor(R.color.transparent))
        binding.headerLayout.animate()
            .translationY(resources.getDimension(R.dimen.standard_0))
        binding.titleLayout.animate()
            .translationY(resources.getDimension(R.dimen.standard_0))
        binding.bottomContainer.animate()
            .translationY(resources.getDimension(R.dimen.standard_0))
            .withEndAction(HomeActivityRunnable(this))
    }

    /**
     * Passes the loading style from the fragments on to the status bar style.
     */
    override fun onLoadingChanged(darkLoading: Boolean) {
        applyStatusBarStyle(darkLoading)
    }

    override fun onResume() {
        super.onResume()
        // A pending post-authorization selection is used once. It is cleared in every branch, and
        // when both the location and the start time are present it is cleared before
        // PostDetailToDoActivity starts, so a later resume does not open it again.
        if(selectedDate == "post_auth_status"){
            if (!selectedLocation.isNullOrEmpty()){
                if (!selectedStartTime.isNullOrEmpty()){
                    val notificationIntent = Intent(this,PostDetailToDoActivity::class.java)
                    // selectedStartTime is sent as post_id, and selectedLocation is sent as
                    // community_id.
                    notificationIntent.putExtra("post_id",selectedStartTime)
                    notificationIntent.putExtra("community_id",selectedLocation)
                    clearPendingSelections()
                    startActivity(notificationIntent)
                }else{
                    clearPendingSelections()
                }
        }else{
                clearPendingSelections()
            }
        }
        // The V4 contacts are observed again on each resume, under the "v4Contacts" key.
        binding.navigation.viewModel?.getV4Contacts()?.let {
            replaceWatch("v4Contacts", it)
            observeLiveData(it, this, VersionFourRequesterObserver(this))
        }

        // The branding, authorized-entry and business-cache watches run only when the view model
        // is present and the tenant is not Ola. A null view model skips them.
        if (binding.navigation.viewModel?.isOlaTenant == false) {
            observeBrandingData()
            binding.navigation.viewModel?.authorizedEntry?.let {
                replaceWatch("authorizedEntry", it)
                observeLiveData(it, this, AuthorizedEntryObserver(this))
            }

            observeStatusUpdates()
        }
    }

    /**
     * Reads the reader settings from the factory that onCreate assigned.
     */
    override fun getReaderSettings(): ScanConfigHolder {
        return lorvoTorApiFactory.readerSettings
    }

    override fun getLorvoTor(): LorvoTorApi {
        return lorvoTorApiFactory.lorvoTor
    }

    /**
     * Shows the title again and posts false to key 13 of LiveDataRegistry.
     */
    override fun reset() {
        isTitleHidden = false
        LiveDataRegistry.post(
            13,
            false
        )
    }

    /**
     * Reports whether HID endpoint setup is complete. An OrigoLorvoTorException during this check
     * counts as not set up.
     */
    override fun isValid(): Boolean {
        return try {
            lorvoTor.isEndpointSetupComplete
        } catch (ex: OrigoLorvoTorException) {
            false
        }
    }

    /**
     * Marks the title as hidden. Home and Profile fragments created after this receive that value.
     */
    override fun close() {
        isTitleHidden = true
    }

    companion object {
        @JvmField
        var currentPage = ""
    }
}

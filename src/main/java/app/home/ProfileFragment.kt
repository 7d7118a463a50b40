/*
 * Runs a profile screen that shows the requester's name and location, two lists (minors and
 * authorized entries), the app version, a notification bell and an optional hid section.
 * onCreateView must run first, because it creates the binding and both adapters that onStart,
 * initData and the load methods then use. Each load method observes a view-model request, fills
 * its adapter and shows the content. The shouldRefresh flag is shared between them and decides
 * whether onStart loads again. The person field is filled from preference-backed LiveData and is
 * read by the initials, the name and the assessment tap.
 */
package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.sdk.common.models.general.Notification
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.branding.request.PrimaryLocationParams
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry
import com.elsavo.sdk.common.models.onescreen.response.Person
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.base.BaseNetworkFragment
import app.adapters.MinorProfileListAdapter
import app.global.AppGlobals
import app.livedata.LiveDataRegistry
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.service.portal.AuthorizedEntriesViewModel
import app.ui.authorized.AuthorizedEntryAdapter
import app.ui.binding.ProfileBinding
import app.ui.callbacks.LoadingListener
import app.net.base.ApiErrorResponse
import app.net.base.ApiSuccessResponse
import com.elsavo.sdk.common.models.onescreen.request.AssessmentParams
import com.google.android.material.snackbar.Snackbar
import app.extensions.observeLiveData

class ProfileFragment : BaseNetworkFragment() {

    /**
     * The store comes from this fragment itself, so the view model lives as long as the fragment.
     * The factory uses getAppViewModel()!!, which throws if it returns null on first access.
     */
    val viewModel: AuthorizedEntriesViewModel by createViewModelLazy(
            AuthorizedEntriesViewModel::class,
            ProfileViewModelStoreFunction(ProfileFragmentOwnerFunction(this)),
            { getAppViewModel()!! })

    /**
     * Set from the "title_hid" argument in onCreateView and overwritten in onStart while hid is
     * enabled. updateActivationButton treats only true as activated; false and null both give the
     * activate text.
     */
    @JvmField var titleHidden: Boolean? = false

    val title = "Profile"

    @JvmField val logTag = "ProfileFragment"

    /**
     * onStart reloads both lists only while this is true. initData clears it after starting a
     * load, and every minors response sets it back to true.
     */
    @JvmField var shouldRefresh = true

    @JvmField var selectedLocation: AuthorizedEntry? = null

    @JvmField var previousLocation: AuthorizedEntry? = null

    @JvmField var person: Person? = null

    @JvmField var selectedTab = 0
    @JvmField val itemTypeMinor = 1
    @JvmField val authorizedTab = 2
    private val thirdType = 3

    private var callbacks: LoadingListener? = null
    /**
     * Holds the LiveData observed in onStart so that onStop can detach that exact observer.
     */
    private var startedPersonData: LiveData<*>? = null
    lateinit var binding: ProfileBinding
    lateinit var minorListAdapter: MinorProfileListAdapter
    lateinit var authorizedEntryListAdapter: AuthorizedEntryAdapter

    /**
     * Registration happens while the fragment is being initialized, which the activity-result API
     * requires. Each result is handed to DeleteStackTraceObserver.
     */
    @JvmField val deleteFileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { DeleteStackTraceObserver(this).onActivityResult(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callbacks stays null when the host does not implement LoadingListener.
        if (context is LoadingListener) {
            callbacks = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setScreenName(title)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        setErrorLayouts(binding.profileLayout, binding.dividerLayout, binding.noInternetLayout, binding.someErrorLayout)
        binding.bindModel(viewModel)
        binding.requestToolbar.backButton.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.vector_arrow_back_alt2))
        binding.requestToolbar.backButton.visibility = View.VISIBLE
        binding.requestToolbar.titleText.text = getString(R.string.profile)
        binding.requestToolbar.actionButton.visibility = View.GONE
        binding.followRecyclerView.visibility = View.GONE
        binding.authorizedEntryLayout.actionButton.setOnClickListener { }

        // This is null when there are no arguments, and false when the key is missing.
        titleHidden = arguments?.getBoolean("title_hid")


        viewModel.getRequester()?.also { tenant ->
            viewModel.titleData.value = tenant.name
            // The subtitle joins the non-blank parts with dashes. For example, building "A", floor
            // "3" and a blank suite give "A-3". A blank building with floor "3" gives "-3".
            tenant.baseArea?.also { area ->
                viewModel.subtitleData.value = (if (area.buildingName.isNullOrBlank()) "" else area.buildingName) +
                        (if (area.floor.isNullOrBlank()) "" else "-${area.floor}") +
                        (if (area.suite.isNullOrBlank()) "" else "-${area.suite}")
            }
            viewModel.codeData.value = tenant.image
        }


        // Both adapters are lateinit. Any load or initData call before this point throws.
        minorListAdapter = MinorProfileListAdapter()

        authorizedEntryListAdapter = AuthorizedEntryAdapter(requireContext())

        binding.minorRecyclerLayout.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.minorRecyclerLayout.recyclerView.adapter = minorListAdapter
        binding.authorizedEntryLayout.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.authorizedEntryLayout.recyclerView.adapter = authorizedEntryListAdapter

        setStatusBarHeight(binding.statusBackgroundMocker)

        // Only errors are handled here; successful data is handled by loadAuthorizedEntries. Error
        // code -1001 shows the no-internet layout with a reload that calls loadAuthorizedEntries,
        // and any other code shows the generic error layout.
        if (viewModel.isNonConnectTenant())
            viewModel.getAuthorizedEntries().observe(viewLifecycleOwner, Observer { reqState ->
                when (reqState) {
                    is ApiErrorResponse -> if (reqState.errorCode == -1001) {
                        bindNoInternet("")
                        reload {
                            loadAuthorizedEntries()
                        }
                    } else {
                        bindSomethingWentWrong("")
                    }
                }
            })
        else {
            // INVISIBLE keeps the space these views take in the layout, unlike GONE.
            binding.userDetail.progressBar.visibility = View.INVISIBLE
            binding.userDetail.avatarPlaceholder.visibility = View.INVISIBLE
        }

        //Version details
        binding.versionDetails.versionLabel.text = if (viewModel.isOlaTenant) "Version" else "Endpoint App Version"
        // The label above depends on isOlaTenant. The value is appVersion in both cases.
        binding.versionDetails.versionValue.text = viewModel.appVersion

        binding.requestToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Offline, the tap shows a snackbar instead of opening the add-minor flow.
        binding.minorRecyclerLayout.actionButton.setOnClickListener {
            if(connected) OpenAddMinorClickListener(this).onClick(it)
            else Snackbar.make(binding.root, getString(R.string.has_no_internet), Snackbar.LENGTH_SHORT).show()
        }

        binding.authorizedEntryLayout.actionButton.setOnClickListener {
            if(connected) {
                // Opens the business selection for a new allied entry.
                BusinessSelectionClickListener(this).onClick(it)
            }else Snackbar.make(binding.root, getString(R.string.has_no_internet), Snackbar.LENGTH_SHORT).show()
        }

        val personData = viewModel.getPersonViaPreference()
        val personObserver = Observer<Person?> { selected -> person = selected }
        // The person observer is attached only inside the callback given for key 7, so this path
        // does not set person until that callback runs.
        LiveDataRegistry.observe(7, viewLifecycleOwner, {
            personData.observe(viewLifecycleOwner, personObserver)
        })

        // A stored notification waiting shows the red bell; none shows the plain one.
        PreferenceLiveData<Notification>("pref_ola_app_notification_for_sp").observe(viewLifecycleOwner, { unreadNotifications->
            when (unreadNotifications != null) {
                true -> {
                    binding.requestToolbar.requestBellAction.setImageResource(R.drawable.red_notification_bell_vector)
                }
                false -> {
                    binding.requestToolbar.requestBellAction.setImageResource(R.drawable.vector_bell)
                }
            }
        })
        // The bell stays visible whatever its icon.
        binding.requestToolbar.requestBellAction.visibility = View.VISIBLE

        // The stored entries (saved by Home and by loadAuthorizedEntries) give the primary property
        // and the choices of the primary-property dialog, opened from the badge.
        viewModel.repository.getAuthorizedEntryCache().observe(viewLifecycleOwner, AuthorizedEntriesObserver(this))
        binding.userDetail.badgeView.setOnClickListener(PrimaryLocationClickListener(this))
        binding.digitalCredentialLayout.messageText.setOnClickListener(SendCrashLogClickListener(this))
        binding.root.findViewById<View>(R.id.logout_button).setOnClickListener(LogoutClickListener(this))

        // Each connected tap with a loaded person starts a new assessment-status request using the
        // person's id, country code and state code. Only error results are shown here: -1001 as no
        // internet, anything else as a generic failure.
        binding.userDetail.progressBar.setOnClickListener{
            if (connected) {
                // With no person loaded yet, a tap sends no request. The person must have an id.
                person?.also { person ->
                    viewModel.getAssessmentStatuses(AssessmentParams(person.id!!, null, null, person.countryCode, person.stateCode, null, null, null, null, null)).observe(viewLifecycleOwner, Observer { reqState ->
                        when (reqState) {
                            is ApiErrorResponse -> {
                                if (reqState.errorCode == -1001) {
                                    Snackbar.make(binding.root, getString(R.string.has_no_internet), Snackbar.LENGTH_SHORT).show()
                                } else {
                                    Snackbar.make(binding.root, getString(R.string.msg_something_went_wrong), Snackbar.LENGTH_SHORT).show()
                                }
                            }
                        }
                    })
                }
            } else Snackbar.make(binding.root, getString(R.string.has_no_internet), Snackbar.LENGTH_SHORT).show()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * onStart registers these observers with the fragment itself as owner, and that owner stays
     * alive across stop and start. Without removing them here, each start would add another
     * observer.
     */
    override fun onStop() {
        startedPersonData?.removeObservers(this)
        startedPersonData = null
        LiveDataRegistry.getLiveData(13).removeObservers(this)
        super.onStop()
    }

    /**
     * Only the status-bar background view is toggled, and its height is applied again each time.
     */
    override fun setContentVisibility(visibility: Int) {
        binding.statusBackgroundMocker.visibility = visibility
        setStatusBarHeight(binding.statusBackgroundMocker)
    }

    /**
     * This toggles the whole contactSupportLayout. setLoading toggles just the progress bar inside
     * it.
     */
    override fun setLoadingVisibility(visibility: Int)
    {
        binding.contactSupportLayout.visibility = visibility
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The first time the fragment is shown, the global first-launch flag is cleared. The
        // screen name is set again on both hide and show.
        if (!hidden && AppGlobals.firstLaunch) {
            AppGlobals.firstLaunch = false
        }
        setScreenName(title)
    }

    /**
     * The activated branch changes only the text and leaves the enabled state as it is. The other
     * branch also re-enables the button.
     */
    fun updateActivationButton() {
        if (titleHidden == true) {
            binding.hidDetails.hidActivationButton.text = getString(R.string.view_hid)
        } else {
            binding.hidDetails.hidActivationButton.setText(R.string.activiate)
            binding.hidDetails.hidActivationButton.isEnabled = true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()

        // The stored person is read synchronously so that the name and initials below have a value
        // before the LiveData emits.
        if (person == null) person = viewModel.getPersonViaPreference().loadValue()
        viewModel.getPersonViaPreference().also { startedPersonData = it }.observe(this, Observer { person ->
            this.person = person
            // The name is redrawn on every emission, and a null person leaves it empty.
            binding.userDetail.nameText.text = person?.fullName
        })
        binding.userDetail.nameText.text = person?.fullName

        if (shouldRefresh) {
            loadMinorAddresses()
            loadAuthorizedEntries()
        }

        // When key 13 carries true, the spinner and the divider are hidden. This observer is
        // removed in onStop.
        LiveDataRegistry.observe(13, this, { event ->
            if (event == true) {
                setLoading(false)
                binding.dividerLayout.visibility = View.GONE
            }
        })


        // The corner radius in pixels is applied after FitCenter to round the avatar.
        val px = resources.getDimensionPixelSize(R.dimen.profile_corner_radius)
        Glide.with(this).asDrawable()
                .load("")
                .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.profile_circle_background))
                .transform(
                        FitCenter(),
                        RoundedCorners(px)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.userDetail.avatarImage)
        // The initials come from the first letters of the first and last names. For example, "Sam"
        // and a null last name give "S", and no person gives "".
        binding.userDetail.initialsText.text = "${person?.firstName?.firstOrNull() ?: ""}${person?.lastName?.firstOrNull() ?: ""}"

        // hide / view hid button only when hid is enabled.
        if (viewModel.getHidEnabled()) {
            binding.hidDetails.hidHelpButton.visibility = View.VISIBLE
            binding.hidDetails.hidActivationButton.visibility = View.VISIBLE
            binding.hidDetails.hidLayout.visibility = View.VISIBLE
            // The host activity must be an app.lorvotor.Session, or this cast throws. Its
            // isValid() result decides the button text.
            titleHidden = (requireActivity() as app.lorvotor.Session).isValid() // activated: the button views the keys
            updateActivationButton()
            binding.hidDetails.hidActivationButton.setOnClickListener {
                // The button is disabled only while the click handling below runs, and is enabled
                // again afterwards whether or not the device was connected.
                it.isEnabled = false
                if (connected) {
                    HidActivationClickListener(this).onClick(it)
                } else {
                    Snackbar.make(binding.root, getString(R.string.has_no_internet), Snackbar.LENGTH_SHORT).show()
                }
                it.isEnabled = true
            }
            binding.hidDetails.hidHelpButton.setOnClickListener{
                HidHelpClickListener(this).onClick(it)
            }
        } else {
            binding.hidDetails.hidHelpButton.visibility = View.GONE
            binding.hidDetails.hidActivationButton.visibility = View.GONE
            binding.hidDetails.hidLayout.visibility = View.GONE
        }

    }

    /**
     * The spinner is turned on before the request. If getAffiliatedPersons returns null, nothing
     * is observed.
     */
    fun loadMinorAddresses() {
        setLoading(true)
        viewModel.getAffiliatedPersons()?.let {
            observeLiveData(it, viewLifecycleOwner, Observer { reqState ->
                when (reqState) {
                    is ApiSuccessResponse -> {
                        // Each entry becomes its person's full name, or "" when the person or name
                        // is missing. A null body makes the list null.
                        minorListAdapter.list = reqState.body?.map { it.person?.fullName ?: "" }
                        setLoading(false)
                        // This copies the first-launch flag as it is at the moment of the
                        // response.
                        viewModel.showPreviousPage = AppGlobals.firstLaunch
                    }

                    is ApiErrorResponse -> {
                        setLoading(false)
                        Snackbar.make(binding.root, reqState.errorMessage
                                ?: "", Snackbar.LENGTH_SHORT).show()
                    }
                }
                // The content is shown after a success or an error alike.
                setContentVisibility(View.VISIBLE)
                // A later onStart loads the minors again (e.g. after one was added).
                shouldRefresh = true
            })
        }
    }

    /**
     * On success, the adapter and the saved entries both receive the same data, with null replaced
     * by an empty list. On error, a snackbar shows the message, or "" if there is none.
     */
    fun loadAuthorizedEntries() {
        observeLiveData(viewModel.getAuthorizedEntries(), viewLifecycleOwner,
                Observer { reqState ->
                    when (reqState) {
                        is ApiSuccessResponse -> {
                            authorizedEntryListAdapter.addList(reqState.data
                                    ?: arrayListOf<AuthorizedEntry>())
                            viewModel.saveAuthorizedEntries(reqState.data ?: arrayListOf<AuthorizedEntry>())
                        }

                        is ApiErrorResponse -> {
                            Snackbar.make(binding.root, reqState.errorMessage
                                    ?: "", Snackbar.LENGTH_SHORT).show()
                        }
                    }
                    setContentVisibility(View.VISIBLE)
                })
    }

    fun setLoading(show: Boolean) {
        val viewById = binding.contactSupportLayout.findViewById<ProgressBar>(R.id.v_progress_circular)
        // The !! throws if contactSupportLayout has no v_progress_circular view.
        viewById!!.visibility = viewModel.visibilityOrGone(show)
    }

    fun setPrimaryLocation(authorizedLocation: AuthorizedEntry) {
        // Both businessId and locationId must be set. The result goes to PrimaryLocationObserver,
        // which posts key 19 on success.
        viewModel.setPrimaryLocationEntry(PrimaryLocationParams(authorizedLocation.businessId!!, authorizedLocation.locationId!!)).observe(viewLifecycleOwner, PrimaryLocationObserver(this))
    }

    override fun hideContent() {
        binding.someError.retryButton.setOnClickListener{ }
    }

    override fun initViews() {
        setContentVisibility(View.VISIBLE)
        updateState()
    }

    /**
     * Minors load only when the adapter's list is non-null and empty, because a null list gives
     * null, which is not 0. Authorized entries load when their list is null or empty. Each load
     * clears shouldRefresh, so the next onStart does not load again until a minors response sets
     * the flag back.
     */
    override fun initData() {
        updateState(true)
        if (minorListAdapter.list?.size == 0) {
            loadMinorAddresses()
            shouldRefresh = false
        }
        if (authorizedEntryListAdapter.list.isNullOrEmpty()) {
            loadAuthorizedEntries()
            shouldRefresh = false
        }
    }

    companion object {
        const val ITEM_TYPE_NONE = 0
    }
}

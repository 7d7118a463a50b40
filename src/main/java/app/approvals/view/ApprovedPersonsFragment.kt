/*
 * Shows one of two lists of approved entries, chosen by isCommunity: approved persons, which can
 * be searched, refreshed and revoked, or approved community access requests. Each load builds or
 * reuses one shared Retrofit service and observes the LiveData it returns on the view lifecycle,
 * through observer classes that are handed this fragment. Query state (completedAt, searchText,
 * filterText) lives in the fragment-scoped view model and is shared by the search, list and revoke
 * calls. The binding exists only from onCreateView to onDestroyView, so every binding!! access
 * must happen within that window. onViewCreated must run before onResume so that the adapter for
 * the chosen mode exists.
 */
package app.approvals.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventLogger
import app.base.BaseNetworkFragment
import app.community.adapter.ApprovedCommunityAdapter
import app.global.CommonUtilities
import app.global.DialogCancelListener
import app.global.DialogShowListener
import app.global.DialogClickListener
import app.network.client.GsonConverterHolder
import app.network.client.HttpClientProvider
import app.network.client.RetrofitHolder
import app.network.config.ApiConfig
import app.experience.ExperienceApiHolder
import app.network2.OlaApiService
import app.todo.adapter.AuthorizedAdapter
import app.ui.binding.RequestStatusBinding
import app.viewmodel.personauth.PersonAuthSearchViewModel
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.utils.enums.AUTHORIZATION
import com.elsavo.sdk.common.models.todo.personauth.request.AuthRequestPerson
import retrofit2.Retrofit
import app.network.adapter.LiveDataCallAdapterFactory

/**
 * isCommunity is given at construction (and restored after recreation) and selects which of the
 * two lists is shown, wired and loaded.
 */
class ApprovedPersonsFragment(private var isCommunity: Boolean) :
    BaseNetworkFragment(),
    AuthorizedAdapter.UnauthorizeListener {

    // The system re-creates the fragment through this constructor; onCreate restores isCommunity.
    constructor() : this(false)

    /**
     * Set in onCreateView and cleared in onDestroyView; any binding!! call outside that window
     * throws a NullPointerException.
     */
    @JvmField var binding: RequestStatusBinding? = null
    /**
     * Only one of these two lateinit adapters is assigned, depending on isCommunity; reading the
     * other throws UninitializedPropertyAccessException.
     */
    lateinit var authPersonAdapter: AuthorizedAdapter
    lateinit var approvedCommunityAdapter: ApprovedCommunityAdapter
    @JvmField var searchText: String? = null
    @JvmField var pageIndex: Int = INITIAL_STATE
    @JvmField var approvedIds: List<String> = ArrayList()

    /**
     * Scoped to this fragment as owner; the factory is appViewModel!!, so the first access throws
     * if appViewModel is still null.
     */
    val viewModel: PersonAuthSearchViewModel by viewModels({ this }) { appViewModel!! }

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    override fun setLoadingVisibility(visibility: Int) {
        // no-op
    }

    override fun setContentVisibility(visibility: Int) {
        // Shows or hides the status-bar placeholder, then recomputes its height each time
        // visibility changes.
        with(binding) { this!!.statusBackgroundMocker.visibility = visibility }
        setStatusBarHeight(binding!!.statusBackgroundMocker)
    }

    override fun hideContent() {
        // The retry button is wired whenever content is hidden, so the error layout always carries
        // a current ErrorRetryListener.
        binding!!.someError.retryButton.setOnClickListener(ErrorRetryListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start savedInstanceState is null and the constructor value stands; after
        // recreation the no-arg constructor has set false, and this read restores the saved mode,
        // defaulting to false if the key is missing.
        savedInstanceState?.let { isCommunity = it.getBoolean("isCommunity") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isCommunity", isCommunity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and not attached to container;
        // onViewCreated and later methods rely on the binding being set here.
        binding = RequestStatusBinding.inflate(layoutInflater)
        // Passes the body, no-data, no-internet and error layouts to bindLayouts in that order.
        bindLayouts(
            binding!!.bodyLayout,
            binding!!.noDataLayout,
            binding!!.noInternetBinding,
            binding!!.someError
        )
        setStatusBarHeight(binding!!.statusBackgroundMocker)
        binding!!.statusBackgroundMocker.visibility = View.VISIBLE
        binding!!.toolbar.backButton.let {
            it.visibility = View.VISIBLE
            it.setOnClickListener(BackPressClickListener(this))
        }
        binding!!.toolbar.titleText.text = getString(R.string.title_approved_page)
        return binding!!.root
    }

    /**
     * The ready state: content shown, setViewState() called with no argument and the loading view
     * hidden; initData below sets the opposite state.
     */
    override fun initViews() {
        setContentVisibility(View.VISIBLE)
        setViewState()
        binding!!.loadingView.visibility = View.GONE
    }

    override fun initData() {
        setViewState(true)
        binding!!.loadingView.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shows the list progress bar, then sends the view model's completedAt and searchText together
     * with the typed text; AuthPersonSearchObserver receives the result. viewLifecycleOwner throws
     * if there is no view.
     */
    fun searchPersons(text: String) {
        setListLoading(true)
        val completedAt = viewModel.completedAt
        val currentSearchText = viewModel.searchText
        // Create the shared Retrofit instance and API service on first use
        if (ExperienceApiHolder.api == null) {
            // The inner check keeps an existing Retrofit instance when only the API service is
            // missing. The LiveDataCallAdapterFactory is what lets service calls return LiveData
            // that can be observed below.
            if (RetrofitHolder.instanceLiveData == null) {
                RetrofitHolder.instanceLiveData = Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterHolder.converterFactory)
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .client(HttpClientProvider.getHttpClient())
                    .build()
            }
            ExperienceApiHolder.api = RetrofitHolder.instanceLiveData!!.create(OlaApiService::class.java)
        }
        val api = ExperienceApiHolder.api!!
        api.searchPersons(completedAt, currentSearchText, text).observe(
            viewLifecycleOwner,
            AuthPersonSearchObserver(this)
        )
    }

    fun loadAuthorizedByDate() {
        // No location is chosen until the locations answer; LocationListObserver loads the list then.
        if (viewModel.searchText == null) return
        // Reached only once searchText is set; the progress bar shown here stays visible until the
        // observer changes it.
        setListLoading(true)
        val completedAt = viewModel.completedAt
        val currentSearchText = viewModel.searchText
        // The type is the enum constant's name; the literal "date" is passed as the fourth
        // argument.
        val type = AUTHORIZATION.APPROVED.name
        // Create the shared Retrofit instance and API service on first use
        if (ExperienceApiHolder.api == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                RetrofitHolder.instanceLiveData = Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterHolder.converterFactory)
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .client(HttpClientProvider.getHttpClient())
                    .build()
            }
            ExperienceApiHolder.api = RetrofitHolder.instanceLiveData!!.create(OlaApiService::class.java)
        }
        val api = ExperienceApiHolder.api!!
        api.getLocationPersons(completedAt, currentSearchText, type, "date")
            .observe(
                viewLifecycleOwner,
                AuthPersonObserver(this)
            )
    }

    /**
     * Fetches business types with no loading toggle; ApprovedTypesObserver handles the result.
     */
    fun loadApprovedList() {
        // Create the shared Retrofit instance and API service on first use
        if (ExperienceApiHolder.api == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                RetrofitHolder.instanceLiveData = Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterHolder.converterFactory)
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .client(HttpClientProvider.getHttpClient())
                    .build()
            }
            ExperienceApiHolder.api = RetrofitHolder.instanceLiveData!!.create(OlaApiService::class.java)
        }
        val api = ExperienceApiHolder.api!!
        api.getBusinessTypes().observe(viewLifecycleOwner, ApprovedTypesObserver(this))
    }

    fun submitAuthRequest() {
        // A request is built only when completedAt, searchText and filterText are all non-null;
        // onUnauthorize sets filterText to the chosen person id. If any field is null, nothing is
        // sent and no message is shown.
        val request: AuthRequestPerson? = if (viewModel.completedAt != null &&
            viewModel.searchText != null &&
            viewModel.filterText != null
        ) {
            AuthRequestPerson(
                viewModel.completedAt!!,
                viewModel.searchText!!,
                viewModel.filterText!!
            )
        } else {
            null
        }
        request?.let {
            // Create the shared Retrofit instance and API service on first use
            if (ExperienceApiHolder.api == null) {
                if (RetrofitHolder.instanceLiveData == null) {
                    RetrofitHolder.instanceLiveData = Retrofit.Builder()
                        .baseUrl(ApiConfig.baseUrl)
                        .addConverterFactory(GsonConverterHolder.converterFactory)
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(HttpClientProvider.getHttpClient())
                        .build()
                }
                ExperienceApiHolder.api = RetrofitHolder.instanceLiveData!!.create(OlaApiService::class.java)
            }
            val api = ExperienceApiHolder.api!!
            // The revoke result goes to RemoveAuthorizedPersonObserver, tied to the view
            // lifecycle.
            api.revokePersons(it)
                .observe(viewLifecycleOwner, RemoveAuthorizedPersonObserver(this))
        }
    }

    fun loadApprovedCommunity() {
        // Passing true shows the community progress bar and hides its recycler view until the
        // observer changes them.
        setPersonListVisible(true)
        val type = AUTHORIZATION.APPROVED.name
        // Create the shared Retrofit instance and API service on first use
        if (ExperienceApiHolder.api == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                RetrofitHolder.instanceLiveData = Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterHolder.converterFactory)
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .client(HttpClientProvider.getHttpClient())
                    .build()
            }
            ExperienceApiHolder.api = RetrofitHolder.instanceLiveData!!.create(OlaApiService::class.java)
        }
        val api = ExperienceApiHolder.api!!
        api.getCommunityAccessRequests(type)
            .observe(viewLifecycleOwner, ApprovedCommunityObserver(this))
    }

    /**
     * Lazy, so the removeObserver and observe calls in onResume always refer to the same instance.
     */
    private val ownerBusinessObserver by lazy { OwnerBusinessObserver(this) }

    override fun onResume() {
        super.onResume()
        if (!isCommunity) {
            // Removing first leaves exactly one registration after each resume, and LiveData sends
            // the latest cached value to the observer again when it is re-added.
            viewModel.repository.businessCache.removeObserver(ownerBusinessObserver)
            viewModel.repository.businessCache.observe(viewLifecycleOwner, ownerBusinessObserver)
        } else {
            // Community mode reloads its list from the network on every resume.
            loadApprovedCommunity()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The two containers get opposite flags, so their visibility follows isCommunity.
        binding!!.approvedPersons.container.visibility = viewModel.visibilityOrGone(!isCommunity)
        binding!!.approvedCommunity.container.visibility = viewModel.visibilityOrGone(isCommunity)
        if (!isCommunity) {
            // Persons mode: the adapter gets this fragment as its UnauthorizeListener, so revoke
            // taps reach onUnauthorize.
            authPersonAdapter = AuthorizedAdapter(this)
            with(binding!!.approvedPersons.recyclerView) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = authPersonAdapter
            }
            binding!!.approvedPersons.searchEditText.addTextChangedListener(SearchTextWatcher(this))
            binding!!.approvedPersons.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
            binding!!.approvedPersons.searchEditText.setOnKeyListener(BackKeyListener(this))
            binding!!.approvedPersons.swipeRefresh.setColorSchemeResources(R.color.refresh_progress_color)
            // Progress indicator start and end offsets of 120 and 200 pixels.
            binding!!.approvedPersons.swipeRefresh.setProgressViewOffset(false, 120, 200)
            EventLogger().logEventWithParam(
                "PULL_TO_REFRESH_EVENT",
                "Current_Page",
                "authorized"
            )
            binding!!.approvedPersons.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        } else {
            // Community mode uses no search field, only a list with its own refresh listener.
            approvedCommunityAdapter = ApprovedCommunityAdapter()
            with(binding!!.approvedCommunity.recyclerView) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = approvedCommunityAdapter
            }
            binding!!.approvedCommunity.swipeRefresh.setColorSchemeResources(R.color.refresh_progress_color)
            binding!!.approvedCommunity.swipeRefresh.setProgressViewOffset(false, 120, 200)
            binding!!.approvedCommunity.swipeRefresh.setOnRefreshListener(ApprovedRefreshListener(this))
        }
    }

    /**
     * Stores the person id in filterText, where submitAuthRequest later reads it, then looks up
     * the person through getPersonViaPreference; UnauthorizedPersonObserver gets both the id and
     * this fragment.
     */
    override fun onUnauthorize(personId: String) {
        viewModel.filterText = personId
        viewModel.getPersonViaPreference().observe(
            viewLifecycleOwner,
            UnauthorizedPersonObserver(personId, this)
        )
    }

    /**
     * Clears the text, then makes the root focusable in touch mode and gives it focus, moving
     * focus off the EditText before the keyboard is hidden.
     */
    fun clearSearch() {
        binding!!.approvedPersons.searchEditText.editableText.clear()
        binding!!.root.isFocusableInTouchMode = true
        binding!!.root.requestFocus()
        hideKeyboard()
    }

    /**
     * Progress bar and recycler view always get opposite flags; true means loading.
     */
    fun setListLoading(isLoading: Boolean) {
        binding!!.approvedPersons.progressBar.visibility = viewModel.visibilityOrGone(isLoading)
        binding!!.approvedPersons.recyclerView.visibility = viewModel.visibilityOrGone(!isLoading)
    }

    /**
     * Same pattern as setListLoading, but for the community list: true shows its progress bar and
     * hides its recycler view.
     */
    fun setPersonListVisible(isVisible: Boolean) {
        binding!!.approvedCommunity.progressBar.visibility = viewModel.visibilityOrGone(isVisible)
        binding!!.approvedCommunity.recyclerView.visibility = viewModel.visibilityOrGone(!isVisible)
    }

    /**
     * Builds a yes/no dialog whose positive button calls submitAuthRequest; the negative button is
     * added only when negativeText is non-null and non-empty, and it cancels the dialog.
     */
    fun showConfirmDialog(message: String, positiveText: String, negativeText: String?) {
        val listener = object : CommonUtilities.Companion.DialogClickListener {
            override fun onPositiveClick(dialog: DialogInterface, which: Int) {
                submitAuthRequest()
            }

            override fun onNegativeClick(dialog: DialogInterface, which: Int) {
                dialog.cancel()
            }

            override fun onNeutralClick(dialog: DialogInterface, which: Int) {}
        }
        val builder = AlertDialog.Builder(requireContext())
        with(builder) {
            setTitle("")
            setMessage(message)
            setPositiveButton(positiveText, DialogClickListener(listener))
            if (!negativeText.isNullOrEmpty()) {
                setNegativeButton(negativeText, DialogCancelListener(listener))
            }
        }
        val dialog: AlertDialog = builder.create()
        // Both cancel paths are turned off, so when no negative button is added the positive
        // button is the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnShowListener(DialogShowListener(listener))
        dialog.show()
    }

    /**
     * Hides the soft keyboard for this fragment's window; requireView throws if the view is gone.
     */
    fun hideKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }
}

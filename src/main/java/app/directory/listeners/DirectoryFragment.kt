/*
 * Shows a building's tenant directory as a list. onCreateView sets up the toolbar, a single tab
 * tagged DEFAULT_INDEX, the swipe container and the list adapter, and hands clicks, refreshes and
 * tab changes to listener objects that call back into the public methods here. loadSelectedTab and
 * onTabSelected start the tenant request and attach a DirectoryStateObserver to its LiveData.
 * showDirectory flattens the response into one row per tenant location and diffs it into the
 * adapter. initViews and initData read the adapter, so they depend on onCreateView having run
 * first.
 */
package app.directory.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseNetworkFragment
import app.directory.detail.DirectoryDetailViewModel
import app.directory.list.DirectoryDiffCallback
import app.directory.list.DirectoryHeaderDelegate
import app.directory.model.TenantDirectoryItem
import app.network.adapter.LiveDataCallAdapterFactory
import app.network.client.GsonConverterHolder
import app.network.client.HttpClientProvider
import app.network.client.RetrofitHolder
import app.network.config.ApiConfig
import app.experience.ExperienceApiHolder
import app.network2.IExperienceApi
import app.ui.binding.FragmentDirectoryBinding
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.experience.request.TenantDirectoryParams
import com.elsavo.sdk.common.models.experience.response.TenantDirectory
import com.google.android.material.tabs.TabLayout
import retrofit2.Retrofit

class DirectoryFragment : BaseNetworkFragment() {

    private lateinit var viewModel: DirectoryDetailViewModel
    private lateinit var binding: FragmentDirectoryBinding
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var directoryAdapter: DirectoryHeaderDelegate
    private val termsTitle = "Terms & Conditions"

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initViews() {
        // Null items make this comparison false, so a null list takes the else branch just like a
        // non-empty one.
        if (directoryAdapter.items?.isEmpty() == true) {
            setLoadingState()
        } else {
            setLoadingState(isLoadingVisible = true)
        }
    }

    override fun initData() {
        setLoadingState(isLoadingVisible = true)
        binding.rootLayout.visibility = View.VISIBLE
        // Only an empty list triggers a load; null or filled items skip it, so returning to a
        // filled list does not refetch.
        if (directoryAdapter.items?.isEmpty() == true) {
            loadSelectedTab()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setScreenName(requireContext().getString(R.string.title_building_directory))
        binding = FragmentDirectoryBinding.inflate(inflater, container, false)

        bindLayouts(
                noInternetLinearLayout = binding.noInternetLayout,
                someErrorLinearLayout = binding.someErrorLayout,
                noInternetBinding = binding.noInternet,
                someErrorBinding = binding.someError
        )

        // The factory from getAppViewModel must be non-null or this throws; the ViewModel is
        // scoped to this fragment.
        viewModel = ViewModelProvider(this, getAppViewModel()!!)[DirectoryDetailViewModel::class.java]
        directoryAdapter = DirectoryHeaderDelegate()

        // toolbar settings
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backButton.setOnClickListener(DirectoryCloseClickListener(this))
        binding.toolbar.titleText.text = requireContext().getString(R.string.title_building_directory)

        setStatusBarHeight(binding.statusBackgroundMocker)
        binding.statusBackgroundMocker.visibility = View.VISIBLE
        binding.swipeRefresh.setColorSchemeResources(R.color.refresh_progress_color)
        binding.swipeRefresh.setOnRefreshListener(DirectoryRefreshListener(this))
        // The refresh listener is attached, but the pull gesture stays off while this is false.
        binding.swipeRefresh.isEnabled = false

        // initializing tabs
        binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
            setText(R.string.text_tenant)
            tag = DEFAULT_INDEX
        }, binding.tabLayout.tabCount == 0)

        binding.tabLayout.addOnTabSelectedListener(DirectoryTabListener(this))

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = directoryAdapter
        return binding.root
    }

    fun showDirectory(directoryResponse: List<TenantDirectory>?) {
        if (directoryResponse.isNullOrEmpty()) {
            // An empty or null response is passed to the error display rather than shown as an
            // empty list.
            handleError(200, getString(R.string.text_no_data))
            return
        }

        val tenantList = ArrayList<TenantDirectoryItem>()
        directoryResponse.forEach { directory ->
            if (directory.locations.isNullOrEmpty()) {
                tenantList.add(
                    TenantDirectoryItem(
                        directory.tenantName,
                        directory.tenantGuid,
                        "",
                        ""
                    )
                )
            } else {
                // Each location becomes its own row, e.g. tenant A with no locations plus tenant B
                // with two locations yields three rows.
                directory.locations?.forEach {
                    tenantList.add(
                        TenantDirectoryItem(
                            directory.tenantName,
                            directory.tenantGuid,
                            it.floor,
                            it.suite
                        )
                    )
                }
            }
        }

        val oldList = directoryAdapter.items
        // The diff callback receives the new list first, then the previous adapter items.
        directoryAdapter.update(tenantList, DirectoryDiffCallback(tenantList, oldList))
    }

    fun onTabSelected(tab: TabLayout.Tab) {
        val arrayKey = tab.tag
        // The tag is compared to the Int DEFAULT_INDEX; a tab with any other tag does nothing
        // here.
        when (arrayKey) {
            DEFAULT_INDEX -> {
                setProgressVisible(true)
                when ("com.elsavo.experience.ui.directory.tenant_key") {
                    "com.elsavo.experience.ui.directory.tenant_key" -> {
                        // The request is built from the ViewModel's propertyId.
                        val params = TenantDirectoryParams(viewModel.propertyId, true)
                        // lazily creates the shared Retrofit instance and the API service
                        if (ExperienceApiHolder.api == null) {
                            if (RetrofitHolder.instanceLiveData == null) {
                                RetrofitHolder.instanceLiveData = Retrofit.Builder()
                                        .baseUrl(ApiConfig.baseUrl)
                                        .addConverterFactory(GsonConverterHolder.getGsonConverterFactoryInstance)
                                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                                        .client(HttpClientProvider.getHttpClient())
                                        .build()
                            }
                            ExperienceApiHolder.api = RetrofitHolder.instanceLiveData!!.create(IExperienceApi::class.java)
                        }
                        // Each call registers a new observer on the returned LiveData, bound to
                        // this fragment's lifecycle.
                        ExperienceApiHolder.experienceApi!!.getPropertyTenants(params)?.observe(this, DirectoryStateObserver(this))
                    }
                }
                // The refresh spinner stops once the request is registered, not when results
                // arrive.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    override fun setContentVisibility(visibility: Int) {
        // Content visibility is applied only to the status-bar backdrop view.
        binding.statusBackgroundMocker.visibility = visibility
    }

    override fun setLoadingVisibility(visibility: Int) {
        // Loading visibility toggles the swipe container, which holds the list.
        binding.swipeRefresh.visibility = visibility
    }

    fun loadSelectedTab() {
        // When no tab is selected this is -1, getTabAt returns null and nothing loads.
        val arrayKey = binding.tabLayout.selectedTabPosition
        val tab = binding.tabLayout.getTabAt(arrayKey)
        tab?.let { onTabSelected(it) }
    }

    fun setProgressVisible(show: Boolean) {
        binding.progressBar.visibility = viewModel.visibilityOrGone(show)
    }

    override fun hideContent() {
        // Rebinds the retry button to a fresh listener each time content is hidden.
        binding.someError.retryButton.setOnClickListener(DirectoryRetryClickListener(this))
    }
}

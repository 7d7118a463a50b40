/*
 * Shows a swipe-refreshable list of people awaiting authorization and sends an approve or reject
 * request when one is clicked. onCreateView inflates the binding, wires the toolbar, recycler,
 * refresh and retry handlers, and starts observing the awaiting-approval count. fetchTenants loads
 * the list, and ListLoadObserver receives the result, while displayItems diffs a non-empty list
 * into the adapter or reports "no data" through handleError. fetchTenants and onNewUserClicked
 * both build the shared Retrofit instance and ExperienceApiHolder.api on first use, so whichever
 * runs first creates the shared API for both.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.experience.request.AuthorizeNewUserRequestBody
import com.elsavo.sdk.common.models.experience.response.NewUsersList
import app.adapters.NewUsersAdapter
import app.adapters.NewUsersDiffCallback
import app.auth.prefs.AuthPrefs
import app.base.BaseNetworkFragment
import app.experience.ExperienceApiHolder
import app.extensions.showSnackbar
import app.network.adapter.LiveDataCallAdapterFactory
import app.network.client.GsonConverterSingleton
import app.network.client.OkHttpSingleton
import app.network.client.RetrofitInstanceProvider
import app.network2.IExperienceApi
import app.service.portal.AssessmentViewModel
import app.ui.binding.TenantAuthBinding
import app.ui.callbacks.NewUserClickListener
import app.util.ArithUtil
import java.util.ArrayList

class PortalFragment : BaseNetworkFragment(), NewUserClickListener {
    companion object {
        const val UNUSED_CODE = 0
    }

    /**
     * The factory comes from the base class, and the !! makes a null factory throw when the view
     * model is first read.
     */
    val viewModel: AssessmentViewModel by viewModels { provideViewModelFactory()!! }

    private val screenName4 = "Authorization"

    /**
     * tenantAuthAdapter and binding are lateinit and assigned only in onCreateView, so every other
     * method here must run after it.
     */
    lateinit var tenantAuthAdapter: NewUsersAdapter
    lateinit var binding: TenantAuthBinding

    override fun initViews() {
        // A null currentList counts as not empty, so it leads to updateViewState(true) here and
        // skips fetchTenants in initData.
        val isListEmpty = tenantAuthAdapter.currentList?.isEmpty() == true
        if (isListEmpty) {
            updateViewState()
        } else {
            updateViewState(true)
        }
    }

    /**
     * Data is fetched only while the adapter holds an empty list, so data already shown is kept
     * and not reloaded.
     */
    override fun initData() {
        updateViewState(true)
        val isListEmpty = tenantAuthAdapter.currentList?.isEmpty() == true
        if (isListEmpty) {
            fetchTenants()
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logEvent(screenName4)

        binding = TenantAuthBinding.inflate(layoutInflater, viewGroup, false)
        connectionUtils(
            binding.noInternetLayout,
            binding.someErrorLayout,
            binding.noInternet,
            binding.someError,
            null,
            binding.progressLayout,
            binding.loadingView
        )
        tenantAuthAdapter = NewUsersAdapter(requireContext(), this)

        //Toolbar
        binding.toolbar.apply {
            backButton.visibility = View.VISIBLE
            // Both the back button and the retry button get listener objects holding this
            // fragment, rather than lambdas.
            backButton.setOnClickListener(FinishActivityClickListener(this@PortalFragment))
            titleText.text = getString(R.string.title_authorization)
        }

        binding.statusBackgroundMocker.apply {
            setStatusBarHeight(this)
            visibility = View.VISIBLE
        }

        //init Adapter
        binding.tenantRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = tenantAuthAdapter

            // The 600 ms set here overrides the duration defined in layout_anim_from_bottom for
            // every item.
            val controller =
                AnimationUtils.loadLayoutAnimation(this@PortalFragment.context, R.anim.layout_anim_from_bottom)
            controller.animation.duration = 600
            layoutAnimation = controller
        }

        binding.swipeRefresh.apply {
            setColorSchemeResources(R.color.refresh_progress_color)
            setOnRefreshListener(SwipeRefreshListener(this@PortalFragment))
        }

        // Bound to viewLifecycleOwner, so the count observer is removed when the view is
        // destroyed.
        viewModel.countData.observe(viewLifecycleOwner, AwaitingApprovalCountObserver(this))

        return binding.root
    }

    fun displayItems(tenantList: List<NewUsersList>?) {
        // Null and empty lists are handled the same way: handleError receives code 200 with the
        // "no data" text, and the adapter is not cleared.
        if (tenantList.isNullOrEmpty()) {
            getString(R.string.text_no_data).also { errorMessageNormal ->
                handleError(200, errorMessageNormal)
            }
        } else {
            val currentList = tenantAuthAdapter.currentList
            // The diff compares the new list against the list still shown, and
            // scheduleLayoutAnimation then replays the from-bottom animation on the next layout.
            tenantAuthAdapter.updateList(tenantList, NewUsersDiffCallback(tenantList, currentList))
            binding.tenantRecycler.scheduleLayoutAnimation()
        }
    }

    fun fetchTenants() {
        setLoading(true)
        // create the experience API on first use
        if (ExperienceApiHolder.api == null) {
            if (RetrofitInstanceProvider.instanceLiveData == null) {
                RetrofitInstanceProvider.instanceLiveData =
                    ArithUtil.retrofitBuilder(ArithUtil.readString(AuthPrefs, "url"))
                        .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(OkHttpSingleton.instance)
                        .build()
            }
            ExperienceApiHolder.api =
                RetrofitInstanceProvider.instanceLiveData!!.create(IExperienceApi::class.java)
        }
        ExperienceApiHolder.experienceApi!!.getUnauthorizedPeople()?.observe(viewLifecycleOwner, ListLoadObserver(this))
        // The refresh spinner is cleared right after the observer is registered, not when the
        // response arrives.
        binding.swipeRefresh.isRefreshing = false
    }

    override fun onNewUserClicked(tenantuser: NewUsersList, isApproved: Boolean, view: View) {
        val idList = ArrayList<Long>()
        // A null id leaves idList empty, and the request is still sent.
        tenantuser.id?.let {
            idList.add(it.toLong())
        }
        // The ids go in the first argument when approving and in the second when rejecting; for id
        // 42 approved, the body is AuthorizeNewUserRequestBody([42], null).
        val body = if (isApproved) AuthorizeNewUserRequestBody(idList, null) else AuthorizeNewUserRequestBody(null, idList)

        if (connected) {
            // create the experience API on first use
            if (ExperienceApiHolder.api == null) {
                if (RetrofitInstanceProvider.instanceLiveData == null) {
                    RetrofitInstanceProvider.instanceLiveData =
                        ArithUtil.retrofitBuilder(ArithUtil.readString(AuthPrefs, "url"))
                            .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)
                            .addCallAdapterFactory(LiveDataCallAdapterFactory())
                            .client(OkHttpSingleton.instance)
                            .build()
                }
                ExperienceApiHolder.api =
                    RetrofitInstanceProvider.instanceLiveData!!.create(IExperienceApi::class.java)
            }
            // Observed with the fragment itself as owner, so this observer can outlive the current
            // view.
            ExperienceApiHolder.experienceApi!!.processOnboardedPeople(body)?.observe(this, TenantRemovedObserver(this, tenantuser, view))
        }else{
            binding.root.showSnackbar(getString(R.string.no_internet_message), 0)
        }
    }

    override fun setContentVisibility(visibility: Int) {
        binding.statusBackgroundMocker.visibility = visibility
    }

    override fun setLoadingVisibility(visibility: Int) {
        binding.swipeRefresh.visibility = visibility
    }

    /**
     * The two layouts get visibilityOrGone for opposite flags: setLoading(true) passes true for
     * contentLayout and false for emptyLayout.
     */
    fun setLoading(state: Boolean) {
        binding.contentLayout.visibility = viewModel.visibilityOrGone(state)
        binding.emptyLayout.visibility = viewModel.visibilityOrGone(!state)
    }

    override fun hideContent() {
        binding.someError.retryButton.setOnClickListener(RefreshClickListener(this))
    }
}

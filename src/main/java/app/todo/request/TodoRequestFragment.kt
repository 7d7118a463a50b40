/*
 * Shows a to-do screen with three collapsible sections: pending persons, community access requests
 * and business posts. Each section has its own RecyclerView adapter and is fed from
 * preference-backed LiveData and from repository calls. Loads start in onResume and
 * onHiddenChanged, and each request's LiveData result goes to an observer class that receives this
 * fragment. The show methods keep the full list for the view-more link and give the adapter a
 * trimmed list. Approve and decline first store the selected location and person, then call a
 * shared API holder whose Retrofit service is built on first use.
 */
package app.todo.request

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.approvals.view.DeclinePostDialog
import app.base.BaseNetworkFragment
import app.experience.ExperienceApiHolder
import app.network2.IExperienceApi
import app.livedata.LiveDataRegistry
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.network.client.GsonConverterSingleton
import app.network.client.OkHttpSingleton
import app.network.client.RetrofitInstanceProvider
import app.network.config.ApiConfig
import app.todo.adapter.BusinessPostAdapter
import app.todo.adapter.CommunityAdapter
import app.todo.adapter.PendingRequestAdapter
import app.todo.contract.TodoActions
import app.todo.viewmodel.TodoRequestViewModel
import app.ui.binding.FragmentTodoRequestBinding
import app.ui.binding.TodoItemBinding
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.personauth.activities.PostDetailToDoActivity
import com.elsavo.experience.utils.enums.AUTHORIZATION
import com.elsavo.experience.utils.enums.TODO_REQUEST_STATUS
import com.elsavo.sdk.common.models.todo.TODO_GROUPS
import com.elsavo.sdk.common.models.todo.community.request.CommunityAccessBody
import com.elsavo.sdk.common.models.todo.community.response.CommunityAccess
import com.elsavo.sdk.common.models.todo.personauth.request.AuthenticatePerson
import com.elsavo.sdk.common.models.todo.personauth.response.AuthPendingPerson
import com.elsavo.sdk.common.models.todo.post.response.BusinessPost
import com.bumptech.glide.Glide
import app.network.adapter.LiveDataCallAdapterFactory
import retrofit2.Retrofit

class TodoRequestFragment : BaseNetworkFragment(), TodoActions,
    BusinessPostAdapter.PostClickListener {
    /**
     * Null outside the view lifecycle. Every binding!! below assumes onCreateView has run and
     * onDestroyView has not.
     */
    @JvmField var binding: FragmentTodoRequestBinding? = null
    /**
     * The factory comes from the base class and is force-unwrapped, so a null factory throws the
     * first time viewModel is read.
     */
    val viewModel by viewModels<TodoRequestViewModel> {
        getViewModelFactory()!!
    }
    /**
     * Assigned in onViewCreated. Reading any of these adapters earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var businessLocationAdapter: PendingRequestAdapter
    lateinit var communityAdapter: CommunityAdapter
    lateinit var postAdapter: BusinessPostAdapter

    private val authorizationTag = "Authorization"

    /**
     * Set by approveRequest, declineRequest and requestCommunityAccess before each call, then read
     * when the request body is built.
     */
    @JvmField var selectedLocationId = ""
    private var selectedPersonId = ""
    /**
     * Holds the group of the most recent approve or decline action.
     */
    @JvmField var selectedGroup: Enum<TODO_GROUPS> = TODO_GROUPS.PERSON

    /**
     * The expansion flags live on the fragment, not the view, so they survive onDestroyView and
     * are reapplied when onViewCreated runs again.
     */
    @JvmField var personExpanded = true
    @JvmField var communityExpanded = true
    @JvmField var postExpanded = true

    /**
     * Full lists from the latest show calls. The view-more link puts these into the adapters in
     * place of the trimmed lists.
     */
    @JvmField var pendingPersons: List<AuthPendingPerson> = ArrayList()
    @JvmField var communityAccesses: List<CommunityAccess> = ArrayList()
    @JvmField var businessPosts: List<BusinessPost> = ArrayList()

    /**
     * Copies of the arguments from the last requestCommunityAccess call.
     */
    @JvmField var businessId: String = ""
    @JvmField var communityId: String = ""
    @JvmField var reason: String = ""
    @JvmField var status: String = ""

    companion object {
        /**
         * Value of requestType before any load or action has run.
         */
        const val INITIAL_MODE = 0
    }

    /**
     * Each load or action writes its code into requestType just before subscribing to its
     * response, so the field holds the kind of the most recent request.
     */
    private val requestTypePersonPendingRequest = 1
    private val requestTypeAcceptPerson = 2
    private val requestTypeDeclinePerson = 3
    private val requestTypePendingCommunity = 4
    private val requestTypePendingPost = 5
    private val requestTypeCommunityAccess = 6
    @JvmField var requestType = INITIAL_MODE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with no parent and attachToParent false, because the fragment manager attaches
        // the returned root itself.
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_todo_request, null, false
        )
        bindLayouts(
            binding!!.noInternetLayout,
            binding!!.someErrorLayout,
            binding!!.noInternet,
            binding!!.someError
        )
        setStatusBarHeight(binding!!.statusBackgroundMocker)
        binding!!.statusBackgroundMocker.visibility = View.VISIBLE
        binding!!.toolbar.btnBack.visibility = View.GONE
        binding!!.toolbar.tvTitle.text = getString(R.string.title_todo_list_page)
        // Only the person and community headers get action-button listeners; onViewCreated hides
        // the post section's button.
        binding!!.todoGroup.todoGroupItemLayoutPerson.btnAction.setOnClickListener(
            PersonAuthClickListener(this@TodoRequestFragment)
        )
        binding!!.todoGroup.todoGroupItemLayoutCommunity.btnAction.setOnClickListener(
            CommunityAuthClickListener(this@TodoRequestFragment)
        )
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree. Any callback that reaches binding!! after
        // this point throws.
        binding = null
    }

    override fun setLoadingVisibility(visibility: Int) {
        // The base class drives loading by toggling the whole content layout.
        binding!!.todoGroup.layoutContent.visibility = visibility
    }

    override fun onResume() {
        super.onResume()
        // Resuming and becoming visible again both do the same refresh. Communities and posts load
        // with isPullToRefresh false, so no section spinner changes.
        observePersonCount()
        loadCommunityTodos(false)
        loadPostTodos(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The screen name is set on every change, hidden or shown; the reloads run only when the
        // fragment becomes visible.
        setScreenName(authorizationTag)
        if (!hidden) {
            observePersonCount()
            loadCommunityTodos(false)
            loadPostTodos(false)
        }
    }

    override fun initViews() {
        // initViews and initData are paired states of the full-screen progress. initViews clears
        // the error state and hides the progress; initData passes true and shows it.
        updateErrorState()
        binding!!.todoGroup.layoutProgress.visibility = View.GONE
    }

    override fun initData() {
        updateErrorState(true)
        binding!!.todoGroup.layoutProgress.visibility = View.VISIBLE
    }

    override fun setContentVisibility(visibility: Int) {
        // The status-bar mock height is recomputed whenever its visibility changes.
        binding!!.statusBackgroundMocker.visibility = visibility
        setStatusBarHeight(binding!!.statusBackgroundMocker)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.todoGroup.swipeRefresh.setColorSchemeResources(R.color.refresh_progress_color)
        // The start and end offsets are raw pixel values for the spinner's travel, not
        // density-scaled.
        binding!!.todoGroup.swipeRefresh.setProgressViewOffset(false, 120, 200)
        binding!!.todoGroup.swipeRefresh.setOnRefreshListener(
            RefreshListener(
                this@TodoRequestFragment
            )
        )
        binding!!.todoGroup.todoGroupItemLayoutPerson.tvGroupTitle.text =
            getString(R.string.person_todo_group)
        binding!!.todoGroup.todoGroupItemLayoutPerson.tvRequestCount.text =
            getString(R.string.request_count_string_is_zero)
        Glide.with(requireContext()).load(2131230935)
            .into(binding!!.todoGroup.todoGroupItemLayoutPerson.ivGroupIcon)
        businessLocationAdapter = PendingRequestAdapter(requireContext(), this)
        (binding!!.todoGroup.todoGroupItemLayoutPerson.rvTodoList.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        binding!!.todoGroup.todoGroupItemLayoutPerson.rvTodoList.adapter = businessLocationAdapter
        binding!!.todoGroup.todoGroupItemLayoutPerson.rvTodoList.layoutManager =
            LinearLayoutManager(requireContext())
        // Each section observes a stored list under its own preference key with the view
        // lifecycle. The observer stops when the view is destroyed and is registered again when
        // the view is recreated.
        PreferenceLiveData<List<AuthPendingPerson>>("pref_ola_app_person_todo_for_sp")
            .observe(viewLifecycleOwner, PersonListObserver(this@TodoRequestFragment))

        // The community section shows its empty text until a list arrives.
        binding!!.todoGroup.todoGroupItemLayoutCommunity.ivGroupIcon.let {
            Glide.with(requireContext()).load(2131230899).into(it)
            binding!!.todoGroup.todoGroupItemLayoutCommunity.tvEmpty.visibility = View.VISIBLE
        }
        binding!!.todoGroup.todoGroupItemLayoutCommunity.tvRequestCount.text =
            getString(R.string.community_count_string_is_zero)
        binding!!.todoGroup.todoGroupItemLayoutCommunity.tvGroupTitle.text =
            getString(R.string.community_todo_group)
        communityAdapter = CommunityAdapter(requireContext(), this)
        binding!!.todoGroup.todoGroupItemLayoutCommunity.rvTodoList.adapter = communityAdapter
        binding!!.todoGroup.todoGroupItemLayoutCommunity.rvTodoList.layoutManager =
            LinearLayoutManager(requireContext())
        PreferenceLiveData<List<CommunityAccess>>("pref_ola_app_community_todo_for_sp")
            .observe(viewLifecycleOwner, CommunityListObserver(this))

        // The post section has no action button, and like the community section it starts in the
        // empty state.
        binding!!.todoGroup.todoGroupItemLayoutPost.btnAction.visibility = View.GONE
        binding!!.todoGroup.todoGroupItemLayoutPost.tvEmpty.visibility = View.VISIBLE
        binding!!.todoGroup.todoGroupItemLayoutPost.tvRequestCount.text =
            getString(R.string.post_count_string_is_zero)
        Glide.with(requireContext()).load(2131230939)
            .into(binding!!.todoGroup.todoGroupItemLayoutPost.ivGroupIcon)
        binding!!.todoGroup.todoGroupItemLayoutPost.tvGroupTitle.text =
            getString(R.string.post_todo_group)
        postAdapter = BusinessPostAdapter(requireContext(), this)
        binding!!.todoGroup.todoGroupItemLayoutPost.rvTodoList.adapter = postAdapter
        binding!!.todoGroup.todoGroupItemLayoutPost.rvTodoList.layoutManager =
            LinearLayoutManager(requireContext())
        PreferenceLiveData<List<BusinessPost>>("pref_ola_app_post_todo_for_sp")
            .observe(viewLifecycleOwner, TodoListObserver(this))

        // Observe the business list preference
        viewModel.repository.businessCache.observe(
            viewLifecycleOwner, AuthStatusObserver(
                this@TodoRequestFragment
            )
        )

        // Common initialization for sections
        fun setupSection(
            section: TodoItemBinding,
            onExpandToggle: () -> Unit,
        ) {
            // A header tap runs the lambda passed in, which flips that section's flag and animates
            // the section.
            section.layoutHeader.setOnClickListener { onExpandToggle() }
            // View more replaces the trimmed items with the section's full stored list, then hides
            // itself. The cast assumes every section adapter is an app.global.BaseListAdapter; any
            // other adapter type throws ClassCastException.
            section.tvViewMore.setOnClickListener {
                (section.rvTodoList.adapter as app.global.BaseListAdapter<Any?, *>).setItems(when (section) {
                    // Sections are matched by binding identity, and any binding other than person
                    // or community falls through to business posts. For persons this is the
                    // unfiltered data, so groups with empty person lists also reach the adapter.
                    binding!!.todoGroup.todoGroupItemLayoutPerson -> pendingPersons
                    binding!!.todoGroup.todoGroupItemLayoutCommunity -> communityAccesses
                    else -> businessPosts })
                section.tvViewMore.visibility = View.GONE
            }
        }

        // Setup Person section
        setupSection(binding!!.todoGroup.todoGroupItemLayoutPerson) {
            // The lambda writes the fragment field, so the flipped state persists after the click.
            personExpanded = !personExpanded
            toggleTodoLayout(
                binding!!.todoGroup.todoGroupItemLayoutPerson.todoLayout,
                personExpanded,
                binding!!.todoGroup.todoGroupItemLayoutPerson.ivIndicator
            )
        }

        // Setup Community section
        setupSection(binding!!.todoGroup.todoGroupItemLayoutCommunity) {
            communityExpanded = !communityExpanded
            toggleTodoLayout(
                binding!!.todoGroup.todoGroupItemLayoutCommunity.todoLayout,
                communityExpanded,
                binding!!.todoGroup.todoGroupItemLayoutCommunity.ivIndicator
            )
        }

        // Setup Post section
        setupSection(binding!!.todoGroup.todoGroupItemLayoutPost) {
            postExpanded = !postExpanded
            toggleTodoLayout(
                binding!!.todoGroup.todoGroupItemLayoutPost.todoLayout,
                postExpanded,
                binding!!.todoGroup.todoGroupItemLayoutPost.ivIndicator
            )
        }

        // Update UI visibility based on isExpanded
        rotateIndicator(binding!!.todoGroup.todoGroupItemLayoutPerson.ivIndicator, true)
        rotateIndicator(binding!!.todoGroup.todoGroupItemLayoutCommunity.ivIndicator, true)
        rotateIndicator(binding!!.todoGroup.todoGroupItemLayoutPost.ivIndicator, true)
        // All indicators are first turned to expanded. toggleTodoLayout then rotates each one to
        // match its stored flag, so a collapsed flag animates the arrow back to 0 and fades its
        // list out.
        toggleTodoLayout(
            binding!!.todoGroup.todoGroupItemLayoutPerson.todoLayout,
            personExpanded,
            binding!!.todoGroup.todoGroupItemLayoutPerson.ivIndicator
        )
        toggleTodoLayout(
            binding!!.todoGroup.todoGroupItemLayoutCommunity.todoLayout,
            communityExpanded,
            binding!!.todoGroup.todoGroupItemLayoutCommunity.ivIndicator
        )
        toggleTodoLayout(
            binding!!.todoGroup.todoGroupItemLayoutPost.todoLayout,
            postExpanded,
            binding!!.todoGroup.todoGroupItemLayoutPost.ivIndicator
        )

        // Registered with the fragment itself as lifecycle owner, not the view lifecycle.
        LiveDataRegistry.observe(
            20, this,
            BooleanResetObserver(this)
        )
    }

    override fun hideContent() {
        // The retry button gets a fresh listener each time content is hidden.
        binding!!.someError.btnRetry.setOnClickListener(RetryClickListener(this))
    }

    fun setGroupLoading(show: Boolean, tag: Enum<TODO_GROUPS>, isPullToRefresh: Boolean) {
        // Only a pull-to-refresh touches a section spinner. Calls with false change no view; these
        // include the approve, decline and community-access paths and the loads from onResume.
        if (isPullToRefresh) {
            // Define the appropriate loading state based on the tag
            val loadingState = when (tag) {
                // Person, community and post map to their section bindings. Any other group value
                // returns early without changing a view.
                TODO_GROUPS.PERSON -> binding!!.todoGroup.todoGroupItemLayoutPerson
                TODO_GROUPS.COMMUNITY -> binding!!.todoGroup.todoGroupItemLayoutCommunity
                TODO_GROUPS.POST -> binding!!.todoGroup.todoGroupItemLayoutPost
                else -> return
            }
            // Show or hide the loading indicator
            loadingState.progressBar.visibility = viewModel.visibilityOrGone(show)
        }
    }

    /**
     * Sends an approval for the location and person stored by approveRequest.
     */
    fun startPersonAuthorization(tag: Enum<TODO_GROUPS>) {
        setGroupLoading(true, tag, false)
        requestType = requestTypeAcceptPerson
        selectedGroup = tag
        // If the view model has no businessId, no body is built and nothing is sent.
        val authRequestPerson = viewModel.businessId?.let {
            AuthenticatePerson(
                it,
                selectedLocationId,
                selectedPersonId
            )
        }
        authRequestPerson?.let {
            // Lazily create the shared Retrofit instance and API service
            if (ExperienceApiHolder.api == null) {
                // The Retrofit instance must exist before the service is created from it. Both are
                // kept in shared holders, so the first call builds them and later calls reuse
                // them.
                if (RetrofitInstanceProvider.retrofitLiveData == null) {
                    RetrofitInstanceProvider.retrofitLiveData = Retrofit.Builder()
                        .baseUrl(ApiConfig.baseUrl)
                        .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(OkHttpSingleton.instance)
                        .build()
                }
                ExperienceApiHolder.api = RetrofitInstanceProvider.retrofitLiveData!!
                    .create(IExperienceApi::class.java)
            }
            // The LiveData call adapter makes approvePersons return LiveData. It is observed with
            // the fragment, not the view lifecycle, as owner; a null result skips observing.
            ExperienceApiHolder.api!!.approvePersons(it)?.observe(
                this,
                AcceptButtonObserver(
                    this@TodoRequestFragment,
                    tag
                )
            )
        }
    }

    /**
     * Works like startPersonAuthorization, but stores requestTypeDeclinePerson, calls
     * declinePersons and sends the result to DeclineResponseObserver.
     */
    fun startCommunityAuthorization(tag: Enum<TODO_GROUPS>) {
        setGroupLoading(true, tag, false)
        requestType = requestTypeDeclinePerson
        selectedGroup = tag
        val authRequestPerson = viewModel.businessId?.let {
            AuthenticatePerson(
                it,
                selectedLocationId,
                selectedPersonId
            )
        }
        authRequestPerson?.let {
            // Lazily create the shared Retrofit instance and API service
            if (ExperienceApiHolder.api == null) {
                if (RetrofitInstanceProvider.retrofitLiveData == null) {
                    RetrofitInstanceProvider.retrofitLiveData = Retrofit.Builder()
                        .baseUrl(ApiConfig.baseUrl)
                        .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(OkHttpSingleton.instance)
                        .build()
                }
                ExperienceApiHolder.api = RetrofitInstanceProvider.retrofitLiveData!!
                    .create(IExperienceApi::class.java)
            }
            ExperienceApiHolder.experienceApi!!.declinePersons(it)?.observe(
                this, DeclineResponseObserver(
                    this@TodoRequestFragment,
                    tag
                )
            )
        }
    }

    /**
     * Stores the ids in fields, because the authorization step builds its request body from them
     * rather than from parameters.
     */
    override fun approveRequest(locationId: String, personId: String, position: Int, tag: Enum<TODO_GROUPS>) {
        this.selectedLocationId = locationId
        this.selectedPersonId = personId
        startPersonAuthorization(tag)
    }

    override fun declineRequest(locationId: String, personId: String, position: Int, tag: Enum<TODO_GROUPS>) {
        this.selectedLocationId = locationId
        this.selectedPersonId = personId
        startCommunityAuthorization(tag)
    }

    /**
     * A declined request opens DeclinePostDialog for the community. Any other status sends a
     * community-access request with the same arguments.
     */
    override fun openRequest(
        businessId: String,
        locationId: String,
        communityId: String,
        reason: String,
        status: String,
    ) {
        if (status == TODO_REQUEST_STATUS.DECLINED.name) {
            DeclinePostDialog(null, communityId, null, locationId, businessId, true)
                .show(parentFragmentManager, "com.elsavo.experience.ui.personauth.fragments.DeclinePostDialog")
        } else {
            requestCommunityAccess(businessId, locationId, communityId, reason, status)
        }
    }

    /**
     * An extra can hold null when the post or community is missing, because the safe calls pass
     * null through.
     */
    override fun onPostClick(data: BusinessPost) {
        val intent = Intent(requireActivity(), PostDetailToDoActivity::class.java)
        intent.putExtra("post_id", data.post?.postId)
        intent.putExtra("community_id", data.community?.communityId)
        startActivity(intent)
    }

    private fun rotateIndicator(indicator: ImageView?, isExpanded: Boolean) {
        // Expanded is shown as 90 degrees and collapsed as 0, animated over 200 ms. A null
        // indicator skips the animation.
        val rotation = if (isExpanded) 90f else 0f
        indicator?.animate()?.rotation(rotation)?.setDuration(200)?.start()
    }

    /**
     * Fades the list over 200 ms and changes visibility only when the fade ends. Collapsing goes
     * to alpha 0 then GONE; expanding goes to alpha 1 then VISIBLE. Each call replaces the
     * listener on the view's animator.
     */
    fun toggleTodoLayout(view: View, isExpanded: Boolean, imageView: ImageView) {
        if (isExpanded) {
            view.animate().alpha(1f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.VISIBLE
                }
            })
        } else {
            view.animate().alpha(0f).setDuration(200).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = View.GONE
                }
            })
        }
        rotateIndicator(imageView, isExpanded)
    }

    /**
     * Requests posts in PENDING status and passes the refresh flag on to PostRequestObserver.
     */
    fun loadPostTodos(isPullToRefresh: Boolean) {
        setGroupLoading(true, TODO_GROUPS.POST, isPullToRefresh)
        requestType = requestTypePendingPost
        viewModel.repository.getBusinessPosts(TODO_REQUEST_STATUS.PENDING.name).observe(viewLifecycleOwner,
            PostRequestObserver(
                this@TodoRequestFragment,
                isPullToRefresh
            )
        )
    }

    /**
     * Runs only when the view model has a businessId. Unlike the community and post loads, it
     * observes with the fragment rather than the view lifecycle. If the repository returns null,
     * nothing is observed.
     */
    fun loadPersonPendingRequests(isPullToRefresh: Boolean) {
        viewModel.businessId?.let { businessId ->
            val authStatus = AUTHORIZATION.PENDING.name
            setGroupLoading(true, TODO_GROUPS.PERSON, isPullToRefresh)
            requestType = requestTypePersonPendingRequest
            viewModel.repository.getPendingPersons(businessId, authStatus)?.observe(
                this, PendingPersonObserver(this@TodoRequestFragment, isPullToRefresh)
            )
        }
    }

    /**
     * Requests community access entries in PENDING status and passes the refresh flag on to
     * CommunityRequestObserver.
     */
    fun loadCommunityTodos(isPullToRefresh: Boolean) {
        setGroupLoading(true, TODO_GROUPS.COMMUNITY, isPullToRefresh)
        requestType = requestTypePendingCommunity
        viewModel.repository.getCommunityAccess(TODO_REQUEST_STATUS.PENDING.name).observe(
            viewLifecycleOwner, CommunityRequestObserver(this@TodoRequestFragment, isPullToRefresh)
        )
    }

    /**
     * Keeps every argument in fields before sending. communityId is passed on its own, next to a
     * CommunityAccessBody built from the other four values.
     */
    fun requestCommunityAccess(
        businessId: String,
        locationId: String,
        communityId: String,
        reason: String,
        status: String,
    ) {
        this.businessId = businessId
        this.selectedLocationId = locationId
        this.communityId = communityId
        this.reason = reason
        this.status = status
        setGroupLoading(true, TODO_GROUPS.COMMUNITY, false)
        requestType = requestTypeCommunityAccess
        val body = CommunityAccessBody(businessId, locationId, reason, status)
        viewModel.repository.postCommunityAccess(body, communityId).observe(
            viewLifecycleOwner, CommunityAccessObserver(this@TodoRequestFragment)
        )
    }

    /**
     * Each call registers a new BusinessOwnerObserver on businessCache with the view lifecycle.
     */
    fun observePersonCount() {
        viewModel.repository.businessCache
            .observe(viewLifecycleOwner, BusinessOwnerObserver(this@TodoRequestFragment))
    }

    /**
     * Hides the full-screen progress, which initData shows.
     */
    fun hideLoading() {
        binding!!.todoGroup.layoutProgress.visibility = View.GONE
    }

    /**
     * Keeps the unfiltered data for view more, then drops groups whose persons list is null or
     * empty before trimming to the display budget.
     */
    fun showPendingPersons(data: List<AuthPendingPerson>) {
        pendingPersons = data
        val list = data.filter { !it.persons.isNullOrEmpty() }
        var personCount = 0
        if (list.isNotEmpty()) {
            val displayList = ArrayList<AuthPendingPerson>()
            val visibleCounts = ArrayList<Int>()
            val allCounts = ArrayList<Int>()
            var lastIndex = -1
            // visibleCounts collects person-list sizes only from filtered-list indices 0 to 3. It
            // walks the filtered list, in step with position.
            list.forEachIndexed { index, item ->
                item.persons?.let { persons ->
                    if (index <= 3) {
                        visibleCounts.add(persons.size)
                    }
                    allCounts.add(persons.size)
                }
            }
            // position advances in step with visibleCounts, so list[position] is the group whose
            // count is being read.
            var position = 0
            // At most three persons are shown across the first groups
            var remaining = 3
            // Each group gets as many persons as remain from a budget of three. Once the budget is
            // used up, any further counted group only turns on view more. For counts [1,1,1,5],
            // three one-person groups are shown, the budget reaches 0 and the fourth group shows
            // the link.
            for (count in visibleCounts) {
                if (remaining in 1..3) {
                    // A group of three or more always has at least as many persons as the budget
                    // allows, so view more is shown.
                    if (count >= 3) {
                        val person = list[position]
                        displayList.add(
                            AuthPendingPerson(
                                person.dateCreated,
                                person.locationId,
                                person.name,
                                list[position].persons!!.take(remaining)
                            )
                        )
                        binding!!.todoGroup.todoGroupItemLayoutPerson.tvViewMore.visibility = View.VISIBLE
                    } else if (list.size > position) {
                        val person = list[position]
                        displayList.add(
                            AuthPendingPerson(
                                person.dateCreated,
                                person.locationId,
                                person.name,
                                list[position].persons!!.take(remaining)
                            )
                        )
                    }
                    // The budget drops by the group's full count, not by the persons added, so it
                    // can go negative; for counts [5] it ends at -2. lastIndex counts the groups
                    // added, so displayList[lastIndex] is the last shown group.
                    remaining -= count
                    lastIndex++
                } else {
                    binding!!.todoGroup.todoGroupItemLayoutPerson.tvViewMore.visibility = View.VISIBLE
                }
                position++
            }
            // lastIndex is at least 0 here: the first group always fits, because the budget starts
            // at 3 and every kept group is non-empty.
            list[lastIndex].persons?.let {
                personCount = it.size
            }
            // For counts [2, 4], personCount is 4 and the last shown group holds 1 person, so it
            // carries the full count of 4 for the adapter.
            if (personCount > displayList[lastIndex].persons!!.size) {
                displayList[lastIndex].personCount = personCount
                binding!!.todoGroup.todoGroupItemLayoutPerson.tvViewMore.visibility = View.VISIBLE
            }
            // Since each take uses at most the remaining budget, the adapter never receives more
            // than three persons in total.
            businessLocationAdapter.updateItems(displayList)
            binding!!.todoGroup.todoGroupItemLayoutPerson.tvEmpty.visibility = View.GONE
        } else {
            // With no non-empty group, the empty text shows, view more hides and the adapter gets
            // the empty filtered list.
            binding!!.todoGroup.todoGroupItemLayoutPerson.tvEmpty.visibility = View.VISIBLE
            binding!!.todoGroup.todoGroupItemLayoutPerson.tvViewMore.visibility = View.GONE
            businessLocationAdapter.updateItems(list)
        }
    }

    /**
     * Keeps the full list and shows the first three items. The subtitle is the first item's
     * community name; it reads "null" when the community or its name is null, because toString is
     * called on the nullable value.
     */
    fun showCommunityAccesses(data: List<CommunityAccess>) {
        communityAccesses = data
        val list = data.take(3)
        communityAdapter.updateItems(list)
        if (list.isNotEmpty()) {
            val name = list[0].community?.name.toString()
            binding!!.todoGroup.todoGroupItemLayoutCommunity.tvSubtitle.visibility = View.VISIBLE
            binding!!.todoGroup.todoGroupItemLayoutCommunity.tvSubtitle.text = name
            binding!!.todoGroup.todoGroupItemLayoutCommunity.tvEmpty.visibility = View.GONE
            // With more than three items, view more stays visible and the method returns before
            // the last line hides it. For example, five accesses show three rows and the link,
            // while three accesses show three rows and no link.
            if (communityAccesses.size > 3) {
                binding!!.todoGroup.todoGroupItemLayoutCommunity.tvViewMore.visibility = View.VISIBLE
                return
            }
        } else {
            binding!!.todoGroup.todoGroupItemLayoutCommunity.tvEmpty.visibility = View.VISIBLE
            binding!!.todoGroup.todoGroupItemLayoutCommunity.tvSubtitle.visibility = View.GONE
        }
        binding!!.todoGroup.todoGroupItemLayoutCommunity.tvViewMore.visibility = View.GONE
    }

    /**
     * Applies the same trimming, subtitle and view-more rules as showCommunityAccesses to the post
     * section.
     */
    fun showBusinessPosts(data: List<BusinessPost>) {
        businessPosts = data
        val list = data.take(3)
        postAdapter.updateItems(list)
        if (list.isNotEmpty()) {
            val name = list[0].community?.name.toString()
            binding!!.todoGroup.todoGroupItemLayoutPost.tvSubtitle.visibility = View.VISIBLE
            binding!!.todoGroup.todoGroupItemLayoutPost.tvSubtitle.text = name
            binding!!.todoGroup.todoGroupItemLayoutPost.tvEmpty.visibility = View.GONE
            if (businessPosts.size > 3) {
                binding!!.todoGroup.todoGroupItemLayoutPost.tvViewMore.visibility = View.VISIBLE
                return
            }
        } else {
            binding!!.todoGroup.todoGroupItemLayoutPost.tvEmpty.visibility = View.VISIBLE
            binding!!.todoGroup.todoGroupItemLayoutPost.tvSubtitle.visibility = View.GONE
        }
        binding!!.todoGroup.todoGroupItemLayoutPost.tvViewMore.visibility = View.GONE
    }
}

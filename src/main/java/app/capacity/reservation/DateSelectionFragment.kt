/*
 * Shows a calendar and a list of reservable time slots for one business, location and space, and
 * starts the next reservation step when a slot is picked. onViewCreated wires the adapter,
 * calendar, cached-location observer and select-time button. loadTimeSlots builds the time of the
 * chosen day, stores it on the view model, and requests reservable times through a lazily built
 * shared Retrofit API. It then observes the resulting LiveData with DateSelectionObserver, which
 * reads this fragment's fields and binding to pick what to show. The time-selection activity's
 * result codes 200 and 400 are passed on to the host activity, which then finishes.
 */
package app.capacity.reservation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseNetworkFragment
import app.experience.ExperienceApiHolder
import app.network.client.GsonConverterSingleton
import app.network.client.OkHttpSingleton
import app.network.client.RetrofitInstanceProvider
import app.network.config.ApiConfig
import app.network.adapter.LiveDataCallAdapterFactory
import app.network2.IExperienceApi
import app.reservation.list.DateSelectionAdapter
import app.reservation.list.DateSelectionAdapter.DateSelectionListener
import app.reservation.viewmodel.LocationHoursViewModel
import app.ui.binding.DateSelectionBinding
import com.angussystems.connect100peachtree.R
import com.elsavo.experience.ui.capacity.activities.TimeSelectionActivity
import retrofit2.Retrofit
import java.util.Calendar

class DateSelectionFragment : BaseNetworkFragment(), DateSelectionListener {
    val title: String = "Date Selection"

    lateinit var binding: DateSelectionBinding
    lateinit var dateSelectionAdapter: DateSelectionAdapter
    /**
     * The factory is resolved with !!, so the first access to viewModel throws if
     * getViewModelFactory() returns null.
     */
    val viewModel: LocationHoursViewModel by viewModels { getViewModelFactory()!! }

    /**
     * The three ids are public JVM fields, and loadTimeSlots requests nothing until all of them
     * are non-null.
     */
    @JvmField
    var businessId: String? = null
    @JvmField
    var locationId: String? = null
    @JvmField
    var spaceId: String? = null

    @JvmField
    var year: Int? = null
    @JvmField
    var month: Int? = null
    @JvmField
    var dayOfMonth: Int? = null

    @JvmField var isLoading: Boolean = false
    @JvmField
    var loadState: Int = 0
    @JvmField
    var hasLocationHours: Boolean = false
    @JvmField
    var locationName: String? = null
    @JvmField
    var fullyBookedMessage: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setScreenName(title)

        binding = DateSelectionBinding.inflate(layoutInflater)

        bindLayouts(
            binding.noInternetLayout, binding.someErrorLayout,
            binding.noInternet, binding.someError
        )

        binding.toolbar.leftButton.visibility = View.GONE
        binding.toolbar.titleText.text = getString(R.string.new_reservation)
        binding.toolbar.closeButton.visibility = View.VISIBLE
        binding.toolbar.rightButton.visibility = View.GONE

        // The close and cancel buttons end the host activity with codes 200 and 400. These are the
        // same codes onActivityResult forwards, so the caller gets one set of codes whichever
        // screen ends the flow.
        binding.toolbar.closeButton.setOnClickListener {
            activity?.setResult(200)
            activity?.finish()
        }

        binding.contentLayout.resultCancelButton.setOnClickListener {
            activity?.setResult(400)
            activity?.finish()
        }

        return binding.root
    }

    override fun initViews() {
        setContentVisibility(View.VISIBLE)
        updateStateViews()

        binding.loadingView.visibility = View.GONE
    }

    /**
     * initData shows the full-screen loading view and initViews hides it again, so the two must
     * run in that order for content to appear.
     */
    override fun initData() {
        updateStateViews(true)

        binding.loadingView.visibility = View.VISIBLE
    }

    /**
     * The status bar height is applied again on each visibility change, as well as once in
     * onViewCreated.
     */
    override fun setContentVisibility(visibility: Int) {
        binding.statusBackgroundMocker.visibility = visibility
        setStatusBarHeight(binding.statusBackgroundMocker)
    }

    override fun setLoadingVisibility(visibility: Int) {
        binding.loadingContainer.visibility = visibility
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarHeight(binding.statusBackgroundMocker)
        bindBackKeyListener(binding.root, title)

        dateSelectionAdapter = DateSelectionAdapter(this)

        binding.contentLayout.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = dateSelectionAdapter
        }

        // Setting minDate to now keeps days before today from being picked.
        binding.contentLayout.calendar.minDate = System.currentTimeMillis()
        binding.contentLayout.calendar.setOnDateChangeListener(CalendarDateChangeListener(this))

        val selectedSpaceLiveData = viewModel.repository.getLocationCache()
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // if the fragment lives on.
        selectedSpaceLiveData.observe(viewLifecycleOwner, SelectedSpaceLoadObserver(this))

        binding.contentLayout.selectTimeButton.setOnClickListener(
            TimeSelectionClickListener(
                this
            )
        )
    }

    /**
     * When isCurrent is true, the arguments are ignored and the current instant is used. Otherwise
     * year, month and dayOfMonth must all be non-null or the !! calls throw. The month is
     * zero-based as Calendar expects, so 0 means January.
     */
    fun loadTimeSlots(
        year: Int? = null,
        month: Int? = null,
        dayOfMonth: Int? = null,
        isCurrent: Boolean = false
    ) {

        // All three result areas are hidden first so a previous day's outcome does not stay on
        // screen. DateSelectionObserver then reveals exactly one of them, or hands the case to
        // handleError.
        binding.contentLayout.fullyBookedLayout.visibility = View.GONE
        binding.contentLayout.locationHoursLayout.visibility = View.GONE
        binding.contentLayout.recycler.visibility = View.GONE


        setProgressBarVisible(true)

        val mBusinessId = businessId
        val mSpaceId = spaceId
        val mLocationId = locationId

        // If any id is still null, the method returns with the layouts hidden and the progress bar
        // left showing.
        if (mBusinessId != null && mSpaceId != null && mLocationId != null) {
            val timeInMillis = if (isCurrent) {
                viewModel.selectedMillis = System.currentTimeMillis()
                System.currentTimeMillis()
            } else {
                // Calendar.getInstance starts at the current clock time and set changes only the
                // date. For example, picking a day at 14:30 yields that day at 14:30, not
                // midnight.
                val selectedCalendar = Calendar.getInstance().apply {
                    set(year!!, month!!, dayOfMonth!!)
                }
                viewModel.selectedMillis = selectedCalendar.timeInMillis
                selectedCalendar.timeInMillis
            }

            val currentTime = viewModel.formatIsoDateTime(timeInMillis)

            // Lazily create the shared API instance
            if (ExperienceApiHolder.experienceApi == null) {
                // The Retrofit instance is built only when the provider holds none, so later
                // callers reuse its OkHttp client and Gson converter. LiveDataCallAdapterFactory
                // makes the API return LiveData, which is why the result is observed rather than
                // awaited.
                if (RetrofitInstanceProvider.liveDataRetrofit == null) {
                    RetrofitInstanceProvider.liveDataRetrofit = Retrofit.Builder()
                        .baseUrl(ApiConfig.baseUrl)
                        .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)
                        .addCallAdapterFactory(LiveDataCallAdapterFactory())
                        .client(OkHttpSingleton.instance)
                        .build()
                }
                ExperienceApiHolder.experienceApi =
                    RetrofitInstanceProvider.liveDataRetrofit!!.create(IExperienceApi::class.java)
            }

            val reservableTimesLiveData = ExperienceApiHolder.experienceApi!!.getReservableTimes(
                mBusinessId, mLocationId, mSpaceId, currentTime
            )

            // Each call observes a new LiveData with a new DateSelectionObserver, and all of them
            // are bound to the view's lifecycle.
            reservableTimesLiveData.observe(
                viewLifecycleOwner, DateSelectionObserver(this)
            )
        }
    }

    fun setProgressBarVisible(show: Boolean) {
        binding.contentLayout.progressBar.visibility = viewModel.showOrHideView(show)
    }

    /**
     * Request code 100 is what onActivityResult matches to end this flow.
     */
    override fun onTimeSelected(startTime: String, endTime: String) {

        val intent = Intent(
            requireActivity(), TimeSelectionActivity()::class.java
        ).apply {
            putExtra("reserve_start_time", startTime)
            putExtra("reserve_end_time", endTime)
            putExtra("reserve_location_hours", hasLocationHours)
            putExtra("reserve_fully_booked", "")
            putExtra("reserve_location_name", locationName)
        }
        startActivityForResult(intent, 100)
    }

    /**
     * Only the retry button is rewired here, so that the error layout reloads through
     * DateRetryClickListener.
     */
    override fun hideContent() {
        binding.someError.retryButton.setOnClickListener(
            DateRetryClickListener(
                this
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any other request or result code is ignored and this screen stays open.
            100 -> when (resultCode) {
                200, 400 -> {
                    requireActivity().setResult(resultCode)
                    requireActivity().finish()
                }
            }
        }
    }
}

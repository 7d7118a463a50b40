/*
 * Shows one month's reservations in a pull-to-refresh list, and lets the user pick another month,
 * cancel a reservation through a confirmation dialog, or start a new reservation. onCreateView
 * builds the binding, the adapter, the click listeners and the observers. onResume,
 * onHiddenChanged, pull-to-refresh and the error retry button all call fetchReservations, which
 * turns the view model's month-year label into a start and end date and observes the LiveData that
 * the API returns. Whichever request method runs first builds the API object, stores it in shared
 * holders, and every later call reuses it. Cancelling relies on onCancelReservation storing
 * cancelParams in the view model before cancelReservation reads them.
 */
package app.capacity.reservation

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.prefs.AuthPrefs
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import app.base.BaseNetworkFragment
import app.env.switcher.UiUtils
import app.experience.ExperienceApiHolder
import app.global.DialogCancelListener
import app.global.DialogClickListener
import app.global.DialogShowListener
import app.network.client.GsonConverterHolder
import app.network.client.OkHttpSingleton
import app.network.client.RetrofitHolder
import app.network2.OlaApiService
import app.reservation.list.ReservationListAdapter
import app.reservation.viewmodel.ReservationsViewModel
import app.ui.binding.ReservationsBinding
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.onescreen.request.CancelReservationParams
import com.elsavo.sdk.common.models.onescreen.response.ReservationItem
import retrofit2.Retrofit
import java.util.Calendar
import app.extensions.observeLiveData
import app.network.config.ApiConfig
import app.network.adapter.LiveDataCallAdapterFactory

class ReservationsFragment : BaseNetworkFragment(),
    ReservationListAdapter.ReservationListener {

    private val title = "My Reservations"
    /**
     * The view model is built by the factory from appViewModel, so appViewModel must be non-null
     * the first time viewModel is read.
     */
    val viewModel: ReservationsViewModel by viewModels { appViewModel!! }
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access must happen
     * while the view exists.
     */
    @JvmField
    var binding: ReservationsBinding? = null
    /**
     * Created in onCreateView with this fragment as its ReservationListener, so a cancel tap in a
     * row arrives at onCancelReservation.
     */
    @JvmField
    var adapter: ReservationListAdapter? = null
    /**
     * Starts at DEFAULT_FLAG, which is 0.
     */
    @JvmField
    var selectedIndex = DEFAULT_FLAG

    /**
     * A loaded but empty list shows plain progress and hides the refresh layout; a null adapter or
     * null items make the size check false, so that case falls through to showProgress(true).
     */
    override fun initViews() {
        if (adapter?.items?.size == 0) {
            showProgress()
            binding!!.refreshLayout.visibility = View.GONE
        } else {
            showProgress(true)
        }
    }

    override fun initData() {
        showProgress(true)
        binding!!.refreshLayout.visibility = View.VISIBLE
    }

    /**
     * The base class's content visibility is applied to the status bar placeholder view.
     */
    override fun setContentVisibility(visibility: Int) {
        binding!!.statusBackgroundMocker.visibility = visibility
    }

    /**
     * Null fields become empty strings; a null item leaves the earlier cancelParams unchanged, and
     * cancelReservation then uses those.
     */
    override fun onCancelReservation(reservationItem: ReservationItem?) {
        reservationItem?.let {
            viewModel.cancelParams = CancelReservationParams(
                businessId = it.businessId.orEmpty(),
                reservationId = it.reservationId.orEmpty(),
                spaceId = it.spaceId.orEmpty()
            )
        }

        // One CancelDialogListener receives the positive click, the negative click and the show
        // event.
        val listener = CancelDialogListener(this)
        val message = getString(R.string.message_reservation_confirmation)
        val positive = getString(R.string.text_reservation_cancel_yes)
        val negative = getString(R.string.text_reservation_cancel_no)

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("")
        builder.setMessage(message)
        builder.setPositiveButton(positive, DialogClickListener(listener))
        // The negative button is added only when its string is non-empty.
        if (negative.isNotEmpty()) {
            builder.setNegativeButton(negative, DialogCancelListener(listener))
        }
        val dialog = builder.create()
        // With both outside touches and back cancelling turned off, the dialog closes only through
        // its buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnShowListener(DialogShowListener(listener))
        dialog.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached, because the fragment returns the root itself.
        binding = DataBindingUtil.inflate<ReservationsBinding>(layoutInflater, R.layout.fragment_reservations, null, false)
        val binding = binding!!
        // The base class gets the no-internet and error views so it can swap them with the
        // content.
        bindLayouts(binding.noInternetLayout, binding.someErrorLayout, binding.noInternet, binding.someError)
        adapter = ReservationListAdapter(this)

        setStatusBarHeight(binding.statusBackgroundMocker)
        binding.statusBackgroundMocker.visibility = View.VISIBLE
        binding.toolbar.leftIcon.visibility = View.GONE
        binding.toolbar.title.text = title

        // fetchReservations parses this same label, so the date button text and the fetched range
        // stay in step.
        viewModel.monthYearLabel.observe(viewLifecycleOwner, Observer { label ->
            binding.dateButton.text = label
        })

        binding.newReservationButton.setOnClickListener {
            startNewReservation()
        }
        binding.dateButton.setOnClickListener(DateClickListener(this))
        binding.selectDateButton.setOnClickListener(SelectDateClickListener(this))
        binding.reservationsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.reservationsList.adapter = adapter
        binding.reservationsList.setHasFixedSize(true)
        binding.refreshLayout.setColorSchemeResources(R.color.refresh_progress_color)
        // A pull-to-refresh reloads the month currently shown in the label.
        binding.refreshLayout.setOnRefreshListener {
            fetchReservations()
        }

        val notificationPref = PreferenceLiveData<Any?>("pref_ola_app_notification_for_sp")
        // This observer is tied to the view, so it is removed at onDestroyView. Only
        // a Boolean true value starts a new reservation.
        notificationPref.observe(viewLifecycleOwner, Observer { value ->
            if (value != null && value is Boolean && value) {
                startNewReservation()
            }
        })

        return binding.root
    }

    override fun setLoadingVisibility(visibility: Int) {
        binding!!.refreshLayout.visibility = visibility
    }

    /**
     * The adapter is detached before the binding is dropped because the adapter field outlives the
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val binding = binding
        if (binding != null) {
            binding.reservationsList.adapter = null
        }
        this.binding = null
    }

    /**
     * Re-enables the button that startNewReservation disabled, then reloads on every resume.
     */
    override fun onResume() {
        super.onResume()
        binding!!.newReservationButton.isEnabled = true
        fetchReservations()
    }

    /**
     * Only wires the retry button; the error view itself is switched by the base class.
     */
    override fun hideContent() {
        binding!!.someError.retryButton.setOnClickListener {
            // back to the loading state (error hidden, list shown) before fetching again
            showProgress(true)
            fetchReservations()
        }
    }

    /**
     * The screen name is reported on every change, but a fetch runs only when the fragment becomes
     * shown.
     */
    override fun onHiddenChanged(isHidden: Boolean) {
        setScreenName(title)
        if (!isHidden) {
            fetchReservations()
        }
    }

    /**
     * The label is read as "<month name> <year>": word 0 goes through getMonthIndex, and a missing
     * or non-numeric word 1 falls back to currentYear. The label must be set, since the month word
     * is read with !!.
     */
    fun fetchReservations(dialog: DialogInterface? = null) {
        setListVisible(false)
        val monthYear = viewModel.monthYearLabel.value?.split(" ")
        Log.d(viewModel.TAG, "getStartDate: ${viewModel.getMonthIndex(monthYear?.get(0)?.trim()!!)} - - ${viewModel.currentMonth}")
        val dateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss"

        // A month other than the current month of this year starts at its first day, the current month starts today
        val startDate = if (viewModel.getMonthIndex(monthYear?.get(0)?.trim()!!) != viewModel.currentMonth ||
            (monthYear?.getOrNull(1)?.trim()?.toIntOrNull() ?: viewModel.currentYear) != viewModel.currentYear) {
            // For example, "March 2025" viewed in another month gives a start of
            // 2025-03-01T00:00:00.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, monthYear?.get(1)?.trim()?.toIntOrNull() ?: viewModel.currentYear)
            calendar.set(Calendar.MONTH, viewModel.getMonthIndex((monthYear?.get(0) as CharSequence).trim().toString()))
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.timeInMillis
        } else {
            // For the current month the start is today at 00:00:00; the pattern has no
            // milliseconds field, so they do not appear in the string.
            val calendar = Calendar.getInstance()
            System.currentTimeMillis()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.timeInMillis
        }.let { UiUtils.formatDate(it, dateFormatPattern) }

        // The range ends with the last day of the labelled month.
        val filterMonth = viewModel.monthYearLabel.value?.split(" ")
        // Year and month are set before getActualMaximum, so the last day is that month's. For
        // example, "March 2025" gives an end of 2025-03-31T23:59:59.
        val endCalendar = Calendar.getInstance()
        endCalendar.set(Calendar.YEAR, filterMonth?.get(1)?.trim()?.toIntOrNull() ?: viewModel.currentYear)
        endCalendar.set(Calendar.MONTH, viewModel.getMonthIndex((filterMonth?.get(0) as CharSequence).trim().toString()))
        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        endCalendar.set(Calendar.HOUR_OF_DAY, 23)
        endCalendar.set(Calendar.MINUTE, 59)
        endCalendar.set(Calendar.SECOND, 59)
        val endDate = endCalendar.timeInMillis.let { UiUtils.formatDate(it, dateFormatPattern) }

        // Built on first use: Retrofit with ApiConfig.baseUrl, the shared Gson converter, a
        // LiveData call adapter and the OkHttp singleton, stored in RetrofitHolder and
        // ExperienceApiHolder so later calls skip this step.
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                RetrofitHolder.instanceLiveData = Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterHolder.getGsonConverter())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .client(OkHttpSingleton.instance)
                    .build()
            }
            ExperienceApiHolder.experienceApi = RetrofitHolder.instanceLiveData!!.create(OlaApiService::class.java)
        }
        val api = ExperienceApiHolder.experienceApi!!
        val result = api.getSpaceReservations(startDate, endDate)
        // Each fetch adds a new observer, and each is removed when the view lifecycle ends.
        result.observe(viewLifecycleOwner, ReservationListObserver(this, null))

        // The refresh spinner stops once the request is issued, not when the response arrives.
        binding!!.refreshLayout.isRefreshing = false
    }

    /**
     * INVISIBLE keeps the list's layout space while the empty layout covers it; a visible list
     * sets the empty layout to GONE.
     */
    fun setListVisible(visible: Boolean) {
        binding!!.reservationsList.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        binding!!.emptyLayout.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Must follow onCancelReservation, since cancelParams is read with !!; the dialog is passed to
     * CancelReservationObserver.
     */
    fun cancelReservation(dialog: DialogInterface) {
        val cancelParams = viewModel.cancelParams!!
        // Uses the same lazy API set-up as fetchReservations.
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                RetrofitHolder.instanceLiveData = Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterHolder.getGsonConverter())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .client(OkHttpSingleton.instance)
                    .build()
            }
            ExperienceApiHolder.experienceApi = RetrofitHolder.instanceLiveData!!.create(OlaApiService::class.java)
        }
        val api = ExperienceApiHolder.experienceApi!!
        api.cancelSpaceReservation(cancelParams)
            .observe(viewLifecycleOwner, CancelReservationObserver(this, dialog))
    }

    fun startNewReservation() {
        // The button stays disabled until onResume enables it again, so repeated taps do not start
        // several requests.
        binding!!.newReservationButton.isEnabled = false
        binding!!.progressView.visibility = View.VISIBLE
        // Uses the same lazy API set-up as fetchReservations.
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.instanceLiveData == null) {
                RetrofitHolder.instanceLiveData = Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterHolder.getGsonConverter())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .client(OkHttpSingleton.instance)
                    .build()
            }
            ExperienceApiHolder.experienceApi = RetrofitHolder.instanceLiveData!!.create(OlaApiService::class.java)
        }
        val api = ExperienceApiHolder.experienceApi!!
        // The locations go to ReservableLocationObserver, bound to the view lifecycle through
        // observeLiveData.
        val data = api.getReservableLocations()
        observeLiveData(data, viewLifecycleOwner, ReservableLocationObserver(this))
    }

    companion object {
        /**
         * The initial value of selectedIndex.
         */
        const val DEFAULT_FLAG = 0
    }
}

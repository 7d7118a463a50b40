/*
 * Lets the user pick a start and an end time on two TimePickers and books a space for that range
 * through a network call. The range and display texts arrive as constructor fields, which onCreate
 * restores from saved state and onViewCreated loads into the pickers. submitReservation checks the
 * picker values and calls reserveSpace directly, while validateAndSchedule does the same check and
 * then defers the work through a Timer. reserveSpace turns the range into a start text and a
 * duration in minutes, creates the shared Retrofit API on first use and observes the returned
 * LiveData. A rejected range shows a modal error dialog, and snapMinutes keeps picker minutes on
 * 15-minute slots.
 */
package app.capacity.reservation

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import app.base.BaseNetworkFragment
import app.global.CommonUtilities
import app.global.DialogClickListener
import app.global.DialogShowListener
import app.network.adapter.LiveDataCallAdapterFactory
import app.network.client.GsonConverterHolder
import app.network.client.HttpClientProvider
import app.network.client.RetrofitHolder
import app.network.config.ApiConfig
import app.experience.ExperienceApiHolder
import app.experience.api.ExperienceApi
import app.reservation.viewmodel.TimeRangeViewModel
import app.ui.binding.FragmentTimeSelectionBinding
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.capacitymanagement.request.SpaceReservationRequest
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb
import retrofit2.Retrofit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * startTime and endTime are parsed by the view model in onViewCreated, allowPastMidNight decides
 * whether an end before the start is rejected, and a non-empty subtitle is shown and also starts
 * validateAndSchedule as soon as the view is created.
 */
class TimeSelectionFragment constructor(
    var startTime: String?,
    var endTime: String?,
    var allowPastMidNight: Boolean,
    var subtitle: String?,
    var hint: String?
) :
    BaseNetworkFragment() {
    // The system re-creates the fragment through this constructor; onCreate restores the values.
    constructor() : this(null, null, false, null, null)

    /**
     * Used both as the screen name and as the tag for the back key listener.
     */
    private val title = "Time Selection"
    lateinit var binding: FragmentTimeSelectionBinding
    /**
     * The factory comes from getAppViewModel, and the !! throws if that returns null.
     */
    val viewModel: TimeRangeViewModel by viewModels(factoryProducer = { getAppViewModel()!! })
    /**
     * Despite their names, these two fields hold the hour and minute parsed from endTime, and they
     * are only set in onViewCreated.
     */
    var startHour: Int? = null
    var startMinute: Int? = null
    @JvmField
    var location: LocationDb? = null
    @JvmField var retryAction: Int = 0


    /**
     * While this is null, reserveSpace restores the button and returns without sending anything.
     */
    @JvmField
    var selectedDate: String? = null
    val slotStepMinutes: Int = 15

    /**
     * Set while snapMinutes changes a picker itself, so that a call made during that change
     * returns at once instead of snapping again.
     */
    private var isAdjusting = false

    fun showErrorDialog() {
        val context = requireContext()
        val listener = object : CommonUtilities.Companion.DialogClickListener {
            override fun onPositiveClick(dialog: DialogInterface, id: Int) {
                // Do nothing

            }

            override fun onNegativeClick(dialog: DialogInterface, id: Int) {
                dialog.cancel()
            }

            override fun onNeutralClick(dialog: DialogInterface, id: Int) {
            }

        }
        val dialogTitle = getString(R.string.dialog_error)
        val message = getString(R.string.time_error_message_scan)
        val positiveText = getString(R.string.dialog_ok)

        val builder = AlertDialog.Builder(context)
        builder.setTitle(dialogTitle)
        builder.setMessage(message)
        builder.setPositiveButton(positiveText, DialogClickListener(listener))
        val dialog = builder.create()
        // With outside touches and the back key both disabled, the dialog can only be closed
        // through its single button.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnShowListener(DialogShowListener(listener))
        dialog.show()
    }

    override fun hideContent() {
        binding.someError.button.setOnClickListener(RetryClickListener(this))

    }


    fun reserveSpace(startHour: Int, startMin: Int, endHour: Int, endMin: Int) {
        val reserveButton = binding.timeSelectionView.reserve
        // The button stays disabled and the bar stays visible from here on, so repeated taps
        // cannot send a second request while one is pending.
        reserveButton.isEnabled = false
        binding.timeSelectionView.indeterminate.visibility = View.VISIBLE

        val startTimeFmt: String = "$startHour:$startMin"
        val endTimeFmt: String = "$endHour:$endMin"

        // Duration of the range; an end not after the start runs past midnight
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val startDate = format.parse(startTimeFmt)
        val endDate = format.parse(endTimeFmt)
        var difference: Long = endDate?.time!! - startDate?.time!!
        // Both times are parsed on the same day, so a gap of zero or less means the range wraps.
        // The lenient default parser reads "24:00" as the next day's 00:00, so for 22:00 to 02:00
        // this gives (86400000 - 79200000) + (7200000 - 0) = 14400000 ms, which is 4 hours.
        if (difference <= 0L) {
            val dayEnd = format.parse("24:00")
            val dayStart = format.parse("00:00")
            difference = (dayEnd?.time!! - startDate!!.time) + (endDate!!.time - dayStart?.time!!)
        }
        // Only an equal start and end, such as 10:00 to 10:00, reaches a full 86400000 ms. That
        // gives days = 1, which takes the hour count from viewModel.hoursInDay and leaves minutes
        // at 0.
        val days: Int = (difference / 86400000).toInt()
        val hours: Int = if (days == 1) {
            viewModel.hoursInDay
        } else {
            ((difference - days * 86400000) / 3600000).toInt()
        }
        var minutes = 0
        if (days != 1) {
            minutes = (difference - days * 86400000 - 3600000 * hours).toInt() / 60000
        }
        Log.d("log_tag", "Hours: $hours, Mins: $minutes")
        // For the 22:00 to 02:00 example, this is 4 * 60 + 0 = 240.
        val durationMins: Int = hours * 60 + minutes

        val startTimeText: String = viewModel.formatTimeOnSelectedDate(startHour, startMin)
        // With no selectedDate the method re-enables the reserve button, hides the indeterminate
        // bar and returns at the null check. A null location throws here.
        val reservationRequest: SpaceReservationRequest? = selectedDate?.let {
            SpaceReservationRequest(
                location?.locationId!!,
                location?.businessId!!,
                it,
                startTimeText,
                durationMins
            )
        }
        if (reservationRequest == null) {
            reserveButton.isEnabled = true
            binding.timeSelectionView.indeterminate.visibility = View.GONE
            return
        }
        // The Retrofit instance and the API are created only once, kept in the holders and reused
        // by later calls.
        if (ExperienceApiHolder.experienceApi == null) {
            if (RetrofitHolder.retrofit == null) {
                RetrofitHolder.retrofit = Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .addConverterFactory(GsonConverterHolder.getGsonConverterFactoryInstance)
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .client(HttpClientProvider.getHttpClient())
                    .build()
            }
            ExperienceApiHolder.experienceApi =
                RetrofitHolder.retrofit!!.create(ExperienceApi::class.java)
        }
        val result = ExperienceApiHolder.experienceApi!!.createSpaceReservation(reservationRequest)
        // Observing with the view lifecycle stops updates once the view is destroyed.
        result.observe(viewLifecycleOwner, ReservationResultObserver(this))
    }

    override fun initViews() {
        // initViews shows the content and hides the progress overlay, while initData shows the
        // overlay and passes true to setRetryButton.
        setContentVisibility(View.VISIBLE)
        setRetryButton()
        binding.progressOverlay.visibility = View.GONE
    }

    override fun initData() {
        setRetryButton(true)
        binding.progressOverlay.visibility = View.VISIBLE
    }

    override fun setContentVisibility(visible: Int) {
        binding.statusBackgroundMocker.visibility = visible
        setStatusBarHeight(binding.statusBackgroundMocker)
    }

    override fun setLoadingVisibility(visible: Int) {
        binding.topLayout.visibility = visible
    }

    fun scheduleTimeCheck(startHour: Int, startMin: Int, endHour: Int, endMin: Int) {
        // The progress bar is shown before the delay starts.
        setProgressShown(true)
        val timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                // The timer runs this single task, so it is cancelled to let its thread end.
                timer.cancel()
                // TimerTask runs on the Timer's own thread, so the view work is posted to the UI
                // thread. Nothing is posted if the fragment has been detached by the time it
                // runs.
                activity?.runOnUiThread(
                    ReserveSpaceRunnable(
                        this@TimeSelectionFragment,
                        startHour,
                        startMin,
                        endHour,
                        endMin
                    )
                )
            }
        }

        // The delay comes from a string resource, and the !! throws if that text is not a whole
        // number.
        val delayMillis: Long = getString(R.string.slot_time_delay).toLongOrNull()!!

        timer.schedule(task, delayMillis)

    }

    fun setProgressShown(show: Boolean) {
        binding.timeSelectionView.progress.visibility = viewModel.visibilityFor(show)
    }

    // -------------------- VALIDATION --------------------
    fun validateAndSchedule() {
        val sh = binding.timeSelectionView.startTimePicker.hour
        val eh = binding.timeSelectionView.endTimePicker.hour
        val sm = binding.timeSelectionView.startTimePicker.minute
        val em = binding.timeSelectionView.endTimePicker.minute

        // An end before the start is only rejected when the range may pass midnight
        val invalid = when {
            // For example, 22:00 to 01:00 is rejected when allowPastMidNight is true but is
            // scheduled when it is false.
            sh > eh -> allowPastMidNight
            sh == eh -> sm > em && allowPastMidNight
            else -> false
        }

        if (invalid) {
            showErrorDialog()
        } else {
            scheduleTimeCheck(sh, sm, eh, em)
        }
    }


    fun submitReservation() {
        val sh = binding.timeSelectionView.startTimePicker.hour
        val eh = binding.timeSelectionView.endTimePicker.hour
        val sm = binding.timeSelectionView.startTimePicker.minute
        val em = binding.timeSelectionView.endTimePicker.minute

        val invalid = when {
            // Only an end of exactly 00:00 (midnight) skips this check.
            sh > eh && (eh != 0 || em != 0) -> allowPastMidNight
            sh == eh -> sm > em && allowPastMidNight
            else -> false
        }

        // For example, 22:00 to 00:00 reaches reserveSpace even when allowPastMidNight is true,
        // and is booked there as (86400000 - 79200000) + 0 ms, which is 120 minutes.
        if (invalid) {
            showErrorDialog()
        } else {
            reserveSpace(sh, sm, eh, em)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys read here must match the ones written in onSaveInstanceState.
        if (savedInstanceState != null) {
            startTime = savedInstanceState.getString("startTime")
            endTime = savedInstanceState.getString("endTime")
            allowPastMidNight = savedInstanceState.getBoolean("allowPastMidNight")
            subtitle = savedInstanceState.getString("subtitle")
            hint = savedInstanceState.getString("hint")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("startTime", startTime)
        outState.putString("endTime", endTime)
        outState.putBoolean("allowPastMidNight", allowPastMidNight)
        outState.putString("subtitle", subtitle)
        outState.putString("hint", hint)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setScreenName(title)
        binding = FragmentTimeSelectionBinding.inflate(layoutInflater)
        binding.apply {
            // Passes the no-internet and error layouts to the base fragment.
            bindLayouts(noInternetLayout, someErrorLayout, noInternet, someError)
            toolbar.progressBck.visibility = View.GONE
            toolbar.reserveTitle.text = getString(R.string.new_reservation)
            toolbar.back.visibility = View.VISIBLE
            toolbar.endIcon.visibility = View.GONE

            toolbar.back.setOnClickListener(FinishActivityClickListener(this@TimeSelectionFragment))
            timeSelectionView.cancel.setOnClickListener(CancelClickListener(this@TimeSelectionFragment))
        }
        // The location cache is observed for the lifetime of the view, with this fragment passed
        // to LocationSelectionObserver.
        viewModel.repository.locationCache.observe(viewLifecycleOwner, LocationSelectionObserver(this))
        return binding.root
    }


    // -------------------- VIEW CREATED --------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setStatusBarHeight(binding.statusBackgroundMocker)
        bindBackKeyListener(binding.root, title)
        binding.timeSelectionView.reserveSubtitle.visibility = View.GONE


        startTime?.let {
            // The start time is stored both in the view model's LiveData and in the start picker.
            val time: Calendar = viewModel.parseTime(it, true)
            viewModel.startHours.value = time.get(Calendar.HOUR_OF_DAY)
            viewModel.startMinutes.value = time.get(Calendar.MINUTE)
            binding.timeSelectionView.startTimePicker.hour = time.get(Calendar.HOUR_OF_DAY)
            binding.timeSelectionView.startTimePicker.minute = time.get(Calendar.MINUTE)
        }
        endTime?.let {
            // The end time goes only into the end picker and the startHour and startMinute fields,
            // not into the view model.
            val time: Calendar = viewModel.parseTime(it, false)
            startHour = time.get(Calendar.HOUR_OF_DAY)
            startMinute = time.get(Calendar.MINUTE)

            if (startHour != null && startMinute != null) {
                binding.timeSelectionView.endTimePicker.hour = startHour!!
                binding.timeSelectionView.endTimePicker.minute = startMinute as Int
            }
        }
        hint?.let {
            binding.timeSelectionView.selectedTime.text = it
        }
        // subtitlevisible is true when there is no subtitle, so the branch below runs only for a
        // non-empty one.
        val subtitlevisible = subtitle.isNullOrEmpty()

        if (!subtitlevisible) {
            binding.timeSelectionView.reserveSubtitle.visibility = View.VISIBLE
            binding.timeSelectionView.reserveSubtitle.text = subtitle
            // Runs the range check on the values just loaded into the pickers, before any
            // time-change listener is attached.
            validateAndSchedule()
        } else {
            binding.timeSelectionView.reserveSubtitle.visibility = View.INVISIBLE
        }

        binding.timeSelectionView.startTimePicker.setOnTimeChangedListener(StartTimeChangeListener(this))

        binding.timeSelectionView.endTimePicker.setOnTimeChangedListener(EndTimeChangeListener(this))

        binding.timeSelectionView.reserve.setOnClickListener(ReserveClickListener(this@TimeSelectionFragment))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 with result 200 or 400 is handled; the code is passed on to the
        // host activity, which then finishes. Any other result is ignored.
        if (requestCode == 100) {
            when (resultCode) {
                200, 400 -> {
                    requireActivity().setResult(resultCode)
                    requireActivity().finish()
                }
            }
        }

    }


    // Rounds the minute down to the slot step, or up to the next slot when it is one past a slot
    fun snapMinutes(timePicker: TimePicker, selectedMinutes: Int) {
        // Setting currentHour or currentMinute below can fire the picker's change listener, and
        // this check ends any such nested call.
        if (isAdjusting) return

        // Examples: 17 becomes the base slot 15, 16 is one past 15 and so moves up to 30, and 59
        // falls back to 45. A minute already on a slot, such as 30, is left unchanged.
        if (selectedMinutes % slotStepMinutes != 0) {
            val baseSlot = selectedMinutes - (selectedMinutes % slotStepMinutes)
            val snappedMinutes =
                if (selectedMinutes == baseSlot + 1) {
                    baseSlot + slotStepMinutes
                } else {
                    baseSlot
                }.let {
                    // A snap up to 60 becomes minute 0 of the next hour, so 10:46 ends up
                    // as 11:00.
                    if (it == 60) {
                        isAdjusting = true
                        // The hour wraps from 23 to 0 without changing the date.
                        timePicker.currentHour = (timePicker.currentHour + 1) % 24
                        isAdjusting = false
                        0
                    } else it
                }

            isAdjusting = true
            timePicker.currentMinute = snappedMinutes
            isAdjusting = false
        }
    }


}

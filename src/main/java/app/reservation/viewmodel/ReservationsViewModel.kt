/*
 * Keeps a month-and-year label that moves one month at a time and publishes it through
 * monthYearLabel. The label starts at the current month and year. setDateRangeLabel reads the
 * shown month name and year, steps back or forward according to direction, and sets the new label.
 * getMonthIndex and getMonthName convert between MONTH names and Calendar's 0 to 11 month indexes.
 * getMonthName also rolls displayYear when asked for an index outside that range. The class also
 * saves a space list in preferences under the key the space selection screen observes.
 */
package app.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.prefs.AuthPrefs
import app.base.ExperienceViewModel
import app.reservation.state.ReservationState
import com.elsavo.experience.utils.enums.MONTH
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM
import com.elsavo.sdk.common.models.onescreen.request.CancelReservationParams
import app.experience.repository.ExperienceRepository
import app.main.core.auth.storage.prefs.live.PreferenceLiveData
import java.util.Calendar

class ReservationsViewModel(
    application: Application,
    repository: ExperienceRepository,
    preferences: AuthPrefs.AuthPrefsStore) :

    ExperienceViewModel(application, repository, preferences, null) {

    @JvmField
    var reservationStates: MutableList<ReservationState> = mutableListOf()

    var filter: String = ""

    @JvmField
    var direction = 0

    var cancelParams:CancelReservationParams ?=null

    /**
     * Returns whatever the preference save reports.
     */
    fun saveSpaceList(spaceList: List<SpaceCM>): Boolean {
        val spaceListKey = "pref_ola_app_space_list_for_sp"
        return PreferenceLiveData<List<SpaceCM>>(spaceListKey).save(spaceList)
    }

    val TAG: String = "ReservationsViewModel"

    val monthYearLabel = MutableLiveData<String>()

    /**
     * Both values are read once, at construction, so they stay fixed for the view model's life,
     * even across a new month or year.
     */
    val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * The label's year when stepping; in this class it changes only in getMonthName's out-of-range
     * branch.
     */
    var displayYear = Calendar.getInstance().get(Calendar.YEAR)

    init {
        // Calendar.MONTH gives 0 to 11, which matches getMonthName's indexes, so this call never
        // reaches the year-roll branch.
        monthYearLabel.setValue(getMonthName(currentMonth) + " " + displayYear)
    }



    /**
     * Names are matched exactly, with no trimming, and any other text maps to 0, the same as
     * January.
     */
    fun getMonthIndex(month: String): Int {
        return when (month) {
            MONTH.January.name -> {
                0
            }
            MONTH.February.name -> {
                1
            }
            MONTH.March.name -> {
                2
            }
            MONTH.April.name -> {
                3
            }
            MONTH.May.name -> {
                4
            }
            MONTH.June.name -> {
                5
            }
            MONTH.July.name -> {
                6
            }
            MONTH.August.name -> {
                7
            }
            MONTH.September.name -> {
                8
            }
            MONTH.October.name -> {
                9
            }
            MONTH.November.name -> {
                10
            }
            MONTH.December.name -> {
                11
            }
            else -> 0
        }
    }

    /**
     * Out-of-range positions such as -1 or 12 from setDateRangeLabel are not errors. They change
     * displayYear as a side effect, so every call with such a value moves the year again.
     */
    fun getMonthName(position: Int): String {
        return when (position) {
            0 -> {
                MONTH.January.name
            }
            1 -> {
                MONTH.February.name
            }
            2 -> {
                MONTH.March.name
            }
            3 -> {
                MONTH.April.name
            }
            4 -> {
                MONTH.May.name
            }
            5 -> {
                MONTH.June.name
            }
            6 -> {
                MONTH.July.name
            }
            7 -> {
                MONTH.August.name
            }
            8 -> {
                MONTH.September.name
            }
            9 -> {
                MONTH.October.name
            }
            10 -> {
                MONTH.November.name
            }
            11 -> {
                MONTH.December.name
            }
            else -> {
                //Given direction 0 then year should be incremented by one else decremented by one
                if (direction == 0) {
                    ++displayYear
                    MONTH.January.name
                } else {
                    --displayYear
                    MONTH.December.name
                }
            }
        }
    }

    /**
     * dateList must hold at least two entries, a month name and then a year; if the year text is
     * not a number, currentYear is used in its place.
     */
    fun setDateRangeLabel(dateList: List<String>) {

        // A nonzero direction steps back a month, and 0 steps forward.
        if (direction != 0) {
            // Check if the previous month with proposed year exceeds current month and year
            if (getMonthIndex(dateList[0]) <= currentMonth && (dateList[1].trim().toIntOrNull()?:currentYear) <= currentYear) {
                // With currentMonth 5 (June), a shown "June" of the current year gives 5 <= 5, so
                // the label is kept as is and never steps back past the current month; "July"
                // gives 6 and falls through to the step back.
                monthYearLabel.setValue(dateList[0].trim() + " " + dateList[1].trim())
            } else {
                // "January" gives -1, so getMonthName decrements displayYear and returns December;
                // it runs before displayYear is read in the concatenation, so the label carries
                // the decremented year.
                monthYearLabel.setValue((getMonthName(getMonthIndex(dateList[0]) - 1) + " " + (displayYear)))
            }
        } else {
            // "December" gives 12, so displayYear is incremented and the label becomes January of
            // the next year; for any other month displayYear is used unchanged, so it must already
            // equal the shown year.
            monthYearLabel.setValue((getMonthName(getMonthIndex(dateList[0]) + 1) + " " + (displayYear)))
        }
    }
}

/*
 * Turns each reservable-times response into one visible state on DateSelectionFragment. A
 * non-empty success is shown as a list. An empty success becomes either a fully-booked message
 * built from the selected day's opening hours, or the location-hours layout. Errors and loading
 * responses hide both progress indicators and go to the fragment's handleError.
 */
package app.capacity.reservation

import android.view.View
import androidx.lifecycle.Observer
import app.net.base.ApiErrorResponse
import app.net.base.ApiLoadingResponse
import app.net.base.ApiSuccessResponse
import app.net.base.Resource
import com.angussystems.connect100peachtree.R
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservableTime
import java.text.SimpleDateFormat
import java.util.Locale

class DateSelectionObserver(private val owner: DateSelectionFragment) : Observer<Resource<List<SpaceReservableTime>>?> {

    override fun onChanged(response: Resource<List<SpaceReservableTime>>?) {
        when (response) {
            is ApiSuccessResponse -> {
                owner.setProgressBarVisible(false)

                // A null body takes the same path as an empty list.
                if (response.body.isNullOrEmpty()) {

                    // The fully-booked message is tried only when the fragment's hasLocationHours
                    // flag is false.
                    if (!owner.hasLocationHours) {

                        // Opening hours of the selected day, used for the fully booked message
                        val startTime =
                            owner.viewModel.locationHours?.filter {
                                // Entries match by lowercased dayOfWeek against the selected day
                                // name. A null locationHours list gives null, no match gives an
                                // empty string, and both skip the message.
                                it.dayOfWeek.lowercase(Locale.getDefault()) == owner.viewModel.getSelectedDayName()
                            }
                                ?.joinToString(transform = { it.startTime })

                        val endTime =
                            owner.viewModel.locationHours?.filter {
                                it.dayOfWeek.lowercase(Locale.getDefault()) == owner.viewModel.getSelectedDayName()
                            }
                                ?.joinToString(transform = { it.endTime })

                        // Each time is parsed as HH:mm:ss and reformatted, so "09:00:00" becomes
                        // "9:00 AM". A value that does not start in that form makes parse throw.
                        if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                            owner.binding.contentLayout.fullyBookedLayout.visibility = View.VISIBLE

                            owner.fullyBookedMessage =
                                owner.getString(
                                    R.string.reservable_time_fully_booked,
                                    SimpleDateFormat("h:mm a").format(SimpleDateFormat("HH:mm:ss").parse(startTime)),
                                    SimpleDateFormat("h:mm a").format(SimpleDateFormat("HH:mm:ss").parse(endTime))
                                )
                            owner.binding.contentLayout.fullyBookedText.text =
                                owner.fullyBookedMessage
                            // Returning here keeps the location-hours layout hidden while the
                            // fully-booked layout is showing.
                            return
                        }
                    }

                    owner.binding.contentLayout.locationHoursLayout.visibility = View.VISIBLE
                } else {
                    owner.binding.contentLayout.recycler.visibility = View.VISIBLE

                    owner.binding.loadingView.visibility = View.GONE
                    // The full-screen loading view is hidden only on this path and the failure
                    // paths, not on the empty-result paths.
                    response.body?.let { owner.dateSelectionAdapter.submitList(it) }
                }
            }

            is ApiErrorResponse -> {
                // Both indicators are hidden before handleError runs. The loading branch below
                // follows the same steps, passing -1 as the code.
                owner.loadState = 1
                owner.setProgressBarVisible(false)
                owner.binding.loadingView.visibility = View.GONE
                owner.handleError(response.errorCode, response.errorMessage)
            }

            is ApiLoadingResponse -> {
                owner.loadState = 1
                owner.setProgressBarVisible(false)
                owner.binding.loadingView.visibility = View.GONE
                owner.handleError(-1, "")
            }
        }
    }
}

/*
 * Models a reservation outcome as success with an optional item, or failure with an optional date
 * string.
 */
package app.reservation.state

import com.elsavo.sdk.common.models.onescreen.response.ReservationItem

sealed class ReservationState {
    class Success(@JvmField val reservationItem: ReservationItem?) : ReservationState()
    class Failure(@JvmField val date: String?) : ReservationState()
}

package app.reservation.state

import com.elsavo.sdk.common.models.onescreen.response.ReservationItem

/**
 * Sealed, so a when over Success and Failure needs no else branch.
 */
sealed class ReservationState {
    class Success(val reservationItem: ReservationItem) : ReservationState()
    class Failure(val message: String) : ReservationState()
}

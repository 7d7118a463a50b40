/*
 * Reservations under one date; the list and each element may be null.
 */
package com.elsavo.sdk.common.models.onescreen.response

data class Reservation(
    val reservationDate: String?,
    val reservations: List<ReservationItem?>?
)

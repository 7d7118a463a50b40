/*
 * Holds one reservation's person, identifiers and date range, all as nullable strings.
 */
package com.elsavo.sdk.common.models.reservation

data class Reservation(
    val endDate: String?,
    val personName: String?,
    val personId:String?,
    val reservationId:String?,
    val startDate: String?,
    val emptyListMessage: String?

)

/*
 * Holds the three non-null ids that pick out one reservation to cancel.
 */
package com.elsavo.sdk.common.models.onescreen.request

data class CancelReservationParams(
    val businessId: String,
    val reservationId: String,
    val spaceId: String
)

/*
 * Holds one reservation's identifiers, space, location and timing, all nullable.
 */
package com.elsavo.sdk.common.models.onescreen.response

/**
 * Times are plain strings; nothing here parses or orders them.
 */
data class ReservationItem(
    val businessId: String?,
    val duration: Int?,
    val endDateTime: String?,
    val locationId: String?,
    val locationName: String?,
    val reservationId: String?,
    val spaceId: String?,
    val spaceName: String?,
    val startDateTime: String?
)

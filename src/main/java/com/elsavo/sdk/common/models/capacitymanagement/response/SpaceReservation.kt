/*
 * Describes one reservation by names, identifiers, start and end strings and minutes; every field
 * is nullable, so readers must handle each missing value.
 */
package com.elsavo.sdk.common.models.capacitymanagement.response

data class SpaceReservation (
    val spaceName: String?,
    val locationName: String?,
    val businessId: String?,
    val locationId: String?,
    val spaceId: String?,
    val reservationId: String?,
    val startDateTime: String?,
    val endDateTime: String?,
    val durationInMinutes: Int?
)

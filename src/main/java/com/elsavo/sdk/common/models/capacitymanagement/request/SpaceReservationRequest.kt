/*
 * Carries one reservation request: location, business, space, a start string and whole minutes.
 */
package com.elsavo.sdk.common.models.capacitymanagement.request

data class SpaceReservationRequest(
    val locationId: String,
    val businessId: String,
    val spaceId: String,
    val startDateTime: String,
    val durationInMinutes: Int
)

/*
 * Groups a space's details with its reservations; only expanded is mutable, defaulting to false.
 */
package com.elsavo.sdk.common.models.reservation

data class SpaceList(
    val capacityLimit: Int?,
    val isRoot: Int?,
    val spaceName: String?,
    val reservations: List<Reservation>?,
    val spaceId: String?,
    var expanded: Boolean = false
)

/*
 * Gives one reservable window as start and end strings, left unparsed.
 */
package com.elsavo.sdk.common.models.capacitymanagement.response

data class SpaceReservableTime (
    val startTime: String,
    val endTime: String
)

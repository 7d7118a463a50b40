/*
 * Gives one weekday's open window as unparsed start and end strings.
 */
package com.elsavo.sdk.common.models.capacitymanagement.response

data class LocationHours (
    val dayOfWeek: String,
    val startTime: String,
    val endTime: String
)

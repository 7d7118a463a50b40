/*
 * Same fields as LocationDb, but here none of them may be null.
 */
package com.elsavo.sdk.common.models.capacitymanagement.response

data class ReservableLocation (
    val businessId: String,
    val locationId: String,
    val locationName: String
)

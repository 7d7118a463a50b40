/*
 * Pairs business and location identifiers with a name; every field may be null.
 */
package com.elsavo.sdk.common.models.capacitymanagement.response

data class LocationDb (
    val businessId: String?,
    val locationId: String?,
    val locationName: String?
)

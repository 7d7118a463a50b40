/*
 * Holds a business identifier and a location identifier as one immutable value.
 */
package com.elsavo.sdk.common.models.branding.request

data class PrimaryLocationParams(
    val businessId: String,
    val locationId: String,
) {


}

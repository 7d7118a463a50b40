/*
 * Holds a tenant's name, guid and the floor and suite of each of its locations.
 */
package com.elsavo.sdk.common.models.experience.response

data class TenantDirectory(
    val locations: List<Location>?,
    val tenantGuid: String?,
    val tenantName: String?
) {
    data class Location(
        val floor: String?,
        val suite: String?
    )
}

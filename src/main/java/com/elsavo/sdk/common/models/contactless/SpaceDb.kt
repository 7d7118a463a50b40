/*
 * Immutable value of nullable space, business and location IDs plus a name.
 */
package com.elsavo.sdk.common.models.contactless

data class SpaceDb(
    val spaceId: String?,
    val businessId: String?,
    val locationId: String?,
    val name: String?
)

/*
 * Holds one space's details as a data class with every field nullable; its address reuses the
 * Address type nested in Location.
 */
package com.elsavo.sdk.common.models.contactless.response

data class Space(
    val spaceId: String?,
    val businessId: String?,
    val businessIdRoot: String?,
    val parentId: String?,
    val rootId: String?,
    val locationId: String?,
    val name: String?,
    val address: Location.Address?,
    val spaceType: String?,
    val requireAssessment: Boolean?,
    val capacity: Number?,
    val dateCreated: String?,
    val dateInactive: String?,
    val active: Boolean?
)

/*
 * Request payload carrying a business ID, location ID, reason and status, each of which may be
 * null.
 */
package com.elsavo.sdk.common.models.todo.community.request

data class CommunityAccessBody(
    val businessId: String?,
    val locationId: String?,
    val reason: String?,
    val status: String?
)

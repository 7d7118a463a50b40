/*
 * Carries a community's content status, completion time and reason as nullable strings.
 */
package com.elsavo.sdk.common.models.personauth.request

data class ContentPostRequest(
    val communityId: String?,
    val completedAt: String?,
    val status: String?,
    val reason: String?
)

/*
 * Two nullable lists of person IDs: the ones to approve and the ones to reject.
 */
package com.elsavo.sdk.common.models.experience.request

data class AuthorizeNewUserRequestBody(
        val approvePersonIds: List<Long>?,
        val rejectPersonIds: List<Long>?
)

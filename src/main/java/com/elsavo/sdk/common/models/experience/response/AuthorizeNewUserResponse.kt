/*
 * Groups contact integers into approved, rejected and unprocessed lists, each of them nullable.
 */
package com.elsavo.sdk.common.models.experience.response

data class AuthorizeNewUserResponse(
    val approvedContacts: List<Int>?,
    val rejectedContacts: List<Int>?,
    val unprocessedContacts: List<Int>?
)

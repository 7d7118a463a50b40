/*
 * Groups persons for a location; personCount defaults to the list size, or 0 when the list is
 * null.
 */
package com.elsavo.sdk.common.models.todo.personauth.response

data class AuthPendingPerson(
    val dateCreated: String?,
    val locationId: String?,
    val name: String?,
    val persons: List<Person>?,
    var personCount: Int? = persons?.size ?: 0
)

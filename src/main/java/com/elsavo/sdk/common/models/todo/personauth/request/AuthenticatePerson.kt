/*
 * Carries the same three identifiers, but as its own type, so it never equals an
 * AuthRequestPerson.
 */
package com.elsavo.sdk.common.models.todo.personauth.request

data class AuthenticatePerson(
    val businessId: String,
    val locationId: String,
    val personId: String
)

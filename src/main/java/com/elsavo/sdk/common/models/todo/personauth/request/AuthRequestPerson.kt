/*
 * Carries three required, non-null identifiers for business, location and person, compared by
 * value.
 */
package com.elsavo.sdk.common.models.todo.personauth.request

data class AuthRequestPerson(
    val businessId: String,
    val locationId: String,
    val personId: String
)

/*
 * Holds one person's details as nullable values with an optional nested category, so every field
 * needs a null check before use.
 */
package com.elsavo.sdk.common.models.todo.personauth.response

data class Person(
    val businessId: String?,
    val dateModified: String?,
    val email: String?,
    val firstName: String?,
    val fullName: String?,
    val lastName: String?,
    val locationId: String?,
    val middleName: String?,
    val personCategory: PersonCategory?,
    val personId: String?,
    val phone: String?,
    val status: String?
)

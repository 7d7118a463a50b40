/*
 * Pairs a business type id with its name; either may be null.
 */
package com.elsavo.sdk.common.models.todo.personauth.response

data class BusinessTypes(
    val businessTypeId: String?,
    val name: String?
)

/*
 * Pairs a category key with its name; either may be null.
 */
package com.elsavo.sdk.common.models.todo.personauth.response

data class PersonCategory(
    val key: String?,
    val name: String?
)

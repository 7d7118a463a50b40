/*
 * Immutable holder of name, locale and sub strings, all nullable, with their snake_case property
 * names kept as written.
 */
package com.elsavo.sdk.common.models.onescreen.response

data class OneUserInfo(
    val family_name: String?,
    val given_name: String?,
    val locale: String?,
    val name: String?,
    val preferred_username: String?,
    val sub: String?,
)

/*
 * Pairs a numeric id with a type label; either may be null.
 */
package com.elsavo.sdk.common.models.experience.response

data class Type(
    val id: Int?,
    val type: String?
)

/*
 * Pairs a name with a reference number, both nullable, compared by value.
 */
package com.elsavo.sdk.common.models.experience.response.wolocation

data class Location(
    val name: String?,
    val refNum: String?
)

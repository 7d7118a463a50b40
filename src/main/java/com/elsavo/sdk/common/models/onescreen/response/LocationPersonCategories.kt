/*
 * Immutable key and name pair; either may be null, and equality compares both.
 */
package com.elsavo.sdk.common.models.onescreen.response

data class LocationPersonCategories(
    val key: String?,
    val name: String?,
)

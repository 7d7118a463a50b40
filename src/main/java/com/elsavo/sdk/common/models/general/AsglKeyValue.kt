/*
 * Holds one key and value pair, and neither field accepts null.
 */
package com.elsavo.sdk.common.models.general

data class AsglKeyValue(
    val key: String,
    val value: String
)

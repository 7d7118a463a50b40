/*
 * Holds a name and reference pair, either of which may be null.
 */
package com.elsavo.sdk.common.models.experience.response

data class SubType(
    val name: String?,
    val ref: String?
)

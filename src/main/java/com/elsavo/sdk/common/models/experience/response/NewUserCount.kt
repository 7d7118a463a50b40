/*
 * Wraps a single nullable count value with no further logic.
 */
package com.elsavo.sdk.common.models.experience.response

data class NewUserCount(
    val count: Int?
)

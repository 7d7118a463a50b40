/*
 * Wraps a single nullable integer value with no further logic.
 */
package com.elsavo.sdk.common.models.experience.response

data class RequestCount(
    val value: Int?
)

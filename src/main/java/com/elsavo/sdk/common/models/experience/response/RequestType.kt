/*
 * Pairs a nullable main value with a nullable list of SubType entries.
 */
package com.elsavo.sdk.common.models.experience.response

data class RequestType(
        val main: String?,
        val sub: List<SubType>?
)

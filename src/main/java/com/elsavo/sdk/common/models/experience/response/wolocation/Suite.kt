/*
 * Has the same shape as Location, a nullable name and refNum with value equality.
 */
package com.elsavo.sdk.common.models.experience.response.wolocation

data class Suite(
    val name: String?,
    val refNum: String?
)

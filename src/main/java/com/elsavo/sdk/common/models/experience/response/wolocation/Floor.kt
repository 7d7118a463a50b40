/*
 * Groups a named floor with its suites, and the suites list may be null.
 */
package com.elsavo.sdk.common.models.experience.response.wolocation

data class Floor(
    val name: String?,
    val refNum: String?,
    val suites: List<Suite>?
)

/*
 * Pairs an optional person id with an optional space security code.
 */
package com.elsavo.sdk.common.models.onescreen.request

data class EntryPersonParams(
    val personId: String?,
    val spaceSecurityCode: String?
)

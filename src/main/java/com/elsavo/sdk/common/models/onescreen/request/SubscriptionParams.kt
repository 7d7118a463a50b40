/*
 * Value holder of five nullable strings; any field may be null.
 */
package com.elsavo.sdk.common.models.onescreen.request

data class SubscriptionParams (
    val appId: String?,
    val appVersion: String?,
    val installationId: String?,
    val token: String?,
    val platform: String?
)

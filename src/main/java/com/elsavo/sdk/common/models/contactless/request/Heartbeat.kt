/*
 * Groups a device key with space and business IDs, all three non-null.
 */
package com.elsavo.sdk.common.models.contactless.request

data class Heartbeat(
    val deviceKey: String,
    val spaceId: String,
    val businessId: String,
)

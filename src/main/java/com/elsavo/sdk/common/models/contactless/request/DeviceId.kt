/*
 * Wraps one non-null device ID string as a single-field value.
 */
package com.elsavo.sdk.common.models.contactless.request

data class DeviceId(
    val deviceId: String,
)

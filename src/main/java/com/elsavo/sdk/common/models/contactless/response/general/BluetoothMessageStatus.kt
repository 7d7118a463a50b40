/*
 * Immutable record pairing a username and integer status with an optional check-in EntrySpace.
 */
package com.elsavo.sdk.common.models.contactless.response.general

import com.elsavo.sdk.common.models.contactless.response.EntrySpace

/**
 * Equality and copy cover all three fields; checkInStatus may be null.
 */
data class BluetoothMessageStatus(
    val username: String,
    val status: Int,
    val checkInStatus: EntrySpace?,
)

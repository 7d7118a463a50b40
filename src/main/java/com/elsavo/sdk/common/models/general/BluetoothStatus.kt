/*
 * Every field has a default, so BluetoothStatus() builds an instance with title -1.
 */
package com.elsavo.sdk.common.models.general

data class BluetoothStatus(
    val status: String? = "",
    val isMessage: Boolean = false,
    val deviceName: String? = "",
    val title: Int? = -1
)

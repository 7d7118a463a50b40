/*
 * Holds a device's name, address, type and bond state, each of them nullable.
 */
package com.elsavo.sdk.common.models.general

data class BtPairedDevice(
    val name: String?,
    val address: String?,
    val type: Int?,
    val bondState: Int?
)

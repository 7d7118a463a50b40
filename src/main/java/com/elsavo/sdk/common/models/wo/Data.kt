/*
 * Pairs a nullable description with a nullable work order id.
 */
package com.elsavo.sdk.common.models.wo

data class Data(
    val description: String?,
    val workOrderId: Int?
)

/*
 * Holds one history entry; all fields are nullable, and event is typed as Any.
 */
package com.elsavo.sdk.common.models.experience.response.wodetails

data class WorkOrderHistory(
    val date: String?,
    val localDate: String?,
    val employeeName: String?,
    val event: Any?,
    val workOrderHistoryId: Int?
)

/*
 * Wraps a single WorkOrderRefNum that, unlike the fields of neighbouring models, cannot be null.
 */
package com.elsavo.sdk.common.models.experience.response

data class ServiceReqWOResponse(
    val workOrderRefNum: WorkOrderRefNum
)

/*
 * Carries a work order's reference number and id, a success flag and error text.
 */
package com.elsavo.sdk.common.models.experience.response

data class WorkOrderRefNum(
    val entityRefNum: String?,
    val success: Boolean?,
    val entityID: Int?,
    val errors: String?
)

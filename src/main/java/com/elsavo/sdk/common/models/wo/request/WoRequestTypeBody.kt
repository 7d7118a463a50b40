/*
 * Adds propertyRef to requester and sort fields, with sortAscending typed as Boolean.
 */
package com.elsavo.sdk.common.models.wo.request

data class WoRequestTypeBody(
    val propertyRef: String?,
    val requesterRefNum: String?,
    val sortAscending: Boolean?,
    val sortColumn: String?
)

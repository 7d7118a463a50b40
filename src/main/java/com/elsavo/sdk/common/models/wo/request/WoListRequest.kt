/*
 * Carries a requester reference and sort options, with SortAscending typed as String.
 */
package com.elsavo.sdk.common.models.wo.request

data class WoListRequest(
    val RequesterRefNum: String?,
    val SortColumn: String?,
    val SortAscending: String?
)

/*
 * Plain data holder for one entry result; all fields are nullable, and only detail, entryType and
 * isSuccess can be reassigned.
 */
package com.elsavo.sdk.common.models.onescreen.response

data class EntryPerson(
    var detail: String?,
    val spaceName: String?,
    var entryType: String?,
    var isSuccess: Boolean?,
    val personName: String?,
    val title: String?,
    val status: Int?,
    val traceId: String?,
    val type: String?,
    val failReason: String?,
)

/*
 * Plain value holder whose equality covers all eleven fields; only detail, entryType and isSuccess
 * can be reassigned, and only isSuccess is non-null.
 */
package com.elsavo.sdk.common.models.contactless.response

data class EntrySpace(
    var detail: String?,
    val spaceName: String?,
    var entryType: String?,
    var isSuccess: Boolean,
    val personName: String?,
    val title: String?,
    val status: String?,
    val traceId: String?,
    val type: String?,
    val failReason: String?,
    val eventType: String?
)

/*
 * Holds an establishment record with nested devices and entries, each Entry optionally carrying an
 * EntryPass; every property is nullable, and as data classes all four get value equality and copy.
 */
package com.elsavo.sdk.common.models.contactless.response

data class Establishment(
    val acceptUnannouncedVisitors: Boolean?,
    val address: String?,
    val address2: String?,
    val city: String?,
    val countryCode: String?,
    val devices: List<Device>?,
    val entries: List<Entry>?,
    val id: String?,
    val name: String?,
    val paymentIdentifier: String?,
    val paymentProvider: String?,
    val phoneNumber: String?,
    val securityCode: String?,
    val stateCode: String?,
    val typeId: Int?,
    val zipCode: String?
) {

    /**
     * Dates here are plain strings and statuses plain integers, so any parsing or mapping of them
     * is left to callers.
     */
    data class Device(
        val createdDate: String?,
        val deviceId: String?,
        val deviceKey: String?,
        val deviceStatus: Int?,
        val heartbeatDate: String?,
        val heartbeatStartedDate: String?,
        val heartbeatStatus: Int?,
        val heartbeatStoppedDate: String?
    )

    data class Entry(
        val entryDate: String?,
        val entryId: String?,
        val entryPass: EntryPass?,
        val personId: String?,
        val transactionId: String?
    ) {
        data class EntryPass(
            val createdDate: String?,
            val entries: List<Any?>?,
            val entryPassId: String?,
            val personId: String?,
            val securityCode: String?
        )
    }

}

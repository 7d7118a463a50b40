/*
 * Groups a pass id, a security code and a person id, each nullable.
 */
package com.elsavo.sdk.common.models.experience.response.qrcode

data class PersonEntryCode(val personPassId: String?, val securityCode: String?, val personId: String?)

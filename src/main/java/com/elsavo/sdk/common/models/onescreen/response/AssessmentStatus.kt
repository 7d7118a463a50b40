/*
 * Holds one assessment's result as seven nullable strings, with dates kept unparsed.
 */
package com.elsavo.sdk.common.models.onescreen.response

data class AssessmentStatus(
    val assessmentDate: String?,
    val assessmentId: String?,
    val assessmentResult: String?,
    val error: String?,
    val resultFormKey: String?,
    val validUntil: String?,
    val personId: String?
)

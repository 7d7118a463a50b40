/*
 * Error payload with description, type, HTTP status and per-field validation errors, all nullable.
 */
package com.elsavo.sdk.common.models.error

data class ErrorResponse(
        val description: String?,
        val errorType: String?,
        val httpStatusCode: Int?,
        val validationErrors: ValidationErrors?
)

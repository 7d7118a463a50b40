/*
 * One validation error entry: a description, a type and an untyped value, all nullable.
 */
package com.elsavo.sdk.common.models.error

data class RequesterEmail(
        val description: String?,
        val type: String?,
        val value: Any?
)

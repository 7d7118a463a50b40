/*
 * A key and name pair for a category; either field may be null.
 */
package com.elsavo.sdk.common.models.authorization.response

data class personCategory(
    val key: String?,
    val name: String?
)

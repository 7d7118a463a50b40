/*
 * User credentials record whose three fields are all nullable.
 */
package com.elsavo.sdk.common.models.auth

data class AsglUser(
        val password: String?,
        val userId: Int?,
        val userName: String?
)

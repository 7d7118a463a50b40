/*
 * Token response holder; every field is nullable, so callers must handle absent values.
 */
package com.elsavo.sdk.common.models.auth

data class AsglToken(
        val accessToken: String?,
        val exipry: Int?,
        val refreshToken: String?,
        val user: AsglUser?)

/*
 * Pairs an AsglToken with a numeric user id; either may be null.
 */
package com.elsavo.sdk.common.models.auth.response

import com.elsavo.sdk.common.models.auth.AsglToken

data class LoginResponse(
    val token: AsglToken?,
    val userId: Int?
)

/*
 * Groups validation errors by field; Gson maps the JSON keys "requester.Email", "password" and
 * "username" onto these lists of RequesterEmail entries.
 */
package com.elsavo.sdk.common.models.error

import com.google.gson.annotations.SerializedName

data class ValidationErrors(
        @SerializedName("requester.Email")
        val email: List<RequesterEmail>?,
        @SerializedName("password")
        val password: List<RequesterEmail>?,
        @SerializedName("username")
        val username: List<RequesterEmail>?
)

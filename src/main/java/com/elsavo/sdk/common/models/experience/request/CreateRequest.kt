/*
 * Four nullable string fields whose property names start with a capital letter, unlike the other
 * models here.
 */
package com.elsavo.sdk.common.models.experience.request

data class CreateRequest(
        val RequestTypeRefNum: String?,
        val Description: String?,
        val RequesterRefNum: String?,
        val LocationRefNum: String?

)

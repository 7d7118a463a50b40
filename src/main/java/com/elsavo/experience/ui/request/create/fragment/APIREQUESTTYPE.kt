/*
 * Enum of three constants that name kinds of API request.
 */
package com.elsavo.experience.ui.request.create.fragment

enum class APIREQUESTTYPE {
    REQUESTTYPE,
    SUBMITREQUEST,
    SUBMITATTACHMENTS
}

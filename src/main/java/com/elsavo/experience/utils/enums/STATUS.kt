package com.elsavo.experience.utils.enums

/**
 * Entry results of a scan; callers compare the server's entry type and fail reason with name().
 */
enum class STATUS {
    CHECKED_OUT,
    NOT_APPROVED,
    NO_RESERVATION,
    ASSESSMENT_FAIL,
    ASSESSMENT_INCOMPLETE
}

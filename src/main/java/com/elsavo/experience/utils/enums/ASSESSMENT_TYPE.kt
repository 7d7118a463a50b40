package com.elsavo.experience.utils.enums

/**
 * Assessment outcomes; callers compare stored results with name(), so the lower-case names are
 * the stored strings.
 */
enum class ASSESSMENT_TYPE {
    pass,
    fail,
    questions
}

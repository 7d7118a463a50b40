package com.elsavo.experience.utils.enums

/**
 * Steps of the sign-in page flow; OAuthActivity keeps the current one by name().
 */
enum class OAUTH {
    DEFAULT,
    FALLBACK,
    COMPLETE
}

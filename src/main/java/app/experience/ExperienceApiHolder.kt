package app.experience

import app.experience.api.ExperienceApi

/**
 * Static holders shared by ExperienceRepository; experienceApi is created lazily on first request.
 */
class ExperienceApiHolder {
    companion object {
        @JvmField
        var pendingKey: String? = null

        @JvmField
        var experienceApi: ExperienceApi? = null

        // the same slot under the names some Kotlin callers use
        var api: ExperienceApi?
            get() = experienceApi
            set(value) { experienceApi = value }

        var instance: ExperienceApi?
            get() = experienceApi
            set(value) { experienceApi = value }
    }
}

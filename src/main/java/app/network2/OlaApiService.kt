package app.network2

import app.experience.api.ExperienceApi

// The app's API interface under the names its Kotlin callers use.
typealias OlaApiService = ExperienceApi

typealias IExperienceApi = ExperienceApi

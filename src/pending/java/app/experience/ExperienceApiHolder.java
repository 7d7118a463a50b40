package app.experience;

import app.experience.api.ExperienceApi;

/**
 * Static holders shared by ExperienceRepository; experienceApi is created lazily on first request.
 */
public final class ExperienceApiHolder {
    public static String pendingKey;

    public static ExperienceApi experienceApi;
}

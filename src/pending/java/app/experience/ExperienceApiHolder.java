package app.experience;

import app.network2.OlaApiService;

/**
 * Static holders shared by ExperienceRepository; experienceApi is created lazily on first request.
 */
public final class ExperienceApiHolder {
    public static String pendingKey;

    public static OlaApiService experienceApi;
}

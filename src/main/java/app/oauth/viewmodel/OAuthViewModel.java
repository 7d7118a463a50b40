/*
 * View model for the OAuth screens that keeps the ExperienceRepository it receives, so observers
 * can reach it, for example to fetch and save businesses.
 */
package app.oauth.viewmodel;

import android.app.Application;

import app.base.ExperienceViewModel;
import app.config.model.Defaults;
import app.auth.prefs.AuthPrefs;
import app.experience.repository.ExperienceRepository;
import app.touch.TouchCounter;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthViewModel extends ExperienceViewModel {
    /**
     * Public and mutable; it is not assigned anywhere in this class.
     */
    public TouchCounter.ThresholdListener thresholdListener;
    public final ExperienceRepository experienceRepository;

    public OAuthViewModel(Application application, Defaults defaults, ExperienceRepository experienceRepository, AuthPrefs.AuthPrefsStore authPrefsStore) {
        // The repository and the preference store go to the base class, and experienceRepository
        // is also kept here as a public field.
        super(application, experienceRepository, authPrefsStore, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(defaults, "repository");
        Intrinsics.checkNotNullParameter(experienceRepository, "experienceRepository");
        Intrinsics.checkNotNullParameter(authPrefsStore, "preferences");
        this.experienceRepository = experienceRepository;
    }
}

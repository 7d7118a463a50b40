/*
 * Portal screen view model that forwards its application, repository and preferences to
 * ExperienceViewModel and keeps the repository.
 */
package app.service.portal;

import android.app.Application;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PortalViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;

    public PortalViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefs.AuthPrefsStore preferences
    ) {
        // Runs before the null checks below, as Java requires, so the base constructor receives
        // the arguments unchecked.
        super(application, repository, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository = repository;
    }
}

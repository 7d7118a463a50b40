/*
 * Settings view model that only forwards its application, repository and preferences to
 * ExperienceViewModel and keeps no fields of its own.
 */
package app.service.portal;

import android.app.Application;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ExperienceViewModel {

    public SettingsViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefs.AuthPrefsStore preferences
    ) {
        // The null checks follow this call, so they run only after the base constructor has
        // received the arguments.
        super(application, repository, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
    }
}

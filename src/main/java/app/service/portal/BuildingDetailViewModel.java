/*
 * Passes the application, repository and preference store to ExperienceViewModel, with null as the
 * fourth argument, and keeps the repository in a public field.
 */
package app.service.portal;

import android.app.Application;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BuildingDetailViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;

    public BuildingDetailViewModel(
            Application app,
            ExperienceRepository repository,
            AuthPrefs.AuthPrefsStore preferences
    ) {
        // Java requires super first, so null arguments reach the base constructor before these
        // checks run.
        super(app, repository, preferences, null);
        // Each check throws NullPointerException naming the parameter, so a null app fails here as
        // "app".
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository = repository;
    }
}

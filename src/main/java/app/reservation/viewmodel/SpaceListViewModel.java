/*
 * A view model that holds the ExperienceRepository given at construction in its own field, while
 * the ExperienceViewModel base also receives it.
 */
package app.reservation.viewmodel;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import app.base.ExperienceViewModel;
import app.auth.prefs.AuthPrefs;
import app.experience.repository.ExperienceRepository;

public final class SpaceListViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;

    public SpaceListViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefs.AuthPrefsStore preferences
    ) {
        // The base constructor gets the arguments before these null checks run, since super must
        // come first.
        super(application, repository, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository = repository;
    }
}

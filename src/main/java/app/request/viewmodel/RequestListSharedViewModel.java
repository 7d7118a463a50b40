/*
 * View model built on ExperienceViewModel that also keeps the v4 repository in its own field.
 */
package app.request.viewmodel;

import android.app.Application;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import app.v4.empty.EmptyHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RequestListSharedViewModel extends ExperienceViewModel {
    public final EmptyHolder v4Repository;

    public RequestListSharedViewModel(Application application, AuthPrefs.AuthPrefsStore preferences, EmptyHolder v4Repository, ExperienceRepository repository) {
        // The super call takes the arguments in a different order from this constructor
        // (application, repository, preferences, v4Repository). Java runs it before the null
        // checks below, which then fail on any null argument.
        super(application, repository, preferences, v4Repository);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(v4Repository, "v4Repository");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.v4Repository = v4Repository;
    }
}

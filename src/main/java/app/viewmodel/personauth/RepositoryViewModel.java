package app.viewmodel.personauth;

import android.app.Application;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository23;

    public RepositoryViewModel(Application application, ExperienceRepository repository23, AuthPrefs.AuthPrefsStore preferences) {
        super(application, repository23, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository23, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository23 = repository23;
    }


}

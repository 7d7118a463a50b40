package app.viewmodel.personauth;

import android.app.Application;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PostViewModel extends ExperienceViewModel {
    public  String completedAt;
    public final ExperienceRepository repository24;

    public PostViewModel(Application application, ExperienceRepository repository24, AuthPrefs.AuthPrefsStore preferences) {
        super(application, repository24, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository24, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository24 = repository24;
    }


}

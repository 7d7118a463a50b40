/*
 * View model for an assessment screen. It hands its app, preferences and repository to
 * ExperienceViewModel and keeps the repository, plus a count held in live data.
 */
package app.service.portal;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AssessmentViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;
    /**
     * Has no value until one is set, so observers receive nothing before the first update.
     */
    public final MutableLiveData<Integer> countData = new MutableLiveData<>();

    public AssessmentViewModel(
            Application app,
            AuthPrefs.AuthPrefsStore preferences,
            ExperienceRepository repository
    ) {
        // Arguments go to the base in a different order than they arrive, repository before
        // preferences; the null checks can only run after this call.
        super(app, repository, preferences, null);
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}

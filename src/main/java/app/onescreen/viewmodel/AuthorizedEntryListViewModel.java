/*
 * View model holding authorized entries for a list screen. It keeps the repository it was given.
 * entries starts with a single placeholder entry whose only text is "No Results Found", and
 * filteredEntries starts empty.
 */
package app.onescreen.viewmodel;

import android.app.Application;

import app.experience.repository.ExperienceRepository;
import app.auth.prefs.AuthPrefs.AuthPrefsStore;
import app.base.ExperienceViewModel;
import app.util.ArithUtil;

import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;

import java.util.ArrayList;
import java.util.List;

public final class AuthorizedEntryListViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;

    public final List<AuthorizedEntry> entries;
    public List<AuthorizedEntry> filteredEntries;

    public AuthorizedEntryListViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefsStore preferences
    ) {
        // super runs first, as Java requires, so the base constructor receives the arguments
        // before the following check examines them.
        super(application, repository, preferences, null);
        ArithUtil.checkParametersNotNull(application, "application", repository, "repository", preferences, "preferences");
        this.repository = repository;

        entries = new ArrayList<>();
        // Because of this placeholder, entries has one element right after construction even when
        // no real results exist.
        entries.add(new AuthorizedEntry(
                null, null,
                null,
                "No Results Found",
                null, null, null,
                null,
                true,
                false, false
        ));
        // filteredEntries is not final, so callers may replace the list as well as edit it, unlike
        // entries.
        filteredEntries = new ArrayList<>();
    }
}

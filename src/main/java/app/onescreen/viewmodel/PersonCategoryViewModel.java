/*
 * State holder for a list of person categories: the loaded categories, the selected index, and
 * sort, filter and search strings. reset returns the list, selection, sort key and filter to their
 * starting values but leaves searchQuery as it was.
 */
package app.onescreen.viewmodel;

import android.app.Application;

import app.experience.repository.ExperienceRepository;
import app.auth.prefs.AuthPrefs.AuthPrefsStore;
import app.base.ExperienceViewModel;
import app.util.ArithUtil;

import com.elsavo.sdk.common.models.onescreen.response.LocationPersonCategories;

import java.util.ArrayList;
import java.util.List;

public final class PersonCategoryViewModel extends ExperienceViewModel {
    public final ExperienceRepository repository;

    public List<LocationPersonCategories> personCategories;
    /**
     * -1 marks no selection, since valid list positions start at 0.
     */
    public int selectedIndex;
    public String sortKey;
    public String filterText;
    public String searchQuery;

    public PersonCategoryViewModel(
            Application application,
            ExperienceRepository repository,
            AuthPrefsStore preferences
    ) {
        super(application, repository, preferences, null);
        ArithUtil.checkParametersNotNull(application, "application", repository, "repository", preferences, "preferences");
        this.repository = repository;

        personCategories = new ArrayList<>();
        selectedIndex = -1;
        filterText = "";
        sortKey = "";
        searchQuery = "";
    }

    /**
     * searchQuery is not reset here, so a pending search survives a reset.
     */
    public void reset() {
        filterText = "";
        sortKey = "";
        this.selectedIndex = -1;
        // A new list is assigned rather than the old one cleared, so any code still holding the
        // previous list keeps its contents.
        this.personCategories = new ArrayList<>();
    }
}

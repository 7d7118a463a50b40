package app.viewmodel.personauth;

import android.app.Application;

import com.elsavo.sdk.common.models.todo.personauth.response.Authorized;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.experience.repository.ExperienceRepository;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PersonAuthSearchViewModel extends ExperienceViewModel {
    public  String filterText;
    public final ExperienceRepository repository22;
    public  final List<Authorized> results;
    public String searchText;
    public String completedAt;

    public PersonAuthSearchViewModel(Application application, ExperienceRepository repository22, AuthPrefs.AuthPrefsStore preferences) {
        super(application, repository22, preferences, null);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(repository22, "repository");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.repository22 = repository22;
        List<Authorized> arrayList2 = new ArrayList<>();
        arrayList2.add(new Authorized((String) null, (String) null, (String) null, (String) null, (String) null, (String) null, "No Results Found", (String) null, (String) null, (String) null, (String) null, new Authorized.PersonCategory((String) null, (String) null)));
        this.results = arrayList2;
    }

  
}

/*
 * Builds each screen's view model when ViewModelProvider asks for one. create tests the requested
 * class against a fixed chain of view model classes and constructs the first match from the
 * Application plus shared dependencies. Each dependency is created lazily, once per factory, so
 * every view model built by one factory instance gets the same ExperienceRepository, EmptyHolder,
 * Defaults and AuthPrefs store. Every successful create calls getRepository, which reads
 * AuthPrefs.prefs the first time, so that static must be set before the first view model is built.
 */
package app.env.switcher;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.auth.prefs.AuthPrefs;
import app.base.ExperienceViewModel;
import app.v4.empty.EmptyHolder;
import app.config.model.Defaults;
import app.directory.detail.DirectoryDetailViewModel;
import app.directory.setup.DirectoryViewModel;
import app.location.viewmodel.LocationViewModel;
import app.oauth.viewmodel.OAuthViewModel;
import app.onescreen.viewmodel.AuthorizedEntryListViewModel;
import app.onescreen.viewmodel.PersonCategoryViewModel;
import app.experience.repository.ExperienceRepository;
import app.request.viewmodel.RequestListSharedViewModel;
import app.request.viewmodel2.RequestViewModel;
import app.reservation.viewmodel.BookingViewModel;
import app.reservation.viewmodel.LocationHoursViewModel;
import app.reservation.viewmodel.ReservationsViewModel;
import app.reservation.viewmodel.SpaceListViewModel;
import app.reservation.viewmodel.TimeRangeViewModel;
import app.scan.ScanViewModel;
import app.service.portal.AssessmentViewModel;
import app.service.portal.AuthorizedEntriesViewModel;
import app.service.portal.ContentViewModel;
import app.service.portal.HandbookViewModel;
import app.service.portal.BuildingDetailViewModel;
import app.service.portal.MinorSelectionViewModel;
import app.service.portal.PortalViewModel;
import app.service.portal.ServicePortalViewModel;
import app.service.portal.SettingsViewModel;
import app.splash.viewmodel.SplashViewModelFactory;
import app.todo.viewmodel.TodoRequestViewModel;
import app.viewmodel.personauth.PersonAuthSearchViewModel;
import app.viewmodel.personauth.PostViewModel;
import app.viewmodel.personauth.RepositoryViewModel;
import app.workorder.upload.AttachmentUploadViewModel;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Suppresses the unchecked warning from casting the built view model to T at the end of create.
 */
@SuppressWarnings("unchecked")
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Passed as the first constructor argument to every view model this factory builds.
     */
    public final Application application;

    /**
     * kotlin lazy in its default synchronized mode runs the initializer at most once, even when
     * first calls race. Later getValue calls return the same ExperienceRepository.
     */
    public final Lazy preferences$delegate = kotlin.LazyKt.lazy(new Function0<ExperienceRepository>() {
        @Override
        public ExperienceRepository invoke() {
            return new ExperienceRepository();
        }
    });

    public final Lazy cache$delegate = kotlin.LazyKt.lazy(new Function0<EmptyHolder>() {
        @Override
        public EmptyHolder invoke() {
            return new EmptyHolder();
        }
    });

    /**
     * Only the OAuthViewModel branch uses this, and it reads the value directly rather than
     * through a getter. The Defaults instance is therefore created only if that view model is
     * requested.
     */
    public final Lazy settings$delegate = kotlin.LazyKt.lazy(new Function0<Defaults>() {
        @Override
        public Defaults invoke() {
            return new Defaults();
        }
    });

    /**
     * Copies the AuthPrefs.prefs reference at first access and keeps it. Reassigning
     * AuthPrefs.prefs afterwards does not change what this factory hands out, and a null read at
     * that moment also stays cached.
     */
    public final Lazy repository$delegate = kotlin.LazyKt.lazy(new Function0<AuthPrefs.AuthPrefsStore>() {
        @Override
        public AuthPrefs.AuthPrefsStore invoke() {
            return AuthPrefs.prefs;
        }
    });

    /**
     * A null app fails here, so application is never null afterwards.
     */
    public ViewModelFactory(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.application = app;
    }

    public final AuthPrefs.AuthPrefsStore getRepository() {
        return (AuthPrefs.AuthPrefsStore) repository$delegate.getValue();
    }

    public final ExperienceRepository getPreferences() {
        return (ExperienceRepository) preferences$delegate.getValue();
    }

    public final EmptyHolder getCache() {
        return (EmptyHolder) cache$delegate.getValue();
    }

    /**
     * A branch matches when modelClass is the listed class or one of its supertypes, and the first
     * match wins. For example, asking for ExperienceViewModel.class matches the first branch and
     * returns a MinorSelectionViewModel. If a listed class had a listed subclass earlier in the
     * chain, requests for it would yield that subclass.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Typed as ExperienceViewModel, so a class can only be added to the chain if it is a
        // subtype of ExperienceViewModel.
        ExperienceViewModel viewModel;
        if (modelClass.isAssignableFrom(MinorSelectionViewModel.class)) {
            viewModel = new MinorSelectionViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(AuthorizedEntriesViewModel.class)) {
            viewModel = new AuthorizedEntriesViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(PortalViewModel.class)) {
            viewModel = new PortalViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(RequestViewModel.class)) {
            // RequestViewModel gets the AuthPrefs store before the repository, unlike most
            // branches. Argument order follows each constructor, so check it when editing a
            // branch. This branch, AttachmentUploadViewModel, RequestListSharedViewModel and the
            // imported LocationViewModel are the four that also receive the shared EmptyHolder.
            viewModel = new RequestViewModel(application, getRepository(), getPreferences(), getCache());
        } else if (modelClass.isAssignableFrom(ServicePortalViewModel.class)) {
            viewModel = new ServicePortalViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(DirectoryViewModel.class)) {
            viewModel = new DirectoryViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(AttachmentUploadViewModel.class)) {
            viewModel = new AttachmentUploadViewModel(application, getPreferences(), getRepository(), getCache());
        } else if (modelClass.isAssignableFrom(RequestListSharedViewModel.class)) {
            // Here the order is store, holder, then repository.
            viewModel = new RequestListSharedViewModel(application, getRepository(), getCache(), getPreferences());
        } else if (modelClass.isAssignableFrom(BuildingDetailViewModel.class)) {
            viewModel = new BuildingDetailViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(HandbookViewModel.class)) {
            viewModel = new HandbookViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(LocationViewModel.class)) {
            viewModel = new LocationViewModel(application, getPreferences(), getRepository(), getCache());
        } else if (modelClass.isAssignableFrom(DirectoryDetailViewModel.class)) {
            viewModel = new DirectoryDetailViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(AssessmentViewModel.class)) {
            // Store before repository, as in RequestViewModel.
            viewModel = new AssessmentViewModel(application, getRepository(), getPreferences());
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            viewModel = new HomeViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            viewModel = new SettingsViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(OAuthViewModel.class)) {
            viewModel = new OAuthViewModel(application, (Defaults) settings$delegate.getValue(), getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(ScanViewModel.class)) {
            viewModel = new ScanViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(ContentViewModel.class)) {
            viewModel = new ContentViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(PersonCategoryViewModel.class)) {
            viewModel = new PersonCategoryViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(AuthorizedEntryListViewModel.class)) {
            viewModel = new AuthorizedEntryListViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(SpaceListViewModel.class)) {
            viewModel = new SpaceListViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(BookingViewModel.class)) {
            viewModel = new BookingViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(LocationHoursViewModel.class)) {
            viewModel = new LocationHoursViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(TimeRangeViewModel.class)) {
            viewModel = new TimeRangeViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(ReservationsViewModel.class)) {
            viewModel = new ReservationsViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(app.reservation.viewmodel.LocationViewModel.class)) {
            viewModel = new app.reservation.viewmodel.LocationViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(SplashViewModelFactory.class)) {
            viewModel = new SplashViewModelFactory(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(app.onescreen.viewmodel.LocationViewModel.class)) {
            viewModel = new app.onescreen.viewmodel.LocationViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(TodoRequestViewModel.class)) {
            viewModel = new TodoRequestViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(PersonAuthSearchViewModel.class)) {
            viewModel = new PersonAuthSearchViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(PostViewModel.class)) {
            viewModel = new PostViewModel(application, getPreferences(), getRepository());
        } else if (modelClass.isAssignableFrom(RepositoryViewModel.class)) {
            viewModel = new RepositoryViewModel(application, getPreferences(), getRepository());
        } else {
            // Reached when no listed class matches. For example, requesting a class named
            // FooViewModel throws with the message "FooViewModel is an unknown type of ViewModel".
            throw new IllegalArgumentException(Intrinsics.stringPlus(modelClass.getSimpleName(), " is an unknown type of ViewModel"));
        }
        // The cast holds because the matched branch built an instance of a class that modelClass
        // is assignable from.
        return (T) viewModel;
    }
}

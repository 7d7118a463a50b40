/*
 * Handles each branding fetch result for the home fragment. On success the branding content is
 * written to a preference-backed LiveData and applied, then loading is turned off. On an error,
 * loading is turned off and the error code and message go to handleApiError. For success, error
 * and any other result alike, the pull-to-refresh animation is then stopped.
 */
package app.home;

import androidx.lifecycle.Observer;

import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.service.portal.MinorSelectionViewModel;
import app.ui.binding.FragmentHomeBinding;

import com.elsavo.sdk.common.models.branding.BrandingContent;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BrandingObserver implements Observer {
    public final HomeFragment homeFragment;

    public BrandingObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        HomeFragment homeFragment = this.homeFragment;
        Resource resource = (Resource) o;
        if (resource instanceof ApiSuccessResponse) {
            BrandingContent brandingContent = (BrandingContent) ((ApiSuccessResponse) resource).body;
            MinorSelectionViewModel viewModel = homeFragment.getViewModel();
            // Both checks throw NullPointerException when the view model or its repository is
            // missing, before anything is stored.
            Objects.requireNonNull(viewModel);
            Objects.requireNonNull(viewModel.repository);
            // The content is stored before applyBranding is called, so anything that reads the
            // stored branding during that call sees the new value.
            new PreferenceLiveData<>("pref_ola_app_branding_content_for_sp").save(brandingContent);
            homeFragment.applyBranding();
            homeFragment.setLoading(false);
        } else if (resource instanceof ApiErrorResponse) {
            ApiErrorResponse error = (ApiErrorResponse) resource;
            int errorCode = error.errorCode;
            homeFragment.setLoading(false);
            homeFragment.handleApiError(errorCode, error.errorMessage);
        }
        // Runs for every result, including ignored subtypes, so the refresh spinner is stopped
        // whatever the outcome; an unset binding throws UninitializedPropertyAccessException
        // instead.
        FragmentHomeBinding binding = homeFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }
}

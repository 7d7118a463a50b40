/*
 * Passes the header background URL and the logo URL of each non-null branding content to the home
 * fragment's loadHeaderImages, in that order; a null emission is ignored, so images already loaded
 * stay in place.
 */
package app.home;

import androidx.lifecycle.Observer;

import com.elsavo.sdk.common.models.branding.BrandingContent;

/**
 * Applies the branding header images once the branding content is loaded.
 */
public final class StoredBrandingObserver implements Observer {

    public final HomeFragment fragment;

    public StoredBrandingObserver(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        BrandingContent content = (BrandingContent) o;
        if (content != null) {
            fragment.loadHeaderImages(content.getHeaderBgUrl(), content.getHeaderLogoUrl());
        }
    }
}

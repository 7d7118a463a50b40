/*
 * Handles a click by taking the fragment's MinorSelectionViewModel and calling onNewUser on that
 * view model's navigation listener. The clicked view does not change where navigation goes.
 */
package app.home;

import android.view.View;

import app.service.portal.MinorSelectionViewModel;
import app.ui.callbacks.NavigationListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ActionClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment this$0 = this.fragment;
        int i = HomeFragment.initialZero;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MinorSelectionViewModel viewModel = this$0.getViewModel();
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(view, "view");
        // checkNotNull throws if the view model's listener is still null, so a listener must be
        // attached before this click arrives.
        NavigationListener navigationListener = viewModel.listener;
        Intrinsics.checkNotNull(navigationListener);
        navigationListener.onNewUser();
    }
}

package app.home;

import android.view.View;

import app.service.portal.MinorSelectionViewModel;
import app.ui.callbacks.NavigationListener;

import b.q.b.i_2;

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
        i_2.e(this$0, "this$0");
        MinorSelectionViewModel viewModel = this$0.getViewModel();
        i_2.d(view, "it");
        Objects.requireNonNull(viewModel);
        i_2.e(view, "view");
        // The view model's listener must already be set; with none, the click fails instead of
        // calling onNewUser.
        NavigationListener navigationListener = viewModel.listener;
        i_2.c(navigationListener);
        navigationListener.onNewUser();
    }
}

/*
 * Copies each title emitted by the observed LiveData into the home view model's title field. When
 * the binding has no view model yet, the value is dropped rather than kept for later.
 */
package app.assessment;

import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.experience.ui.home.viewmodel.HomeViewModel;

import androidx.lifecycle.Observer;

public final class HomeTitleObserver implements Observer {
    public final HomeActivity activity;

    public HomeTitleObserver(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String title = (String) obj;
        HomeViewModel viewModel = this.activity.binding.activityHome.viewModel;
        if (viewModel != null) {
            viewModel.title = title;
        }
    }
}

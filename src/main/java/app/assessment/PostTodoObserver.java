package app.assessment;

import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.home.HomeActivity;

import app.base.ExperienceViewModel;
import app.ui.binding.HomeActivityBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.ArithUtil;
import app.extensions.Extensions;

public final class PostTodoObserver implements Observer {

    public final HomeActivity homeActivity;
    public final List list;

    public PostTodoObserver(HomeActivity homeActivity, List list) {
        this.homeActivity = homeActivity;
        this.list = list;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeActivity homeActivity = this.homeActivity;
        List list = this.list;
        List posts = (List) obj;
        String unused = HomeActivity.currentPage;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        HomeActivityBinding binding = homeActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ExperienceViewModel experienceViewModel = binding.content.viewModel;
        if (experienceViewModel != null) {
            // Each onChanged call subscribes a new BadgeCountObserver, tied to homeActivity's
            // lifecycle. Nothing is subscribed if the view model is null.
            Extensions.observeLiveData(ArithUtil.preferenceLiveData(experienceViewModel.preferences, "pref_ola_app_post_todo_for_sp"), homeActivity, new BadgeCountObserver(list, posts, homeActivity));
        }
    }
}

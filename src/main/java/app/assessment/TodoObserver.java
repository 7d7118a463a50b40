/*
 * On each to-do list change, starts observing the repository preference under the key
 * pref_ola_app_community_todo_for_sp. The activity is the lifecycle owner, and a PostTodoObserver
 * holds the activity and the new list. An uninitialized binding throws; a null view model skips
 * the step.
 */
package app.assessment;

import com.elsavo.experience.ui.home.HomeActivity;

import app.base.ExperienceViewModel;
import app.ui.binding.HomeActivityBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import app.util.ArithUtil;
import app.extensions.Extensions;

public final class TodoObserver
        implements androidx.lifecycle.Observer
{
    public final HomeActivity activity;
    
    @Override
    public final void onChanged(Object value) {
        HomeActivity activity = this.activity;
        List todos = (List) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        HomeActivityBinding binding = activity.binding;
        if (binding != null) {
            ExperienceViewModel viewModel = binding.content.viewModel;
            if (viewModel != null) {
                // Each change passes in its own list, so each PostTodoObserver is tied to the
                // to-dos of the change that created it.
                Extensions.observeLiveData(ArithUtil.preferenceLiveData(viewModel.repository, "pref_ola_app_community_todo_for_sp"), activity, new PostTodoObserver(activity, todos));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
    
    public TodoObserver(HomeActivity activity) {
        this.activity = activity;
    }
}

package app.assessment;

import com.elsavo.experience.ui.home.HomeActivity;

import app.base.ExperienceViewModel;
import app.ui.binding.HomeActivityBinding;

import b.q.b.i_2;

import java.util.List;

public final class TodoObserver
        implements f.q.p
{
    public final HomeActivity activity;
    
    @Override
    public final void a(Object value) {
        HomeActivity activity = this.activity;
        List todos = (List) value;
        i_2.e(activity, "this$0");
        HomeActivityBinding binding = activity.binding;
        // Without a view model nothing is observed, while a null binding ends in a throw.
        if (binding != null) {
            ExperienceViewModel viewModel = binding.content.viewModel;
            if (viewModel != null) {
                f.t.r.f(g.a.a.a.a.e(viewModel.repository, "pref_ola_app_community_todo_for_sp"), activity, new SubmitClickListener(activity, todos));
            }
        } else {
            i_2.m("binding");
            throw null;
        }
    }
    
    public TodoObserver(HomeActivity activity) {
        this.activity = activity;
    }
}

package app.assessment;

import com.elsavo.experience.ui.home.HomeActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.installations.FirebaseInstallations;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ProfileObserver
        implements androidx.lifecycle.Observer
{
    public final HomeActivity activity;
    
    /**
     * Each profile update requests a string task. The data is kept by FcmTokenTaskListener until
     * the task completes.
     */
    @Override
    public final void onChanged(Object data) {
        HomeActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Task<String> task = FirebaseInstallations.getInstance().getId();
        FcmTokenTaskListener listener = new FcmTokenTaskListener(activity, data);
        // A null task fails here before any listener is attached.
        Objects.requireNonNull(task);
        ((Task) task).addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }
    
    public ProfileObserver(HomeActivity activity) {
        this.activity = activity;
    }
}

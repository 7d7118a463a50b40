package app.assessment;

import com.elsavo.experience.ui.home.HomeActivity;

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
        g.h.a.c.o.h_2<String> task = g.h.c.s.g_2.g().a();
        FcmTokenTaskListener listener = new FcmTokenTaskListener(activity, data);
        g.h.a.c.o.h0 taskImpl = (g.h.a.c.o.h0) task;
        // A task of another type fails at the cast above, and a null task fails here before any
        // listener is attached.
        Objects.requireNonNull(taskImpl);
        taskImpl.c(g.h.a.c.o.j_2.a, listener);
    }
    
    public ProfileObserver(HomeActivity activity) {
        this.activity = activity;
    }
}

/*
 * Reacts to each non-null Long by subscribing a new UpdateDialogObserver to LiveDataRegistry key
 * 11. The observer is built from the host activity and that value. A null value is ignored.
 */
package app.base;

import androidx.lifecycle.Observer;

import com.elsavo.experience.ui.base.AsglBaseActivity;

import app.livedata.LiveDataRegistry;
import app.update.UpdateDialogObserver;

import kotlin.jvm.internal.Intrinsics;

public final class LongValueObserver implements Observer<Long> {
    public final AsglBaseActivity activity;

    public LongValueObserver(AsglBaseActivity asglBaseActivity) {
        this.activity = asglBaseActivity;
    }

    @Override
    public final void onChanged(Long l) {
        AsglBaseActivity asglBaseActivity = this.activity;
        int i = AsglBaseActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(asglBaseActivity, "this$0");
        // Null emissions fall through without registering anything.
        if (l != null) {
            long longValue = l;
            Intrinsics.checkNotNullParameter(asglBaseActivity, "activity");
            Intrinsics.checkNotNullParameter(asglBaseActivity, "lifecycleOwner");
            // The activity is passed both as the observer's host and as the lifecycle owner
            // argument. Each non-null value adds its own registration carrying that value.
            LiveDataRegistry.INSTANCE.observe(11, asglBaseActivity, new UpdateDialogObserver(asglBaseActivity, longValue));
        }
    }
}

/*
 * Observer that ignores the emitted value and, on each change, posts NoOpRunnable.INSTANCE to the
 * UI thread of the profile fragment's activity; requireActivity throws IllegalStateException if
 * the fragment is detached.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class RunOnUiThreadObserver implements Observer {
    public final ProfileFragment profileFragment;

    public RunOnUiThreadObserver(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Fragment fragment = this.profileFragment;
        fragment.requireActivity().runOnUiThread(NoOpRunnable.INSTANCE);
    }
}

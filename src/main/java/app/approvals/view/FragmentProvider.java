/*
 * Supplies its fragment as a zero-argument function, so code that takes an owner producer, such as
 * ViewModelStoreProvider, gets that same fragment on every call.
 */
package app.approvals.view;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

package app.request.details;

import androidx.fragment.app.Fragment;

import b.q.b.k_2;

public final class FragmentProvider extends k_2
implements b.q.a.a {
    public final Fragment fragment;

    /**
     * Returns this same fragment on every invoke, as the owner whose store is read.
     */
    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}

package app.home;

/**
 * Only carries a ResultsFragment reference; declares no methods of its own.
 */
public final class FragmentHolder implements g.h.a.e.b0.c.b_2 {
    public final ResultsFragment fragment;

    public FragmentHolder(ResultsFragment fragment) {
        this.fragment = fragment;
    }
}

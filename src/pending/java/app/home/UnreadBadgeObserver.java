package app.home;

import app.ui.binding.AssessmentBinding;

import b.q.b.i_2;

public final class UnreadBadgeObserver implements f.q.p {
    public final HomeFragment fragment;

    public UnreadBadgeObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void a(Object obj) {
        HomeFragment this$0 = this.fragment;
        Integer it = (Integer) obj;
        int i = HomeFragment.initialZero;
        i_2.e(this$0, "this$0");
        i_2.d(it, "it");
        // Zero or a negative count hides the badge with INVISIBLE, which keeps its layout space.
        if (it.intValue() > 0) {
            AssessmentBinding assessmentBinding = this$0.binding;
            if (assessmentBinding != null) {
                assessmentBinding.header.countBadge.setVisibility(0);
                AssessmentBinding assessmentBinding2 = this$0.binding;
                if (assessmentBinding2 != null) {
                    // Counts above 99 are capped for display: 150 shows "99+", 42 shows "42".
                    assessmentBinding2.header.countBadge.setText(it.intValue() > 99 ? "99+" : String.valueOf(it));
                } else {
                    i_2.m("binding");
                    throw null;
                }
            } else {
                i_2.m("binding");
                throw null;
            }
        } else {
            AssessmentBinding assessmentBinding3 = this$0.binding;
            if (assessmentBinding3 != null) {
                assessmentBinding3.header.countBadge.setVisibility(4);
            } else {
                i_2.m("binding");
                throw null;
            }
        }
    }
}

/*
 * Shows the unread count on the header's badge. A positive count makes the badge visible with the
 * number as text. Zero or a negative count hides the badge.
 */
package app.home;

import android.view.View;
import app.ui.binding.AssessmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class UnreadBadgeObserver implements androidx.lifecycle.Observer {
    public final HomeFragment fragment;

    public UnreadBadgeObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HomeFragment this$0 = this.fragment;
        Integer it = (Integer) obj;
        int i = HomeFragment.initialZero;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null count throws here before the badge is touched.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Zero and negative counts both take the hiding branch.
        if (it.intValue() > 0) {
            AssessmentBinding assessmentBinding = this$0.binding;
            if (assessmentBinding != null) {
                assessmentBinding.header.countBadge.setVisibility(View.VISIBLE);
                AssessmentBinding assessmentBinding2 = this$0.binding;
                if (assessmentBinding2 != null) {
                    // For example 7 shows "7", 99 shows "99", and 100 or more shows "99+".
                    assessmentBinding2.header.countBadge.setText(it.intValue() > 99 ? "99+" : String.valueOf(it));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            AssessmentBinding assessmentBinding3 = this$0.binding;
            if (assessmentBinding3 != null) {
                // INVISIBLE rather than GONE, so the hidden badge still takes its space in the
                // header layout.
                assessmentBinding3.header.countBadge.setVisibility(View.INVISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}

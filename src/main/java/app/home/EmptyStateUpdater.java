/*
 * Runnable that decides whether the home fragment shows its content or its empty state, using the
 * fragment's list flag and current items as they are when it runs.
 */
package app.home;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateUpdater implements Runnable {
    public final HomeFragment homeFragment;
    public final boolean visible;

    public EmptyStateUpdater(HomeFragment homeFragment, boolean visible) {
        this.homeFragment = homeFragment;
        this.visible = visible;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.homeFragment;
        boolean visible = this.visible;
        Boolean isListEnabled = homeFragment.isListEnabled;
        // A null flag throws NullPointerException here, so isListEnabled must be set before this
        // runs.
        Intrinsics.checkNotNull(isListEnabled);
        boolean showContent = false;
        if (isListEnabled) {
            Collection listItems = homeFragment.listItems;
            // With the list enabled but items still null, it returns without calling showContent
            // and the current view stays as is. Examples: list disabled gives showContent(false)
            // even when visible is true; enabled, visible and two items gives showContent(true).
            if (listItems == null) {
                return;
            }
            // Content is only shown when requested and there is something to show
            if (visible) {
                Intrinsics.checkNotNull(listItems);
                if (!listItems.isEmpty()) {
                    showContent = true;
                }
            }
        }
        homeFragment.showContent(showContent);
    }
}

/*
 * Delays the business search until typing pauses. On each edit, onTextChanged cancels any pending
 * timer. afterTextChanged then either schedules a SearchDelayTask on a new Timer, once the text
 * reaches a minimum length read from a string resource, or clears the results. The task fires
 * after a delay from another resource and posts SearchTextRunnable to the UI thread, but only if
 * the fragment still has an activity.
 */
package app.affiliation.selection;

import android.view.View;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import app.ui.authorized.BusinessSelectionAdapter;
import app.ui.binding.SelectionLayoutBinding;

import com.angussystems.connect100peachtree.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SearchTextWatcher implements TextWatcher {
    public final BusinessSelectionFragment fragment;
    /**
     * Replaced for every scheduled search, because a cancelled Timer rejects new tasks with
     * IllegalStateException.
     */
    public Timer debounceTimer;

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable != null && editable.length() > 0) {
            int length = editable.length();
            String charLimit = fragment.getString(R.string.search_char_limit);
            Intrinsics.checkNotNullExpressionValue(charLimit, "getString(string.search_char_limit)");
            // The resource must parse as an integer, or the check below throws. Example: with a
            // limit of 3, typing "ab" falls through to clearing the results, while "abc" schedules
            // a search.
            Integer minLength = StringsKt.toIntOrNull(charLimit);
            Intrinsics.checkNotNull(minLength);
            if (length >= minLength.intValue()) {
                // Stored before the delay, so lastKeywords holds the newest long-enough text even
                // if its search is later cancelled.
                fragment.lastKeywords = editable.toString();
                Timer timer = debounceTimer = new Timer();
                SearchDelayTask task = new SearchDelayTask(fragment, editable);
                String delay = fragment.getString(R.string.search_time_delay);
                Intrinsics.checkNotNullExpressionValue(delay, "getString(string.search_time_delay)");
                // Timer.schedule reads this as milliseconds, and the resource must parse as a
                // long.
                Long delayMillis = StringsKt.toLongOrNull(delay);
                Intrinsics.checkNotNull(delayMillis);
                timer.schedule(task, delayMillis.longValue());
                return;
            }
        }
        // Query too short: hide the results and clear the list
        SelectionLayoutBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.searchLayout.resultsList.setVisibility(View.GONE);
        binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.searchLayout.emptyState.setVisibility(View.VISIBLE);
        BusinessSelectionAdapter businessSelectionAdapter = fragment.businessAdapter;
        if (businessSelectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("businessSelectionAdapter");
            throw null;
        }
        businessSelectionAdapter.updateEntries(new ArrayList<>());
    }

    public SearchTextWatcher(BusinessSelectionFragment fragment) {
        this.fragment = fragment;
        this.debounceTimer = new Timer();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Runs before afterTextChanged for each edit, so the previous pending search is dropped
        // before a new one is scheduled. Cancelling also ends that timer's thread.
        debounceTimer.cancel();
        debounceTimer.purge();
    }

    public static final class SearchDelayTask extends TimerTask {
        public final BusinessSelectionFragment fragment;
        public final Editable editable;

        public SearchDelayTask(BusinessSelectionFragment fragment, Editable editable) {
            super();
            this.fragment = fragment;
            this.editable = editable;
        }

        @Override
        public void run() {
            // Runs on the timer's background thread, so the search is passed to the UI thread.
            // The search is skipped if the fragment is no longer attached when the delay ends.
            Activity activity = this.fragment.getActivity();
            if (activity == null) {
                return;
            }
            BusinessSelectionFragment fragment = this.fragment;
            Editable editable = this.editable;
            activity.runOnUiThread(new SearchTextRunnable(fragment, editable));
        }
    }
}

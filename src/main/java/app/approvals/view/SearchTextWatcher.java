/*
 * Debounces search input for ApprovedPersonsFragment. Each text change cancels the pending timer.
 * Once the text reaches the length limit in R.string.search_char_limit, it stores searchText and
 * schedules a SearchTask after the delay in R.string.search_time_delay; otherwise it reloads the
 * authorized-by-date list at once.
 */
package app.approvals.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.angussystems.connect100peachtree.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Timer;

public final class SearchTextWatcher implements TextWatcher {
    public final ApprovedPersonsFragment fragment;
    public Timer timer;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public SearchTextWatcher(ApprovedPersonsFragment approvedPersonsFragment) {
        this.fragment = approvedPersonsFragment;
        this.timer = new Timer();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // A cancelled Timer cannot schedule again, which is why afterTextChanged creates a new
        // one.
        this.timer.cancel();
        this.timer.purge();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if ((editable == null || editable.length() <= 0) ? false : true) {
            int length = editable.length();
            String string = this.fragment.getString(R.string.search_char_limit);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.search_char_limit)");
            // Both resources must parse as numbers, otherwise checkNotNull throws.
            Integer charLimit = StringsKt.toIntOrNull(string);
            Intrinsics.checkNotNull(charLimit);
            // With a limit of 3, typing "ab" reloads the list right away, while "abc" starts the
            // delayed search.
            if (length >= charLimit.intValue()) {
                this.fragment.searchText = editable.toString();
                Timer timer = this.timer = new Timer();
                SearchTask searchTask = new SearchTask(this.fragment, editable);
                String string2 = this.fragment.getString(R.string.search_time_delay);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.search_time_delay)");
                Long delay = StringsKt.toLongOrNull(string2);
                Intrinsics.checkNotNull(delay);
                timer.schedule(searchTask, delay.longValue());
                return;
            }
        }
        this.fragment.loadAuthorizedByDate();
    }
}

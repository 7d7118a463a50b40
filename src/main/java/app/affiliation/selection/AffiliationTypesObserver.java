/*
 * Fills the affiliation screen's radio group from the person-category response and handles that
 * request's failure. On success the list is stored in the view model's personCategories, and one
 * radio button is built for each entry with a non-null name; the button's id is the entry's
 * position in the list. Failure and loading responses hide the form, pass a code to handleError
 * and set the fragment's selectedIndex to 1, so ErrorRetryClickListener retries through
 * fetchBusinesses.
 */
package app.affiliation.selection;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import app.base.BaseNetworkFragment;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.onescreen.viewmodel.PersonCategoryViewModel;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.onescreen.response.LocationPersonCategories;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.extensions.Extensions;

public final class AffiliationTypesObserver implements Observer {

    /**
     * The fragment.
     */
    private final AffiliationSelectionFragment fragment;

    /**
     * Instantiates a new Affiliation types observer.
     *
     * @param fragment
     *         the fragment
     */
    public AffiliationTypesObserver(
            final AffiliationSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        AffiliationSelectionFragment fragment = this.fragment;
        int index;
        Resource response = (Resource) t;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (response instanceof ApiSuccessResponse) {
            // 1 means the last load failed and hid the form, so success clears the error state and
            // shows the form again.
            if (fragment.selectedIndex == 1) {
                fragment.updateErrorState(true, false, "", false, 0);

                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.scrollContainer.setVisibility(View.VISIBLE);
            }
            PersonCategoryViewModel viewModel = fragment.getViewModel();
            Object body = ((ApiSuccessResponse) response).body;
            // Stored as a raw List; SubmitClickListener later indexes it with the checked button
            // id.
            viewModel.personCategories = (List) body;

            // Each return to the screen loads the categories again; they replace the options shown.
            fragment.binding.radioGroup.removeAllViews();
            index = 0;
            for (Object locationPersonCategories : ((List) ((ApiSuccessResponse) response).body)) {
                // index counts every entry, including skipped ones, so ids stay equal to list
                // positions. For [A, entry with null name, C] the buttons get ids 0 and 2, and
                // checking C stores 2, which selects C in personCategories.
                int nextIndex = index + 1;
                // index goes negative only after passing Integer.MAX_VALUE entries; the Kotlin
                // helper then throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String name = null;
                LocationPersonCategories item = (LocationPersonCategories) locationPersonCategories;

                // A null element or a null name produces no button but still uses up its index.
                if (item != null) {
                    name = item.getName();
                }
                if (name != null) {
                    RadioButton radioButton = new RadioButton(fragment.requireContext());
                    radioButton.setId(index);
                    radioButton.setText(name);
                    radioButton.setTextAppearance(R.style.font_style_body);
                    // Padding is 8 on every side, passed through Extensions.dpToPx.
                    radioButton.setPadding(Extensions.dpToPx(8), Extensions.dpToPx(8), Extensions.dpToPx(8), Extensions.dpToPx(8));

                    Intrinsics.checkNotNull(fragment.binding);
                    fragment.binding.radioGroup.addView(radioButton);
                }
                index = nextIndex;
            }

            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.progressBar.setVisibility(View.GONE);
        } else if (response instanceof ApiErrorResponse) {

            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.progressBar.setVisibility(View.GONE);

            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.scrollContainer.setVisibility(View.GONE);
            fragment.handleError(((ApiErrorResponse) response).errorCode, "");

            fragment.selectedIndex = 1;
            Log.d("AffiliationSelection", "fetchAuthLocationPersonTypesRemote: ApiErrorResponse");
        } else if (response instanceof ApiLoadingResponse) {
            Intrinsics.checkNotNull(fragment.binding);
            // A loading response is handled as a failure with code -1.
            fragment.binding.progressBar.setVisibility(View.GONE);

            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.scrollContainer.setVisibility(View.GONE);
            fragment.handleError(-1, "");

            fragment.selectedIndex = 1;
            Log.d("AffiliationSelection",
                    "fetchAuthLocationPersonTypesRemote: ApiEmptyResponse");
        }
    }
}

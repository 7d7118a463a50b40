/*
 * Reacts to each affiliation submit response for AffiliationSelectionFragment by branching on the
 * Resource subtype. On success it hides the submit spinner and shows AffiliationSuccessDialog,
 * named with the location that AuthorizedEntryObserver stored in the view model's searchQuery. A
 * 409 failure gets a modal error dialog whose button logic lives in
 * AffiliationErrorDialogListener. Any other failure, and a loading response, hide the form, pass a
 * code to handleError and set the fragment's selectedIndex to 2, so that ErrorRetryClickListener
 * resends the submit through fetchAffiliations.
 */
package app.affiliation.selection;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.base.BaseNetworkFragment;
import app.global.DialogButtonListener;
import app.global.DialogShowListener;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.affiliation.AffiliationSuccessDialog;

import com.angussystems.connect100peachtree.R;

import kotlin.jvm.internal.Intrinsics;

public final class AffiliationSubmitObserver implements Observer {

    /**
     * The fragment.
     */
    private final AffiliationSelectionFragment fragment;

    /**
     * Instantiates a new Affiliation submit observer.
     *
     * @param fragment
     *         the fragment
     */
    public AffiliationSubmitObserver(
            final AffiliationSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        AffiliationSelectionFragment fragment = this.fragment;
        Resource response = (Resource) t;
        // Throws a NullPointerException at the first response if the observer was built with a
        // null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (response instanceof ApiSuccessResponse) {
            // A value of 2 means the last submit attempt failed and hid the form, so this success
            // clears the error state and brings the scroll container back.
            if (fragment.selectedIndex == 2) {
                fragment.updateErrorState(true, false, "",
                        false, 0);

                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.scrollContainer.setVisibility(View.VISIBLE);
            }

            Intrinsics.checkNotNull(fragment.binding);
            // INVISIBLE rather than GONE keeps the spinner's space in the layout.
            fragment.binding.submitProgress.setVisibility(View.INVISIBLE);


            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
            // A null searchQuery becomes an empty name, so the non-null checks below pass.
            String businessName = fragment.getViewModel().searchQuery;
            if (businessName == null) {
                businessName = "";
            }
            // The dialog is then shown under a fixed tag, by which the fragment manager can find
            // it later.
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(businessName, "businessName");

            (new AffiliationSuccessDialog(businessName)).show(fragmentManager,
                    "com.elsavo.experience.ui.home.dialog.affiliation.success");

            Log.d("AffiliationSelection",
                    Intrinsics.stringPlus("submitAuthLocationEntryRequestRemote: ", ((ApiSuccessResponse) response).body));
        } else if (response instanceof ApiErrorResponse) {
            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.submitProgress.setVisibility(View.INVISIBLE);
            // 409 is HTTP Conflict. It alone gets a modal dialog and leaves the form visible.
            // Every other code goes to the inline error state below.
            if (((ApiErrorResponse) response).errorCode == 409) {
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context,
                        "requireContext()");
                AffiliationErrorDialogListener listener = new AffiliationErrorDialogListener(fragment);
                String title = fragment.getString(R.string.dialog_error);
                Intrinsics.checkNotNullExpressionValue(title,
                        "getString((R.string.dialog_error))");
                String message = fragment.getString(R.string.generic_error_message);
                Intrinsics.checkNotNullExpressionValue(message,
                        "getString(R.string.generic_error_message)");
                String positiveText = fragment.getString(R.string.dialog_ok);
                Intrinsics.checkNotNullExpressionValue(positiveText,
                        "getString(R.string.dialog_ok)");

                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(listener, "listener");
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(message, "message");
                Intrinsics.checkNotNullParameter(positiveText, "positiveText");

                // The dialog has a positive button only, wired through DialogButtonListener to
                // AffiliationErrorDialogListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title);
                builder.setMessage(message);
                DialogButtonListener clickListener = new DialogButtonListener(listener);
                builder.setPositiveButton(positiveText, clickListener);
                Dialog dialog = builder.create();

                Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                // With both flags off, outside taps and the back key cannot dismiss the dialog.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setOnShowListener(new DialogShowListener(listener));
                dialog.show();

            } else {
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.scrollContainer.setVisibility(View.GONE);
                // The form is hidden before the error code goes to handleError.
                fragment.handleError(((ApiErrorResponse) response).errorCode, "");

                // Marks the submit as the failed request. ErrorRetryClickListener calls
                // fetchAffiliations when it sees 2, and the success branch above restores the form
                // for 2.
                fragment.selectedIndex = 2;
            }
            Log.d("AffiliationSelection",
                    "submitAuthLocationEntryRequestRemote: ApiErrorResponse");
        } else if (response instanceof ApiLoadingResponse) {
            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.submitProgress.setVisibility(View.INVISIBLE);

            Intrinsics.checkNotNull(fragment.binding);
            fragment.binding.scrollContainer.setVisibility(View.GONE);
            // A loading response takes the same path as a non-409 failure, with code -1.
            fragment.handleError(-1, "");

            fragment.selectedIndex = 2;

            Log.d("AffiliationSelection",
                    "submitAuthLocationEntryRequestRemote: ApiEmptyResponse");
        }
    }
}

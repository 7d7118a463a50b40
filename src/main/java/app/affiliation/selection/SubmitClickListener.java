/*
 * Handles the submit tap on the affiliation screen. With no category checked (view model
 * selectedIndex -1), it shows a modal error dialog built from message_selected_affiliation and
 * handled by CancelDialogListener. Otherwise it starts the submit through fetchAffiliations and
 * logs an analytics event carrying the chosen category's name.
 */
package app.affiliation.selection;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.analytics.EventLogger;
import app.global.DialogButtonListener;
import app.global.DialogShowListener;

import com.angussystems.connect100peachtree.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitClickListener implements View.OnClickListener {

    /**
     * The fragment.
     */
    private final AffiliationSelectionFragment fragment;

    /**
     * Instantiates a new Submit click listener.
     *
     * @param fragment
     *         the fragment
     */
    public SubmitClickListener(
            final AffiliationSelectionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        AffiliationSelectionFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Checks the view model's selectedIndex, written by AffiliationCheckedListener, not the
        // fragment's selectedIndex that is used for retries.
        if(fragment.getViewModel().selectedIndex == -1){

            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            CancelDialogListener listener = new CancelDialogListener();
            String title = fragment.getString(R.string.dialog_error);
            Intrinsics.checkNotNullExpressionValue(title, "getString((R.string.dialog_error))");
            String message = fragment.getString(R.string.message_selected_affiliation);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.message_selected_affiliation)");
            String positiveText = fragment.getString(R.string.dialog_ok);
            Intrinsics.checkNotNullExpressionValue(positiveText, "getString(R.string.dialog_ok)");

            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(listener, "listener");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(positiveText, "positiveText");

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            DialogButtonListener clickListener = new DialogButtonListener(listener);
            builder.setPositiveButton(positiveText, clickListener);
            Dialog dialog = builder.create();

            Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
            // With both flags off, the dialog closes only through its button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnShowListener(new DialogShowListener(listener));
            dialog.show();

        } else {

            // The request starts before the event is logged, so a failure while logging does not
            // stop the submit.
            fragment.fetchAffiliations();

            EventLogger eventLogger = new EventLogger();
            // The checked button id is the category's list position, so get returns the chosen
            // entry. If buttons 0 and 2 were built from [A, null-named entry, C], choosing C gives
            // get(2), which is C.
            String name = fragment.getViewModel().personCategories.get(fragment.getViewModel().selectedIndex).getName();
            // A null name makes checkNotNull throw after the request has already started.
            Intrinsics.checkNotNull(name);
            eventLogger.logEventWithParam("REQUEST_ENTRY_SUBMIT_CLICK",
                    "Affiliation_Selection",
                    name);
        }
    }
}

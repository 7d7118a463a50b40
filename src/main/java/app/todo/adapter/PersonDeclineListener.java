/*
 * Decline click handler for one person row. Instead of declining at once, it builds a confirmation
 * dialog that cannot be cancelled, with its button callbacks going to a
 * PersonDeclineConfirmListener that holds the person's ids and row position. The decline itself
 * happens later through that listener's negative callback. This click only shows the dialog and
 * logs an analytics event.
 */
package app.todo.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.analytics.EventLogger;
import app.global.DialogButtonListener;
import app.global.DialogCancelListener;
import app.global.DialogClickListener;
import app.global.DialogShowListener;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.todo.personauth.response.Person;

public final class PersonDeclineListener implements View.OnClickListener {
    public final PersonAdapter adapter;
    public final Person listItem;
    public final int position;

    @Override
    public final void onClick(View view) {
        String message = adapter.context.getString(R.string.decline_message);
        String locationId = listItem.getLocationId();
        // Null ids become empty strings here, before reaching the confirm listener, so
        // declineRequest is never given null.
        String safeLocationId = locationId == null ? "" : locationId;
        String personId = listItem.getPersonId();
        String safePersonId = personId == null ? "" : personId;
        Context context = adapter.context;
        PersonDeclineConfirmListener confirmListener = new PersonDeclineConfirmListener(
                adapter,
                safeLocationId,
                safePersonId,
                position
        );
        String positiveText = context.getString(R.string.dialog_ok);
        String negativeText = adapter.context.getString(R.string.dialog_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(message);
        DialogButtonListener positiveListener = new DialogButtonListener(confirmListener);
        builder.setPositiveButton(positiveText, positiveListener);
        // The cancel button is added only when its text resource is non-empty; otherwise the
        // dialog has just the OK button.
        if (negativeText != null && negativeText.length() != 0) {
            builder.setNegativeButton(negativeText, new DialogClickListener(confirmListener));
        }
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Outside touches and Back cannot close the dialog, leaving its buttons as the only way
        // out.
        dialog.setCancelable(false);
        dialog.setOnShowListener(new DialogShowListener(confirmListener));
        dialog.show();
        // The event is logged when the dialog opens, whether or not the user goes on to decline.
        new EventLogger().logEvent("DECLINE_AUTH_REQUEST");
    }

    public PersonDeclineListener(PersonAdapter adapter, Person listItem, int position) {
        this.adapter = adapter;
        this.listItem = listItem;
        this.position = position;
    }
}

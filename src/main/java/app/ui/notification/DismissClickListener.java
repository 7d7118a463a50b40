/*
 * Closes the notification dialog when the bound view is clicked. The only state it touches is the
 * dialog fragment it was built with.
 */
package app.ui.notification;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final NotificationDialogFragment owner;

    public DismissClickListener(NotificationDialogFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        // The owner is held as a DialogFragment because only dismiss is needed. The captured owner
        // is null-checked first.
        DialogFragment dialog = this.owner;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Same dismiss call as the other notification handler uses.
        dialog.dismiss();
    }
}

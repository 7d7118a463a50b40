package app.ui.notification;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import f.n.b.l_2;

/**
 * Click handler for the notification dialog's dismiss control.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final NotificationDialogFragment owner;

    public DismissClickListener(NotificationDialogFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        l_2 dialog = this.owner;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Same u1 arguments as the other notification handler uses.
        dialog.u1(false, false);
    }
}

/*
 * Stateless dialog button listener that closes the dialog whatever button was pressed; INSTANCE is
 * the one shared instance callers reuse.
 */
package app.home;

import android.content.DialogInterface;

public final class DismissDialogClick implements DialogInterface.OnClickListener {
    public static final DismissDialogClick INSTANCE = new DismissDialogClick();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

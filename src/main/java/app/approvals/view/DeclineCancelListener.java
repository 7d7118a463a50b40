/*
 * Closes the decline dialog when its cancel button is clicked, without sending any request.
 */
package app.approvals.view;

import android.view.View;

public final class DeclineCancelListener implements View.OnClickListener {
    public final DeclinePostDialog owner;

    public DeclineCancelListener(DeclinePostDialog declinePostDialog) {
        this.owner = declinePostDialog;
    } // constructor

    @Override
    public final void onClick(View view) {
        DeclinePostDialog dialog = this.owner;
        dialog.dismiss();
    }
}

/*
 * Chooses which dialog the fragment shows when a person value arrives for a given person id. If
 * the received person's id equals personId, an error dialog is shown, with an empty second text
 * and OK as the third. Otherwise a confirmation dialog is shown with OK and Cancel texts.
 */
package app.approvals.view;

import androidx.lifecycle.Observer;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import kotlin.jvm.internal.Intrinsics;

public final class UnauthorizedPersonObserver implements Observer {
    public final String personId;
    public final ApprovedPersonsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        String personId = this.personId;
        ApprovedPersonsFragment fragment = this.fragment;
        Person person = (Person) value;
        // personId must be non-null, so a null person, whose id is taken as null, never matches
        // and leads to the confirmation dialog.
        Intrinsics.checkNotNullParameter(personId, "$personId");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Object confirmText;
        Object infoText;

        // Intrinsics.areEqual compares the two ids with equals and treats two nulls as equal.
        if (Intrinsics.areEqual(personId, person == null ? null : person.getId())) {
            infoText = fragment.getString(R.string.error_message_unauthorized_person);
            Intrinsics.checkNotNullExpressionValue(infoText, "getString(R.string.error_message_unauthorized_person)");
            confirmText = fragment.getString(R.string.dialog_ok);
            Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.dialog_ok)");
            // The error dialog passes an empty string where the other branch passes OK, and OK
            // where the other branch passes Cancel.
            fragment.showConfirmDialog((String) infoText, "", (String) confirmText);
        } else {
            infoText = fragment.getString(R.string.confirmation_message_unauthorized_person);
            Intrinsics.checkNotNullExpressionValue(infoText, "getString(R.string.confirmation_message_unauthorized_person)");
            confirmText = fragment.getString(R.string.dialog_ok);
            Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.dialog_ok)");
            String cancelText = fragment.getString(R.string.dialog_cancel);
            Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.dialog_cancel)");
            fragment.showConfirmDialog((String) infoText, (String) confirmText, cancelText);
        }
    }

    public UnauthorizedPersonObserver(String personId, ApprovedPersonsFragment fragment) {
        this.personId = personId;
        this.fragment = fragment;
    }
}

/*
 * Applies a choice from the relationship picker dialog to the add-minor form. The clicked index
 * picks both the label shown in the relationship field and the RelationshipTypes entry stored on
 * the fragment. For this to work, the labels array and the list must have the same order and
 * length.
 */
package app.home;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.minors.response.RelationshipTypes;

import app.ui.binding.AddMinorBinding;

import java.util.List;

public final class RelationshipSelectListener implements DialogInterface.OnClickListener {
    public final AddMinorFragment owner;
    public final List relationshipList;

    public RelationshipSelectListener(AddMinorFragment owner, List relationshipList) {
        this.owner = owner;
        this.relationshipList = relationshipList;
    }

    public final void onClick(DialogInterface di, int i) {
        AddMinorFragment owner = this.owner;
        List relationshipList = this.relationshipList;
        int NO_ERROR_CODE = AddMinorFragment.NO_ERROR_CODE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(relationshipList, "$mRelationshipDataList");

        AddMinorBinding binding = owner.binding;
        // The binding must already exist. If it is null, the listener throws an
        // uninitialized-property exception instead of updating the form.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence[] relationshipLabels = owner.relationshipLabels;
        // With no labels array the field text is set to null, but the list entry is still stored
        // below.
        binding.addMinorLayout.tvRelationship.setText(relationshipLabels != null ? relationshipLabels[i] : null);
        owner.selectedRelationship = (RelationshipTypes) relationshipList.get(i);
        // The dialog is dismissed only after both the text and the selection are set.
        di.dismiss();
    }
}

/*
 * Stores a received relationship type list on the fragment and attaches a
 * RelationshipPickerClickListener to the relationship selector on every emission.
 */
package app.home;

import app.ui.binding.AddMinorBinding;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.sdk.common.models.minors.response.RelationshipTypes;

import java.util.List;

public final class SelectedListObserver implements androidx.lifecycle.Observer {
    public final AddMinorFragment fragment;

    public SelectedListObserver(AddMinorFragment addMinorFragment) {
        this.fragment = addMinorFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddMinorFragment this$0 = this.fragment;
        List<RelationshipTypes> it = (List) obj;
        int i = AddMinorFragment.NO_ERROR_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null or empty list keeps the previously stored relationshipTypes; the click listener
        // is still set below.
        if (it != null && (!it.isEmpty())) {
            this$0.relationshipTypes = it;
        }
        AddMinorBinding addMinorBinding = this$0.binding;
        if (addMinorBinding != null) {
            // Each emission replaces the selector's listener with a new one; binding must already
            // be set or this throws.
            addMinorBinding.addMinorLayout.relationshipSelector.setOnClickListener(new RelationshipPickerClickListener(this$0));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

package app.home;

import app.ui.binding.AddMinorBinding;

import b.q.b.i_2;

import com.elsavo.sdk.common.models.minors.response.RelationshipTypes;

import java.util.List;

public final class SelectedListObserver implements f.q.p {
    public final AddMinorFragment fragment;

    public SelectedListObserver(AddMinorFragment addMinorFragment) {
        this.fragment = addMinorFragment;
    }

    @Override
    public final void a(Object obj) {
        AddMinorFragment this$0 = this.fragment;
        List<RelationshipTypes> it = (List) obj;
        int i = AddMinorFragment.NO_ERROR_CODE;
        i_2.e(this$0, "this$0");
        // A null or empty list keeps the relationship types already held.
        if (it != null && (!it.isEmpty())) {
            this$0.relationshipTypes = it;
        }
        AddMinorBinding addMinorBinding = this$0.binding;
        if (addMinorBinding != null) {
            // The click listener is replaced on every update, including null or empty ones.
            addMinorBinding.addMinorLayout.relationshipSelector.setOnClickListener(new RelationshipClickListener(this$0));
        } else {
            i_2.m("binding");
            throw null;
        }
    }
}

package app.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Back button of the keys list fragment. It forwards the click to onBackPressed on the result of
 * requireActivity().
 */
public final class FragmentBackClickListener
        implements View.OnClickListener
{
    public final HidKeysListFragment owner;
    
    @Override
    public final void onClick(View v) {
        Fragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.requireActivity().onBackPressed();
    }
    
    public FragmentBackClickListener(HidKeysListFragment owner) {
        this.owner = owner;
    }
}

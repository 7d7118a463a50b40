/*
 * Holds HidActivationFragment and sends each back-button click to its hosting activity.
 */
package app.ui.fragment;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Like BackClickListener, but goes through getActivity() and does nothing when it returns null.
 */
public final class ActivityBackClickListener
        implements View.OnClickListener
{
    public final HidActivationFragment owner;
    
    @Override
    public final void onClick(View v) {
        Fragment owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ComponentActivity activity = owner.getActivity();
        // getActivity() is null once the fragment is detached, so a late click is dropped, where
        // requireActivity() would throw IllegalStateException.
        if (activity != null)
        {activity.onBackPressed();}
        
    }
    
    public ActivityBackClickListener(HidActivationFragment owner) {
        this.owner = owner;
    }
}

/*
 * Sends each click on the handbook screen's back control to HandbookActivity.onBackPressed, so it
 * acts like the system back key; a null owner throws before that call.
 */
package app.assessment;

import android.view.View;

import com.elsavo.experience.ui.home.HandbookActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HandbookBackClickListener
        implements View.OnClickListener
{
    public final HandbookActivity owner;
    
    @Override
    public final void onClick(View v) {
        HandbookActivity owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.onBackPressed();
    }
    
    public HandbookBackClickListener(HandbookActivity owner) {
        this.owner = owner;
    }
}

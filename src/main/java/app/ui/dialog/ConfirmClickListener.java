/*
 * Confirm button of HidSuccessDialog. It calls the dialog listener's onDismissed, posts true under
 * key 13 of LiveDataRegistry, then dismisses the dialog if one exists.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import app.livedata.LiveDataRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener
        implements View.OnClickListener
{
    public final HidSuccessDialog owner;
    
    @Override
    public final void onClick(View v) {
        HidSuccessDialog owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        HidSuccessDialog.HidSuccessListener dataPasser = owner.getListener();
        // A missing listener throws UninitializedPropertyAccessException, so nothing is posted and
        // the dialog stays open.
        if (dataPasser != null) {
            dataPasser.onDismissed();
            LiveDataRegistry.INSTANCE.post(13, Boolean.TRUE);
            Dialog dialog = owner.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dataPasser");
            throw null;
        }
    }
    
    public ConfirmClickListener(HidSuccessDialog owner) {
        this.owner = owner;
    }
}

/*
 * Sends a click on the permission screen's help control through the back-press dispatcher. A
 * registered callback handles it first, and without one the activity finishes.
 */
package app.hid.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.elsavo.experience.ui.hid.HIDPermissionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HelpClickListener implements View.OnClickListener {
    public final HIDPermissionActivity activity;

    public HelpClickListener(HIDPermissionActivity hIDPermissionActivity) {
        this.activity = hIDPermissionActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = this.activity;
        int companion = HIDPermissionActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getOnBackPressedDispatcher().onBackPressed();
    }
}

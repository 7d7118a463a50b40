/*
 * Treats a click on the help screen's button as a back press, so the dispatcher runs any
 * registered back callbacks and otherwise finishes the activity.
 */
package app.hid.ui;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.elsavo.experience.ui.hid.HIDHelpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HelpButtonClickListener implements View.OnClickListener {
    public final HIDHelpActivity activity;

    public HelpButtonClickListener(HIDHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this$0 = activity;
        int companion = HIDHelpActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getOnBackPressedDispatcher().onBackPressed();
    }
}

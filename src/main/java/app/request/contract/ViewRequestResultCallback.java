/*
 * Adapts a String-to-String activity result contract to one target screen and one extra key. The
 * input travels to the screen under paramKey, and the answer comes back under that same key.
 */
package app.request.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class ViewRequestResultCallback extends ActivityResultContract<String, String> {
    public final Activity activity;
    public final String paramKey;

    public ViewRequestResultCallback(Activity activity, String paramKey) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(paramKey, "paramKey");
        this.activity = activity;
        this.paramKey = paramKey;
    }

    @Override
    public Intent createIntent(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the class of the given activity instance is used, so the launched screen is a fresh
        // instance of that class.
        Intent intent = new Intent(context, this.activity.getClass());
        intent.putExtra(this.paramKey, input);
        return intent;
    }

    @Override
    public String parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. A cancelled result or a missing intent gives null; for
        // example, a back press with no data returns null.
        if (resultCode == -1 && intent != null) {
            return intent.getStringExtra(this.paramKey);
        }
        return null;
    }
}

/*
 * Forwards preference change events to one PreferenceLiveData: when the changed key equals the
 * owner's key, it reloads the stored value and pushes it to that owner's observers.
 */
package app.main.core.auth.storage.prefs.live;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceLiveData owner;

    public PreferenceChangeListener(PreferenceLiveData owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        PreferenceLiveData preferenceLiveData = this.owner;
        Intrinsics.checkNotNullParameter(preferenceLiveData, "this$0");
        // Changes to any other key, and a null key, are ignored, so one listener reacts only to
        // its owner's entry.
        if (Intrinsics.areEqual(str, preferenceLiveData.key)) {
            preferenceLiveData.setValue(preferenceLiveData.loadValue());
        }
    }
}

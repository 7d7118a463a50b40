/*
 * Live data keyed by an integer code that drops its entry from the shared registry once its last
 * observer is removed. The next lookup of that code then creates a fresh instance.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class CodeLiveData extends MutableLiveData<Object> {

    public final int code;

    public CodeLiveData(int code) {
        this.code = code;
    }

    @Override
    public void removeObserver(Observer<? super Object> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        super.removeObserver(observer);

        // Checked after the removal, so the entry goes only when this was the last observer.
        boolean b = hasObservers();
        if (!b) {
            LiveDataRegistry.INSTANCE.unregister(code);
        }
    }
}

/*
 * Keeps one CodeLiveData per integer code in a shared SparseArray. post and observe fetch the
 * entry through getLiveData, which creates it on first use. unregister drops the entry, and
 * CodeLiveData calls it when its last observer leaves. A later post or observe for that code then
 * starts a new instance, so earlier values are not carried over.
 */
package app.livedata;

import android.util.Log;
import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class LiveDataRegistry {

    public static final LiveDataRegistry INSTANCE = new LiveDataRegistry();

    public static final SparseArray<CodeLiveData> liveDataMap = new SparseArray<>();

    public static final void post(int code, Object value) {
        CodeLiveData liveData = getLiveData(code);
        // postValue hands the value over to the main thread, so this can be called from background
        // work.
        liveData.postValue(value);
    }

    // Returns the live data for the code, creating and registering it on first use
    public static final CodeLiveData getLiveData(int code) {
        CodeLiveData liveData = liveDataMap.get(code);
        if (liveData == null) {
            liveData = new CodeLiveData(code);
            liveDataMap.put(code, liveData);
        }
        return liveData;
    }

    public static final void observe(int code, LifecycleOwner lifecycleOwner, Observer observer) {
        Intrinsics.checkNotNullParameter(observer, "action");
        CodeLiveData liveData = getLiveData(code);
        // A null owner makes checkNotNull throw before any observer is attached.
        Intrinsics.checkNotNull(lifecycleOwner);
        liveData.observe(lifecycleOwner, observer);
    }

    public static final void unregister(int code) {
        Log.d("checkConnection", Intrinsics.stringPlus("unregister: ", Integer.valueOf(code)));
        liveDataMap.remove(code);
    }
}

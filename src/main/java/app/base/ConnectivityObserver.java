/*
 * Observes a Boolean connectivity signal for a BaseNetworkFragment. It stores the latest value in
 * the fragment's connected field, then calls initData when the value is true and initViews when it
 * is false.
 */
package app.base;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityObserver implements Observer<Boolean> {
    public final BaseNetworkFragment owner;

    public ConnectivityObserver(BaseNetworkFragment baseNetworkFragment) {
        this.owner = baseNetworkFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        BaseNetworkFragment baseNetworkFragment = this.owner;
        String str = BaseNetworkFragment.screenName;
        Intrinsics.checkNotNullParameter(baseNetworkFragment, "this$0");
        // A null emission makes this check throw before the fragment is touched.
        Intrinsics.checkNotNullExpressionValue(bool, "isConncted");
        // The flag is written before either call, so it already holds the new value when initData
        // or initViews runs.
        baseNetworkFragment.connected = bool.booleanValue();
        if (bool.booleanValue()) {
            baseNetworkFragment.initData();
        } else {
            baseNetworkFragment.initViews();
        }
    }
}

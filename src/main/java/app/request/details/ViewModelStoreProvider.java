/*
 * Zero-argument function that yields a ViewModelStore by calling a wrapped producer and taking the
 * store of the owner it returns; RequestDetailsFragment wraps a FragmentProvider, so the store is
 * the fragment's own.
 */
package app.request.details;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda
implements kotlin.jvm.functions.Function0 {
    /**
     * Called on every invoke, so the owner is resolved only when a store is needed.
     */
    public final kotlin.jvm.functions.Function0 provider;

    public ViewModelStoreProvider(kotlin.jvm.functions.Function0 ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }

    @Override
    public Object invoke() {
        // The producer's result must be a ViewModelStoreOwner, or the cast throws. Its store is returned.
        ViewModelStore store = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}

package app.request.details;

import b.q.b.i_2;
import b.q.b.k_2;

import f.q.a0;
import f.q.b0;

public final class ViewModelStoreProvider extends k_2
implements b.q.a.a {
    public final b.q.a.a provider;

    public ViewModelStoreProvider(b.q.a.a ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }

    @Override
    public Object invoke() {
        // The producer's result must be a b0, or the cast throws. Its F() store is returned.
        a0 store = ((b0) this.provider.invoke()).F();
        i_2.d(store, "ownerProducer().viewModelStore");
        return store;
    }
}

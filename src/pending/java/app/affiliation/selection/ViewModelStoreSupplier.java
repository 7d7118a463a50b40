package app.affiliation.selection;

import f.q.a0;
import f.q.b0;

// Supplies the view model store of the owner returned by the given producer.
public final class ViewModelStoreSupplier
    extends b.q.b.k_2
    implements b.q.a.a {
  /**
   * The producer is invoked on every call, so the store is read at lookup time.
   */
  public final b.q.a.a supplier;

  @Override
  public Object invoke() {
      // The producer's result is cast, so it must implement b0, or a ClassCastException is thrown.
      a0 store = ((b0)this.supplier.invoke()).F();
      b.q.b.i_2.d(store, "ownerProducer().viewModelStore");
      return store;
  }

   public ViewModelStoreSupplier( b.q.a.a ownerProducer) {
      super(0);
      this.supplier = ownerProducer;
  }
}

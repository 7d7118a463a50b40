package app.affiliation.selection;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;

// Supplies the view model store of the owner returned by the given producer.
public final class ViewModelStoreSupplier
    extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function0 {
  /**
   * The producer is invoked on every call, so the store is read at lookup time.
   */
  public final kotlin.jvm.functions.Function0 supplier;

  @Override
  public Object invoke() {
      // The producer's result is cast, so it must implement ViewModelStoreOwner, or a ClassCastException is thrown.
      ViewModelStore store = ((ViewModelStoreOwner)this.supplier.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
  }

   public ViewModelStoreSupplier( kotlin.jvm.functions.Function0 ownerProducer) {
      super(0);
      this.supplier = ownerProducer;
  }
}

package app.affiliation.selection;

import androidx.fragment.app.Fragment;

// Supplies the fragment that owns the view model store.
public final class FragmentSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  /**
   * Always returns this same fragment, which acts as the view model store owner.
   */
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return fragment;
  }

   public FragmentSupplier( Fragment fragment) {
      super(0);
    this.fragment = fragment;
  }
}

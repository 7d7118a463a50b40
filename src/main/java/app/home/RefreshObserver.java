/*
 * Observer that calls the fragment's refreshLorvoTor on every emission and ignores the emitted
 * value.
 */
package app.home;

import androidx.lifecycle.Observer;

public final class RefreshObserver implements Observer {
   public final HomeFragment owner;

   @Override
   public final void onChanged(Object value) {
      HomeFragment fragment = this.owner;
      fragment.refreshLorvoTor();
   }

   public RefreshObserver(HomeFragment owner) {
      this.owner = owner;
   }
}

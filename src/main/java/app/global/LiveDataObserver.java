/*
 * Forwards a value to the wrapped observer, then detaches this wrapper from liveData.
 */
package app.global;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer {
   public final Observer observer;
   public final LiveData liveData;

   /**
    * liveData must be the one this wrapper is registered on, or removeObserver finds nothing to
    * remove.
    */
   public LiveDataObserver(Observer observer, LiveData liveData) {
      this.observer = observer;
      this.liveData = liveData;
   }

   @Override
   public void onChanged(Object value) {
      this.observer.onChanged(value);
      // Stops observing after the first delivered value
      this.liveData.removeObserver(this);
   }
}

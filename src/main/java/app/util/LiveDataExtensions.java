/*
 * Forwards a LiveData observation to Extensions.observeLiveData; the private constructor keeps the
 * class from being instantiated.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.extensions.Extensions;

/**
 * Extensions.observeLiveData under the name some callers use.
 */
public final class LiveDataExtensions {
   private LiveDataExtensions() {}

   /**
    * Passes all three arguments through unchanged, in the same order.
    */
   public static <T> void observe(LiveData<T> liveData, LifecycleOwner owner, Observer<? super T> observer) {
      Extensions.observeLiveData(liveData, owner, observer);
   }
}

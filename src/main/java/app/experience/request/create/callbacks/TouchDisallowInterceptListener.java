/*
 * Shared, stateless touch listener that stops the parent chain from intercepting the gesture, so a
 * scrolling parent cannot take it over. Returning false lets the view still handle the event
 * normally.
 */
package app.experience.request.create.callbacks;

import android.view.MotionEvent;
import android.view.View;

public final class TouchDisallowInterceptListener implements View.OnTouchListener {
   public static final TouchDisallowInterceptListener INSTANCE = new TouchDisallowInterceptListener();

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      view.getParent().requestDisallowInterceptTouchEvent(true);
      return false;
   }
}

/*
 * Touch listener that sends every touch event on its view to a gesture detector and reports
 * whether the detector consumed it.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public final class GestureTouchListener implements View.OnTouchListener {
	public final GestureDetectorCompat gestureDetector;

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		GestureDetectorCompat detector = this.gestureDetector;
		// When this returns false, the event goes on to the view's own touch handling.
		return detector.onTouchEvent(event);
	}

	public GestureTouchListener(GestureDetectorCompat gestureDetector) {
		this.gestureDetector = gestureDetector;
	}
}

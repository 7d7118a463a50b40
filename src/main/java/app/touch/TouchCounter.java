/*
 * Counts touch-down events and calls the listener when five arrive with no gap of a second or more
 * between them. Each down event restarts a timer that sets the count back to zero after one
 * second. onTouch and the timer task lock the same object. The task resets the count only if its
 * timer is still the current one, so a task left over from a replaced timer cannot wipe a newer
 * count.
 */
package app.touch;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.Timer;
import java.util.TimerTask;

public final class TouchCounter implements View.OnTouchListener {

    public interface ThresholdListener {
        void onThresholdReached();
    }

    public final long resetDelayMs = 1000;
    public final int threshold     = 5;

    public int   tapCount;
    public Timer resetTimer = new Timer();

    public ThresholdListener listener;

    public TouchCounter(ThresholdListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        Integer i = null;
        if (event != null) {
            i = event.getAction();
        }
        // Only ACTION_DOWN is counted; other actions and a null event fall through to return true.
        if (i != null && i == MotionEvent.ACTION_DOWN) {
            tapCount++;
            Log.d("MultiTouchListener", Intrinsics.stringPlus("Count: ", tapCount));
            if (tapCount >= threshold) {
                // Reset before notifying, so the next tap starts a new count from one.
                tapCount = 0;
                if (listener != null) {
                    listener.onThresholdReached();
                }
                // Returning false here, unlike true elsewhere, tells the view this down event was
                // not consumed.
                return false;
            }
            // Restart the delay after which the count goes back to zero
            resetTimer.cancel();
            // A cancelled Timer cannot take new tasks, so each counted tap makes a new one.
            resetTimer = new Timer();
            final Timer timer = resetTimer;
            try {
                resetTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (TouchCounter.this) {
                            if (resetTimer == timer) {
                                tapCount = 0;
                            }
                        }
                    }
                }, resetDelayMs);
                Log.d("MultiTouchListener", Intrinsics.stringPlus("Count reset to: ", tapCount));
            } catch (Exception e) {
                // Timer problem
            }
        }
        return true;
    }
}

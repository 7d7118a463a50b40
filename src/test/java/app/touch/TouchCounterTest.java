/*
 * Checks that TouchCounter runs its callback only after five ACTION_DOWN touches, each within a
 * second of the one before. A 1.3 second pause after four taps restarts the count, so the fifth
 * tap fires nothing, and the four taps after it complete a new run of five and fire once.
 */
package app.touch;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchCounterTest {

    @Test
    public void onlyFiveTapsWithinASecondOfEachOtherFire() throws Exception {
        int[] fired = {0};
        TouchCounter counter = new TouchCounter(() -> fired[0]++);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        for (int i = 0; i < 4; i++) counter.onTouch(null, down);
        Thread.sleep(1300);
        counter.onTouch(null, down);
        assertEquals(0, fired[0]);
        for (int i = 0; i < 4; i++) counter.onTouch(null, down);
        assertEquals(1, fired[0]);
    }
}

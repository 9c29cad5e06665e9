/*
 * Robolectric tests of SeekBarColor's touch mapping. showBar builds a 120 px bar with 20 px thumbs
 * and a 10 px margin, measures it with an unspecified height, and records the listener's last
 * report as colour position, alpha position and colour. The tests trace known touch points to
 * exact ARGB values.
 */
package welsanor.photobackground.cutout.custshape;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SeekBarColorTest {

    private SeekBarColor bar;
    private int[] reported;

    /** A bar 120 px wide with 20 px thumbs: its track runs from x 10 to 110, one px a position. */
    private void showBar(boolean alphaBar) {
        bar = new SeekBarColor(RuntimeEnvironment.getApplication(), null);
        bar.setMaxPosition(100);
        bar.setShowAlphaBar(alphaBar);
        bar.setThumbHeight(20f);
        bar.setBarMargin(10f);
        bar.setOnColorChangeListener(new SeekBarColor.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                reported = new int[]{colorBarPosition, alphaBarPosition, color};
            }
        });
        // An UNSPECIFIED height lets onMeasure's own height stand: 20 px alone, or 50 px with the
        // alpha bar.
        bar.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        bar.layout(0, 0, 120, bar.getMeasuredHeight());
    }

    private void touch(int action, float x, float y) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void colourIsTheGradientUnderTheThumbClampedToTheBar() {
        showBar(false);
        assertEquals(20, bar.getMeasuredHeight());
        // x 10 is the track's left end, position 0, which is the black stop.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(0xFF000000, reported[2]);
        // x 15 is position 5, stop 0.5, halfway from black to red: red 127.5 rounds to 0x80.
        touch(MotionEvent.ACTION_MOVE, 15, 10);
        assertEquals(0xFF800000, reported[2]);
        touch(MotionEvent.ACTION_MOVE, 60, 10);
        assertEquals(0xFF00FFFF, reported[2]);
        // A touch past the right end clamps to position 100, the white stop.
        touch(MotionEvent.ACTION_MOVE, 300, 10);
        assertEquals(100, reported[0]);
        assertEquals(0xFFFFFFFF, reported[2]);
    }

    @Test
    public void alphaBarSetsTheAlphaOfThePickedColour() {
        showBar(true);
        assertEquals(50, bar.getMeasuredHeight());
        touch(MotionEvent.ACTION_DOWN, 60, 10);
        assertEquals(0xFF00FFFF, reported[2]);
        // y 40 is below the split at 20 + 10 / 2 = 25, so this gesture moves the alpha bar, even
        // after it moves up to y 5.
        touch(MotionEvent.ACTION_DOWN, 60, 40);
        touch(MotionEvent.ACTION_MOVE, 60, 5);
        assertEquals(50, reported[0]);
        assertEquals(50, reported[1]);
        // Alpha 255 * 50 / 100 = 127.5 rounds to 0x80.
        assertEquals(0x8000FFFF, reported[2]);
    }
}

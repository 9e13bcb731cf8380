/*
 * Tests of Keyframe timing against a Composition that spans frames 10 to 110. Progress is the
 * frame's offset from the start divided by the span, so frame 35 gives (35 - 10) / 100 = 0.25 and
 * frame 60 gives 0.5. A keyframe with no interpolator holds its value, and the single-value
 * keyframe covers all progress from 0 to 1.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.animation.Interpolator;

import composition.Composition;

import org.junit.Test;

public class KeyframeTest {
    private static final Interpolator LINEAR = t -> t;
    private final Composition composition = new Composition(10, 110);

    @Test
    public void progressIsMeasuredOverTheCompositionsFrames() {
        Keyframe keyframe = new Keyframe(composition, 0f, 1f, LINEAR, 35, 60f);
        assertEquals(0.25f, keyframe.getStartProgress(), 1e-6f);
        assertEquals(0.5f, keyframe.getEndProgress(), 1e-6f);
        // no end frame: runs to the composition's end
        assertEquals(1f, new Keyframe(composition, 0f, 1f, LINEAR, LINEAR, 35).getEndProgress(), 0f);
    }

    @Test
    public void holdsWithoutAnyInterpolator() {
        // A null interpolator makes the keyframe a hold, so its value jumps rather than blends.
        assertTrue(new Keyframe(composition, "a", "b", null, 35, 60f).isHold());
        assertFalse(new Keyframe(composition, "a", "b", LINEAR, 35, 60f).isHold());
    }

    @Test
    public void staticKeyframeSpansEverything() {
        // One value serves as both start and end, so the same object is returned for each.
        Keyframe still = new Keyframe("v");
        assertSame(still.startValue, still.endValue);
        assertEquals(0f, still.getStartProgress(), 0f);
        assertEquals(1f, still.getEndProgress(), 0f);
        assertTrue(still.isHold());
    }
}

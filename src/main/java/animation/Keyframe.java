/*
 * Describes one animation keyframe: start and end values, their easing interpolators and the frame
 * range they cover within a Composition. getStartProgress and getEndProgress convert frames into a
 * fraction of the composition's frame span, and each is computed once and then cached. A keyframe
 * without a composition is a fixed value spanning progress 0 to 1, and one with no interpolator at
 * all is a hold.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;

public class Keyframe {
    public final Composition composition;
    public float startProgress = -3987645.8f;
    public float endProgress = -3987645.8f;
    public int startFrameIndex = 784923401;
    public int endFrameIndex = 784923401;
    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float startProgressCache = Float.MIN_VALUE;
    public float endProgressCache = Float.MIN_VALUE;
    public final Object startValue;
    public Object endValue;
    /**
     * The single-interpolator constructor sets only x; the point constructor sets x, y and z.
     */
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final Interpolator zInterpolator;
    public final float startFrame;
    public Float endFrame;

    public PointF cpStart = null;
    public PointF cpEnd = null;

    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.xInterpolator = interpolator;
        this.yInterpolator = null;
        this.zInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Used for point values eased separately along each axis.
     */
    public Keyframe(Composition composition, PointF startValue, PointF endValue, Interpolator xInterpolator, Interpolator yInterpolator, Interpolator zInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.zInterpolator = zInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * No end frame is stored, so getEndProgress yields 1 for this keyframe.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator yInterpolator, Interpolator zInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.xInterpolator = null;
        this.yInterpolator = yInterpolator;
        this.zInterpolator = zInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * A fixed value: start equals end, and without a composition the progress always spans 0 to 1.
     */
    public Keyframe(Object startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.zInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * True when no interpolator is set in any slot, including a single-interpolator keyframe built
     * with null.
     */
    public final boolean isHold() {
        return xInterpolator == null && yInterpolator == null && zInterpolator == null;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        } else if (endProgressCache == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgressCache = 1f;
            } else {
                float startProgress = getStartProgress();
                float frameRange = composition.endFrame - composition.startFrame;
                // With composition frames 0 to 60, startFrame 15 and endFrame 30: start progress
                // is 0.25, the range is 15 / 60 = 0.25, and end progress is 0.5.
                float progressRange = (endFrame.floatValue() - startFrame) / frameRange;
                endProgressCache = startProgress + progressRange;
            }
        }
        return endProgressCache;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        } else if (startProgressCache == Float.MIN_VALUE) {
            float startFrame = this.startFrame;
            float startFrameOriginal = composition.startFrame;
            float frameRange = composition.endFrame - startFrameOriginal;
            // Equal composition start and end frames give a zero span, so this float division
            // yields infinity or NaN rather than throwing.
            startProgressCache = (startFrame - startFrameOriginal) / frameRange;
        }
        return startProgressCache;

    }

    @Override
    public final String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + xInterpolator + '}';
    }
}

package composition;

/** An animation's frame range: keyframe progress is measured against it. */
public class Composition {
    /**
     * Frame numbers rather than times; floats keep fractional frames.
     */
    public float startFrame;
    public float endFrame;

    public Composition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}

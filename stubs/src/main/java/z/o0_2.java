/** Stand-in for Compose's TargetBasedAnimation (obfuscated as z.o0_2), from a spec, a converter, the start and end values and the start velocity: under the stand-in it is at its end value at once. */
package z;

public class o0_2 implements E_2.Animation {
    public final D spec;
    public final Object converter;
    public final Object initialValue;
    public final Object targetValue;
    public final Object initialVelocity;

    public o0_2(D spec, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.spec = spec;
        this.converter = converter;
        this.initialValue = initialValue;
        this.targetValue = targetValue;
        this.initialVelocity = initialVelocity;
    }

    @Override
    public Object f(long playTime) {
        return targetValue;
    }

    @Override
    public boolean e(long playTime) {
        // Always finished here, while Compose's TargetBasedAnimation finishes only after its
        // duration passes.
        return true;
    }

    @Override
    public Object getC() {
        return targetValue;
    }
}

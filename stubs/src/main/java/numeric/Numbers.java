/** Stand-in for Guava's Ints (invented name numeric.Numbers): saturatedCast, handed on to Guava. */
package numeric;

import com.google.common.primitives.Ints;

public final class Numbers {
    private Numbers() {}

    public static int saturatedCast(long value) {
        return Ints.saturatedCast(value);
    }
}

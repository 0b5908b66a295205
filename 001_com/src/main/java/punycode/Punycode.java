/*
 * Helpers for the Punycode encoding: the "xn--" prefix as bytes, bias adaptation between encoded
 * code points, and the mapping from digits to characters.
 */
package punycode;

import bytes.ByteSequence;
import encoding.TextEncoder;

public abstract
class Punycode
{
    public static final ByteSequence PREFIX = TextEncoder.encode("xn--");

    // Bias adaptation between encoded code points.
    public static
    int adaptBias(int delta, int numPoints, boolean firstTime)
    {
        // The first call divides by 700 and later calls by 2, so the first delta is damped much
        // harder.
        int base = delta / (firstTime ? 700 : 2);
        base = base + base / numPoints;

        int shift = 0;

        // Example: delta 1000, numPoints 1, firstTime true gives base 1, then 2. That is not above
        // 455, so the result is 36*2/40 = 1.
        while (base > 455)
        {
            base = base / 35;
            shift = shift + 36;
        }

        return shift + 36 * base / (base + 38);

    }

    // Maps a digit 0..35 to 'a'..'z' or '0'..'9'.
    public static int digitToChar(int digit)
    {
        if (digit < 26)
        {
            // 97 is 'a', so 0 gives 'a' and 25 gives 'z'.
            return digit + 97;
        }

        if (digit >= 36)
        {
            throw new IllegalStateException(("unexpected digit: " + digit).toString());
        }

        // Adding 22 maps 26 to 48, which is '0', and 35 to '9'.
        return digit + 22;
    }

}

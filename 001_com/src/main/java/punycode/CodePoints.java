package punycode;

import androidx.lifecycle.Z_2;

public abstract
class CodePoints
{
    public static final Z_2 pool = new Z_2(17);

    // Combines two characters into one value, the first shifted left by 7 bits.
    public static final int decodeChars(int index, String string)
    {
        int high = string.charAt(index);
        int low  = string.charAt(index + 1);

        // For example, characters 1 and 2 give 1*128+2 = 130.
        return (high << 7) + low;
    }
}

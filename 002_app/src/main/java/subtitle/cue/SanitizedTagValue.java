/*
 * Holds a text slice with a precomputed hash, storing its chars in the slot of one primary
 * encoding and deriving the other encodings' forms on demand. create checks the range and passes
 * it, with the DispatchAdapter or S9.b_2 helpers, to the shared pool. DispatchAdapter.f builds
 * instances under DATADOG. Equality and charAt read '~' in a nonzero slot as '=', so values stored
 * under different encodings can still compare equal.
 */
package subtitle.cue;

public final class SanitizedTagValue extends EncodableText {
    public static final G4.g_2 sharedPool = new G4.g_2(128, 4);
    /**
     * Holds one slot per TagEncoding; only variantIndex is filled at construction, and forEncoding
     * fills and caches the others.
     */
    public final CharSequence[] variants;
    public final int variantIndex;
    /**
     * Supplied by the caller and returned as is by hashCode; DispatchAdapter.a computes it over
     * sanitized chars.
     */
    public final int hash;

    static {
        TagEncoding defaultEncoding = TagEncoding.DATADOG;
    }

    public SanitizedTagValue(TagEncoding primaryVariant, int hash, CharSequence charSequence, int start, int end) {
        CharSequence subSequence;
        this.variants = new CharSequence[TagEncoding.COUNT];
        this.variantIndex = primaryVariant.ordinal();
        this.hash = hash;

        // A whole sequence is kept without copying, while a slice is copied into a new String.
        if (start != 0 || end != charSequence.length()) {
            subSequence = new StringBuilder(end - start).append(charSequence, start, end).toString();
        } else {
            subSequence = charSequence;
        }
        this.variants[this.variantIndex] = subSequence;
    }

    // ',', ';' and '~' become '_', and '=' becomes '~'.
    public static char sanitizeChar(char v) {

        if(v != ',' && v != ';' && v != '~') {
            if(v == '=') {
                return '~';
            }

            return v;
        }

        return '_';
    }

    public static char unsanitizeChar(char v) {
        if(v == '~') {
            return '=';
        }
        return v;
    }

    public static SanitizedTagValue create(TagEncoding primaryVariant, CharSequence charSequence, int start, int end) {
        // Returns null for null text, a negative start, a non-positive end, or an end past the
        // length. Empty text has end 0, so it also yields null.
        if (charSequence == null || start < 0 || end <= 0 || charSequence.length() < end) {
            return null;
        }
        // W3C uses S9.b_2 helpers with modes 27 to 29. Every other encoding uses DispatchAdapter
        // modes 0 to 2, whose a, c and f ignore the mode.
        if (primaryVariant == TagEncoding.W3C) {
            S9.b_2 first = new S9.b_2(27);
            S9.b_2 second = new S9.b_2(28);
            S9.b_2 third = new S9.b_2(29);
            return (SanitizedTagValue) sharedPool.c(charSequence, start, end, first, second, third);
        }
        DispatchAdapter first = new DispatchAdapter(0);
        DispatchAdapter second = new DispatchAdapter(1);
        DispatchAdapter third = new DispatchAdapter(2);
        return (SanitizedTagValue) sharedPool.c(charSequence, start, end, first, second, third);
    }

    /**
     * Covers the whole sequence under DATADOG. Null input passes -1 bounds, so create returns
     * null.
     */
    public static SanitizedTagValue createDefault(CharSequence charSequence) {
        return create(TagEncoding.DATADOG, charSequence, charSequence == null ? -1 : 0, charSequence == null ? -1 : charSequence.length());
    }

    @Override
    public final CharSequence forEncoding(TagEncoding primaryVariant) {
        int ordinal = primaryVariant.ordinal();
        if (this.variants[ordinal] == null) {
            int index = this.variantIndex;
            CharSequence charSequence = this.variants[index];
            int length = charSequence.length();
            StringBuilder sb = null;
            // The conversion depends only on the stored slot, not on the requested one. Slot 0 is
            // sanitized through the default branch of mode 5, and any other slot has '~' turned
            // back into '='. Example: "a=b" stored in slot 0 yields "a~b".
            DispatchAdapter adapter = index == 0 ? new DispatchAdapter(5) : new DispatchAdapter(4);

            for (int position = 0; position < length; position++) {
                char charAt = charSequence.charAt(position);
                char converted = adapter.e(charAt);
                // A builder is made only at the first changed char, and the unchanged prefix is
                // copied in. If no char changes, the stored sequence itself is cached and
                // returned.
                if (converted != charAt && sb == null) {
                    sb = new StringBuilder(length);
                    sb.append(charSequence, 0, position);
                }
                if (sb != null) {
                    sb.append(converted);
                }
            }
            if (sb != null) {
                charSequence = sb.toString();
            }
            this.variants[ordinal] = charSequence;
            return charSequence;
        }
        return this.variants[ordinal];
    }

    @Override
    public final char charAt(int i) {
        // Slot 0 is read as stored; other slots report '~' as '='.
        return this.variantIndex == 0 ? this.variants[this.variantIndex].charAt(i) : unsanitizeChar(this.variants[this.variantIndex].charAt(i));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj != null) {
            if (SanitizedTagValue.class == obj.getClass()) {
                SanitizedTagValue other = (SanitizedTagValue) obj;
                // Compares hashes first, then lengths. Values in the same slot compare raw chars.
                // Values in different slots compare after mode 3 leaves slot 0 unchanged and mode
                // 4 turns '~' into '=' for a nonzero slot.
                if (this.hash == other.hash) {
                    CharSequence charSequence = this.variants[this.variantIndex];
                    CharSequence charSequence2 = other.variants[other.variantIndex];
                    int length = charSequence.length();
                    if (length != charSequence2.length()) {
                        return false;
                    }
                    int index = this.variantIndex;
                    int otherIndex = other.variantIndex;
                    if (index == otherIndex) {
                        for (int position = 0; position < length; position++) {
                            if (charSequence.charAt(position) != charSequence2.charAt(position)) {
                                return false;
                            }
                        }
                        return true;
                    }
                    DispatchAdapter adapter = index == 0 ? new DispatchAdapter(3) : new DispatchAdapter(4);
                    DispatchAdapter otherAdapter = otherIndex == 0 ? new DispatchAdapter(3) : new DispatchAdapter(4);
                    for (int position = 0; position < length; position++) {
                        if (adapter.e(charSequence.charAt(position)) != otherAdapter.e(charSequence2.charAt(position))) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final int length() {
        return this.variants[this.variantIndex].length();
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return this.variants[this.variantIndex].subSequence(start, end);
    }

    /**
     * Like length and subSequence, returns the stored slot as is, without the '~' to '=' mapping
     * that charAt applies.
     */
    @Override
    public final String toString() {
        return this.variants[this.variantIndex].toString();
    }
}

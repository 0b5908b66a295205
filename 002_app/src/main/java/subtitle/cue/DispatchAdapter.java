/*
 * Acts as one class behind many unrelated callback interfaces, picking its behaviour from the mode
 * number given to the constructor. The methods a, c and f never read mode.
 * SanitizedTagValue.create hands instances to its shared pool, where they hash a slice of text,
 * match it against an existing SanitizedTagValue and build a new one. In apply, mode 19 rebuilds a
 * q2.b_2 from a Bundle and mode 20 writes one into a Bundle using the same keys and span codes, so
 * the two form a round trip. createExtractors, d, e and onResult also switch on mode. The final
 * mode is the only state an instance holds.
 */
package subtitle.cue;

import S2.q_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import com.valsafen.android.internal.util.Condition;
import com.valsafen.android.internal.util.ResultCallback;

import fd.n_2;
import fd.o_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import jd.m;

import m3.k_2;
import m3.s_2;

import p3.l_2;

public final class DispatchAdapter implements K8.b_2, K8.a_2, K8.c_2, Condition, ResultCallback, O2.h_2, n_2, G9.d_2, q_2, t0.i_2 {

    /**
     * Set once in the constructor; a, b, c, check and f never read it.
     */
    public final int mode;

    /**
     * Builds a polynomial hash with multiplier 31 over the sanitized form of each char in [start,
     * min(length, endExclusive)), so texts that differ only in chars sanitizeChar merges hash
     * alike, such as "a,b" and "a;b". A negative start or a non-positive end yields 0. Example:
     * "a=" hashes 'a' (97), then '=' read as '~' (126): 97*31+126 = 3133.
     */
    @Override
    public final int a(CharSequence s, int start, int endExclusive) {
        int hash = 0;
        int end = Integer.min(s.length(), endExclusive);
        if (start >= 0 && end > 0) {
            for (int i = start; i < end; i++) {
                hash = hash * 31 + SanitizedTagValue.sanitizeChar(s.charAt(i));
            }
        }
        return hash;
    }

    @Override
    public final Object apply(Object obj) {
        // Mode 19 builds a q2.b_2 from a Bundle and mode 20 writes one into a Bundle. Mode 21
        // reads a duration, mode 15 is a plain cast, and any other mode returns the object's r
        // field.
        switch (this.mode) {
            case 15:
                return (s_2) obj;
            case 19: {
                Bundle source = (Bundle) obj;
                CharSequence text = source.getCharSequence(q2.b_2.s);
                if (text != null) {
                    ArrayList<Bundle> spanBundles = source.getParcelableArrayList(q2.b_2.t);
                    if (spanBundles != null) {
                        SpannableString spannable = SpannableString.valueOf(text);
                        for (Bundle spanBundle : spanBundles) {
                            int spanStart = spanBundle.getInt(q2.d_2.a);
                            int spanEnd = spanBundle.getInt(q2.d_2.b);
                            int spanFlags = spanBundle.getInt(q2.d_2.c);
                            int spanType = spanBundle.getInt(q2.d_2.d, -1);
                            Bundle spanData = spanBundle.getBundle(q2.d_2.e);
                            // Span codes match the ones mode 20 writes: 1 for q2.f_2, 2 for
                            // q2.g_2, 3 for q2.e_2 and 4 for q2.h_2. Any other code, including the
                            // -1 default for a missing key, adds no span.
                            if (spanType != 1) {
                                if (spanType != 2) {
                                    if (spanType != 3) {
                                        if (spanType == 4) {
                                            // Types 1, 2 and 4 need their data bundle; getClass
                                            // throws NullPointerException when it is absent, as
                                            // requireNonNull does for a missing string.
                                            spanData.getClass();
                                            spannable.setSpan(new q2.h_2(Objects.requireNonNull(spanData.getString(q2.h_2.b))), spanStart, spanEnd, spanFlags);
                                        }
                                    } else {
                                        spannable.setSpan(new q2.e_2(), spanStart, spanEnd, spanFlags);
                                    }
                                } else {
                                    spanData.getClass();
                                    spannable.setSpan(new q2.g_2(spanData.getInt(q2.g_2.d), spanData.getInt(q2.g_2.e), spanData.getInt(q2.g_2.f)), spanStart, spanEnd, spanFlags);
                                }
                            } else {
                                spanData.getClass();
                                spannable.setSpan(new q2.f_2(Objects.requireNonNull(spanData.getString(q2.f_2.c)), spanData.getInt(q2.f_2.d)), spanStart, spanEnd, spanFlags);
                            }
                        }
                        text = spannable;
                    }
                } else {
                    text = null;
                }
                Layout.Alignment alignment = (Layout.Alignment) source.getSerializable(q2.b_2.u);
                if (alignment == null) {
                    alignment = null;
                }
                Layout.Alignment alignment2 = (Layout.Alignment) source.getSerializable(q2.b_2.v);
                if (alignment2 == null) {
                    alignment2 = null;
                }
                // A bitmap replaces the text. Text becomes null both when a Bitmap parcelable is
                // present and when one is decoded from the PNG bytes that mode 20 stores.
                Bitmap bitmap = (Bitmap) source.getParcelable(q2.b_2.w);
                if (bitmap == null) {
                    byte[] byteArray = source.getByteArray(q2.b_2.x);
                    if (byteArray == null) {
                        bitmap = null;
                    } else {
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        text = null;
                    }
                } else {
                    text = null;
                }
                // Line and line type are read only when both keys are present. Otherwise
                // -Float.MAX_VALUE and Integer.MIN_VALUE serve as unset markers, the same markers
                // the optional fields below use.
                float line = source.containsKey(q2.b_2.y) && source.containsKey(q2.b_2.z) ? source.getFloat(q2.b_2.y) : -3.4028235E38f;
                int lineType = source.containsKey(q2.b_2.y) && source.containsKey(q2.b_2.z) ? source.getInt(q2.b_2.z) : Integer.MIN_VALUE;
                int lineAnchor = source.containsKey(q2.b_2.A) ? source.getInt(q2.b_2.A) : Integer.MIN_VALUE;
                float position = source.containsKey(q2.b_2.B) ? source.getFloat(q2.b_2.B) : -3.4028235E38f;
                int positionAnchor = source.containsKey(q2.b_2.C) ? source.getInt(q2.b_2.C) : Integer.MIN_VALUE;
                float textSize;
                int textSizeType;
                // Text size and its type are likewise taken only as a pair.
                if (!source.containsKey(q2.b_2.E) || !source.containsKey(q2.b_2.D)) {
                    textSize = -3.4028235E38f;
                    textSizeType = Integer.MIN_VALUE;
                } else {
                    textSize = source.getFloat(q2.b_2.E);
                    textSizeType = source.getInt(q2.b_2.D);
                }
                float size = source.containsKey(q2.b_2.F) ? source.getFloat(q2.b_2.F) : -3.4028235E38f;
                float bitmapHeight = source.containsKey(q2.b_2.G) ? source.getFloat(q2.b_2.G) : -3.4028235E38f;
                boolean hasWindowColor = source.containsKey(q2.b_2.H);
                int windowColor = hasWindowColor ? source.getInt(q2.b_2.H) : -16777216;
                // The window colour counts as set only when the flag is true and a colour key
                // exists, so a flag without a colour stays false.
                boolean windowColorSet = source.getBoolean(q2.b_2.I, false) && hasWindowColor;
                int verticalType = source.containsKey(q2.b_2.J) ? source.getInt(q2.b_2.J) : Integer.MIN_VALUE;
                float shear = source.containsKey(q2.b_2.K) ? source.getFloat(q2.b_2.K) : 0.0f;
                int zIndex = source.containsKey(q2.b_2.L) ? source.getInt(q2.b_2.L) : 0;
                return new q2.b_2(text, alignment, alignment2, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shear, zIndex);
            }
            case 20: {
                q2.b_2 cueData = (q2.b_2) obj;
                cueData.getClass();
                // Every field is written without a check, so unset markers travel as ordinary
                // values and mode 19 later finds all of these keys present.
                Bundle target = new Bundle();
                CharSequence text = cueData.a;
                if (text != null) {
                    target.putCharSequence(q2.b_2.s, text);
                    // Spans are collected only from Spanned text, grouped by class in code order 1
                    // to 4. Each is wrapped by q2.d_2.a with its code and a data bundle, which is
                    // null for code 3 because that span carries no fields.
                    if (text instanceof Spanned) {
                        Spanned spanned = (Spanned) text;
                        String spanKey = q2.d_2.a;
                        int length = spanned.length();
                        ArrayList spanBundles = new ArrayList();
                        for (q2.f_2 span : spanned.getSpans(0, length, q2.f_2.class)) {
                            span.getClass();
                            Bundle data = new Bundle();
                            data.putString(q2.f_2.c, span.a);
                            data.putInt(q2.f_2.d, span.b);
                            spanBundles.add(q2.d_2.a(spanned, span, 1, data));
                        }
                        for (q2.g_2 span : spanned.getSpans(0, spanned.length(), q2.g_2.class)) {
                            span.getClass();
                            Bundle data = new Bundle();
                            data.putInt(q2.g_2.d, span.a);
                            data.putInt(q2.g_2.e, span.b);
                            data.putInt(q2.g_2.f, span.c);
                            spanBundles.add(q2.d_2.a(spanned, span, 2, data));
                        }
                        for (q2.e_2 span : spanned.getSpans(0, spanned.length(), q2.e_2.class)) {
                            spanBundles.add(q2.d_2.a(spanned, span, 3, null));
                        }
                        for (q2.h_2 span : spanned.getSpans(0, spanned.length(), q2.h_2.class)) {
                            span.getClass();
                            Bundle data = new Bundle();
                            data.putString(q2.h_2.b, span.a);
                            spanBundles.add(q2.d_2.a(spanned, span, 4, data));
                        }
                        // An empty list is left out, and mode 19 then keeps the text without
                        // spans.
                        if (!spanBundles.isEmpty()) {
                            target.putParcelableArrayList(q2.b_2.t, spanBundles);
                        }
                    }
                }
                target.putSerializable(q2.b_2.u, cueData.b);
                target.putSerializable(q2.b_2.v, cueData.c);
                target.putFloat(q2.b_2.y, cueData.e);
                target.putInt(q2.b_2.z, cueData.f);
                target.putInt(q2.b_2.A, cueData.g);
                target.putFloat(q2.b_2.B, cueData.h);
                target.putInt(q2.b_2.C, cueData.i);
                target.putInt(q2.b_2.D, cueData.n);
                target.putFloat(q2.b_2.E, cueData.o);
                target.putFloat(q2.b_2.F, cueData.j);
                target.putFloat(q2.b_2.G, cueData.k);
                target.putBoolean(q2.b_2.I, cueData.l);
                target.putInt(q2.b_2.H, cueData.m);
                target.putInt(q2.b_2.J, cueData.p);
                target.putFloat(q2.b_2.K, cueData.q);
                target.putInt(q2.b_2.L, cueData.r);
                // The bitmap is stored as PNG bytes under the key mode 19 decodes when no Bitmap
                // parcelable is found.
                Bitmap bitmap = cueData.d;
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    r2.d_2.g(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    target.putByteArray(q2.b_2.x, byteArrayOutputStream.toByteArray());
                }
                return target;
            }
            case 21:
                long duration = ((p3.b_2) obj).b;
                // This one value is reported as 0; every other duration is boxed unchanged.
                if (duration == -9223372036854775807L) {
                    return 0L;
                }
                return Long.valueOf(duration);
            default:
                // Returns the field that mode 19 fills from key L and mode 20 writes back under
                // it.
                return ((q2.b_2) obj).r;
        }
    }

    /**
     * Always returns o_2.a; the request is not read.
     */
    public final o_2 b(m request) {
        return o_2.a;
    }

    /**
     * True only when the clamped range has exactly the value's length and each char equals the
     * value's charAt, which reads '~' back as '=' when the value's stored variant index is not 0.
     * The loop stops at the first mismatch. A negative start or a length difference returns false
     * at once.
     */
    @Override
    public final boolean c(CharSequence charSequence, int start, int endExclusive, Object obj) {
        SanitizedTagValue sanitizedTagValue = (SanitizedTagValue) obj;
        int min = Integer.min(charSequence.length(), endExclusive);
        if (start >= 0 && min >= 0 && min - start == sanitizedTagValue.length()) {
            int valueIndex = 0;
            int index = start;
            boolean matches = true;
            while (matches && index < min) {
                if (charSequence.charAt(index) == sanitizedTagValue.charAt(valueIndex)) {
                    matches = true;
                } else {
                    matches = false;
                }
                index++;
                valueIndex++;
            }
            return matches;
        }
        return false;
    }

    @Override
    public final boolean check(Object obj) {
        return com.valsafen.android.internal.cache.model.collection.d_2.a((com.valsafen.android.internal.cache.model.b_2) obj);
    }

    /**
     * Each call returns a fresh one-element array: mode 16 gives a k_2 built with l_2.P and 16,
     * and any other mode gives an n3.d_2.
     */
    @Override
    public final S2.n_2[] createExtractors() {
        switch (this.mode) {
            case 16:
                return new S2.n_2[]{new k_2(l_2.P, 16)};
            default:
                return new S2.n_2[]{new n3.d_2()};
        }
    }

    /**
     * Modes 23 and 24 are piecewise curves, linear near zero and a power law above a threshold,
     * applied to |v| with the sign restored by copySign so negative inputs mirror positive ones;
     * each undoes the other. Example: mode 24 maps 0.02, below 0.04045, to 0.02*0.0773994 ≈
     * 0.001548, and mode 23 maps 0.001548, below 0.0031308, back to 0.001548/0.0773994 ≈ 0.02.
     * Modes 25 to 28 pass v to t0.d_2, and any other mode returns v unchanged.
     */
    @Override
    public final double d(double v) {
        double abs;
        switch (this.mode) {
            case 23:
                if (v < 0.0d) {
                    abs = -v;
                } else {
                    abs = v;
                }
                return Math.copySign(abs >= 0.0031308049535603718d
                        ? (Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d
                        : abs / 0.07739938080495357d, v);
            case 24:
                if (v < 0.0d) {
                    abs = -v;
                } else {
                    abs = v;
                }
                return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d)
                        : 0.07739938080495357d * abs, v);
            case 25: {
                float[] table = t0.d_2.a;
                return t0.d_2.b(t0.d_2.c, v);
            }
            case 26: {
                float[] table = t0.d_2.a;
                return t0.d_2.a(t0.d_2.c, v);
            }
            case 27: {
                float[] table = t0.d_2.a;
                return t0.d_2.d(t0.d_2.d, v);
            }
            case 28: {
                float[] table = t0.d_2.a;
                return t0.d_2.c(t0.d_2.d, v);
            }
            default:
                return v;
        }
    }

    // Mode 3 keeps the char, mode 4 reverses the '~' substitution, other modes sanitize it.
    public final char e(char ch) {
        switch (mode) {
            case 3:
                break;
            // Only '~' is mapped back, to '='. The '_' made from ',', ';' or '~' stays '_', so
            // sanitizing and then unsanitizing does not always restore the text.
            case 4:
                ch = SanitizedTagValue.unsanitizeChar(ch);
                break;
            default:
                return SanitizedTagValue.sanitizeChar(ch);
        }
        return ch;
    }

    /**
     * Builds a value stored under DATADOG with the hash the caller supplies; the constructor
     * copies the range unless it spans the whole sequence.
     */
    @Override
    public final Object f(int hash, int start, int end, CharSequence charSequence) {
        return new SanitizedTagValue(TagEncoding.DATADOG, hash, charSequence, start, end);
    }

    /**
     * Mode 9 passes the Void result to player.a_2.a, and any other mode passes it to media3.m.b.
     */
    @Override
    public final void onResult(Object obj) {
        Void result = (Void) obj;
        switch (this.mode) {
            case 9:
                com.valsafen.android.internal.player.a_2.a(result);
                return;
            default:
                com.valsafen.android.internal.player.media3.m.b(result);
                return;
        }
    }

    public DispatchAdapter(int i) {
        this.mode = i;
    }
}

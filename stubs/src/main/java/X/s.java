/** Stand-in for Compose's Composer (obfuscated as X.s): decompiled composables run on it; it remembers values in order and keeps the open group keys, and reports every input as changed, so each pass runs in full. */
package X;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Every changed check returns true here, unlike Compose's changed, which gives false when the
 * value equals the one stored in its slot.
 */
public class s {
    public final List<Object> remembered = new ArrayList<>();
    public final Deque<Integer> groups = new ArrayDeque<>();

    /** changed(Int) */
    public boolean e(int value) { return true; }

    /** changedInstance(Any?) */
    public boolean i(Object value) { return true; }

    /** changed(Any?) */
    public boolean g(Object value) { return true; }

    /** changed(Double) */
    public boolean c(double value) { return true; }

    /** shouldExecute: runs the body when its inputs changed. */
    public boolean T(int skipBit, boolean changed) { return changed; }

    /** skipToGroupEnd */
    public void W() {}

    /** rememberedValue: always the empty marker, as nothing is kept between passes. */
    public Object Q() { return m.a; }

    /** updateRememberedValue */
    public void m0(Object value) { remembered.add(value); }

    /** startReplaceGroup */
    public void b0(int key) { groups.push(key); }

    /** endReplaceGroup */
    public void q(boolean unused) { groups.pop(); }
}

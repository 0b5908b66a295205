/** Stand-in for an obfuscated Compose saveable-state registry (i0.f_2), restored from a map of saved values. */
package i0;

import java.util.Map;

public class f_2 {
    public final Map<?, ?> restored;

    public f_2(Map<?, ?> restored) {
        this.restored = restored;
    }
}

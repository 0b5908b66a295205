/** Stand-in for Compose's global snapshot state (obfuscated as j0.n): c is its lock, i its apply observers, a the default observer. */
package j0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class n {
    public static final Object c = new Object();
    public static final List<Object> i = new CopyOnWriteArrayList<>();
    public static final Object a = new Object();

    private n() {}
}

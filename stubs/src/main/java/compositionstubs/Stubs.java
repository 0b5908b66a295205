/** Stand-in for a Compose library's composition-local holder (invented name compositionstubs.Stubs): LOCAL, the composition local that SwitchSupplier reads. */
package compositionstubs;

import composition.ValueHolder;

public final class Stubs {
    public static final ValueHolder LOCAL = new ValueHolder();

    private Stubs() {
    }
}

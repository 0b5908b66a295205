/** Stand-in for a Compose library's default composition local (invented name holders.DefaultHolder): LOCAL, the composition local that SwitchSupplier reads. */
package holders;

import composition.Holder;

public final class DefaultHolder {
    public static final Holder LOCAL = new Holder();

    private DefaultHolder() {
    }
}

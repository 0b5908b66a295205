/** Stand-in for Compose's retain composition local (invented name retain.RetainLocal): LOCAL, the composition local that SwitchSupplier reads. */
package retain;

import composition.Holder;

public final class RetainLocal {
    public static final Holder LOCAL = new Holder();

    private RetainLocal() {
    }
}

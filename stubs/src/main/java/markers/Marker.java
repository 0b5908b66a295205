/** Stand-in for a Compose library's marker composition local (invented name markers.Marker): LOCAL, the composition local that SwitchSupplier reads. */
package markers;

import composition.Holder;

public final class Marker {
    public static final Holder LOCAL = new Holder();

    private Marker() {
    }
}

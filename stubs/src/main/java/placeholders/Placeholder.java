/** Stand-in for a Compose library's placeholder composition local (invented name placeholders.Placeholder): LOCAL, the composition local that SwitchSupplier reads. */
package placeholders;

import composition.ValueHolder;

public final class Placeholder {
    public static final ValueHolder LOCAL = new ValueHolder();

    private Placeholder() {
    }
}

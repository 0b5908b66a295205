/** Stand-in for Compose's CompositionLocal (invented name composition.Holder): a value a composition hands down; SwitchSupplier only reads such locals. */
package composition;

public class Holder {
}

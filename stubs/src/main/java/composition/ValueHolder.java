/** Stand-in for Compose's ProvidableCompositionLocal (invented name composition.ValueHolder): a composition local that a provider can set. */
package composition;

public class ValueHolder extends Holder {
}

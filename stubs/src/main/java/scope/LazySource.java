/** Stand-in for kotlin-reflect's StaticScopeForKotlinEnum (as scope.LazySource): the enum class, and whether its entries member may be used. */
package scope;

public final class LazySource {
    public final Object owner;
    public final boolean enabled;

    public LazySource(Object owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }
}

/*
 * Stateless singleton; ScopeMembers exposes its one instance as DEFAULT.
 */
package scope;

public final
class EmptyHolder
{
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}

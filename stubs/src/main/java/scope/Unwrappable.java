/** Stand-in for kotlin-reflect's AbstractScopeAdapter (as scope.Unwrappable): a scope that wraps another. */
package scope;

public interface Unwrappable {
    ScopeMembers unwrap();
}

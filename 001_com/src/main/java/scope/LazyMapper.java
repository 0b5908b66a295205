/*
 * Deferred transform over another NoArgAction, chosen by mode. Mode 0 expects a ScopeMembers
 * result and unwraps it when it is Unwrappable. Any other mode copies the source's Iterable result
 * into a list.
 */
package scope;

import collections.CollectionUtils;
import lambdas.NoArgAction;

public final
class LazyMapper implements NoArgAction
{
    public final int mode;

    public final NoArgAction source;

    public
    LazyMapper(NoArgAction source, int mode)
    {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final
    Object invoke()
    {

        switch (this.mode)
        {
            case 0:
            {
                // Unwraps the scope when it is a wrapper around another one.
                ScopeMembers members = (ScopeMembers)this.source.invoke();

                // Unwraps only one level, so a wrapper around a wrapper comes back still wrapped
                // once.
                return (members instanceof Unwrappable ? ((Unwrappable)members).unwrap() : members);
            }
            default:
                // The cast fails with ClassCastException if the source result is not Iterable.
                return CollectionUtils.toList((Iterable)this.source.invoke());
        }
    }
}

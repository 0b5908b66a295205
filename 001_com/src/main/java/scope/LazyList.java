/*
 * Deferred list builder chosen by mode. Mode 0 builds the owner's primary and secondary functions
 * as a two-element list. Any other mode gives a one-element list with an extra member when the
 * source is enabled, and the shared empty list otherwise.
 */
package scope;

import kotlin.collections.EmptyList;
import factories.MemberFactory;
import lambdas.NoArgAction;
import lists.Lists;
import members.FunctionMember;

public final
class LazyList implements NoArgAction
{
    public final int mode;

    public final LazySource source;

    public
    LazyList(LazySource source, int mode)
    {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final
    Object invoke()
    {
        // Every invoke builds new members; nothing is cached between calls.
        switch (this.mode)
        {
            case 0:
                return Lists.of(new FunctionMember[]{MemberFactory.createPrimaryFunction(this.source.owner), MemberFactory.createSecondaryFunction(this.source.owner)});

            default:
                return (this.source.enabled ? Lists.ofSingle(MemberFactory.createExtraMember(this.source.owner)) : EmptyList.INSTANCE);
        }
    }
}

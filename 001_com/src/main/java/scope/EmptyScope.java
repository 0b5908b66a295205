package scope;

import collections.EmptyList2;

import java.util.Set;

public final
class EmptyScope extends ScopeBase
{
    public static final EmptyScope INSTANCE = new EmptyScope();

    /**
     * Always an empty name set, however it is queried.
     */
    @Override public final Set getVariableNames2() { return EmptyList2.INSTANCE; }

    @Override public final Set getFunctionNames2() { return EmptyList2.INSTANCE; }

    @Override public final Set getClassifierNames2() { return EmptyList2.INSTANCE; }
}

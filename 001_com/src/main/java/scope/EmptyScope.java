/*
 * Scope singleton whose variable, function and classifier name sets are each the shared empty set
 * from the Kotlin standard library.
 */
package scope;

import kotlin.collections.EmptySet;

import java.util.Set;

public final
class EmptyScope extends ScopeBase
{
    public static final EmptyScope INSTANCE = new EmptyScope();

    @Override public final Set getVariableNames2() { return EmptySet.INSTANCE; }

    @Override public final Set getFunctionNames2() { return EmptySet.INSTANCE; }

    @Override public final Set getClassifierNames2() { return EmptySet.INSTANCE; }
}

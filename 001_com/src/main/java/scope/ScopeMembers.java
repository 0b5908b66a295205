/*
 * Adds to scope lookup the name sets for variables, functions and classifiers, plus per-name
 * lookups of contributed variables and functions at a location.
 */
package scope;

import lookup.Location;
import names.Identifier;

import java.util.Collection;
import java.util.Set;

public
interface ScopeMembers extends ScopeContributor
{
    EmptyHolder DEFAULT = EmptyHolder.INSTANCE;

    Set getVariableNames2();

    Collection getContributedVariables(Identifier name, Location location);

    Collection getContributedFunctions(Identifier name, Location location);

    Set getFunctionNames2();

    Set getClassifierNames2();
}

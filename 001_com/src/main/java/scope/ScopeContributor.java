/*
 * Lookup contract for a scope: finds a classifier by name at a location, and lists non-declared
 * functions that match a kind filter and a name filter.
 */
package scope;

import classifiers.Classifier;
import lambdas.OneArgAction;
import lookup.Location;
import names.Identifier;

import java.util.Collection;

public
interface ScopeContributor
{
    Classifier getContributedClassifier(Identifier name, Location location);

    Collection getNonDeclaredFunctions(KindFilter filter, OneArgAction nameFilter);
}

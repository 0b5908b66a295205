/** Stand-in for kotlin-reflect's MemberScopeImpl (as scope.ScopeBase): a scope that contributes nothing unless a subclass does. */
package scope;

import java.util.Collection;
import java.util.Collections;

import classifiers.Classifier;
import lambdas.OneArgAction;
import lookup.Location;
import names.Identifier;

public abstract class ScopeBase implements ScopeMembers {
    @Override
    public Classifier getContributedClassifier(Identifier name, Location location) {
        return null;
    }

    @Override
    public Collection getNonDeclaredFunctions(KindFilter filter, OneArgAction nameFilter) {
        return Collections.emptyList();
    }

    @Override
    public Collection getContributedVariables(Identifier name, Location location) {
        return Collections.emptyList();
    }

    @Override
    public Collection getContributedFunctions(Identifier name, Location location) {
        return Collections.emptyList();
    }
}

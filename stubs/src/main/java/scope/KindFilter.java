/** Stand-in for kotlin-reflect's DescriptorKindFilter masks (as scope.KindFilter): classifiers, packages, functions and variables as bits. */
package scope;

public final class KindFilter {
    public static final int CLASSIFIERS_MASK = 1 | 2 | 4;
    public static final int PACKAGES_MASK = 8;
    /** Functions. */
    public static final int FIRST_EXCLUDED_MASK = 16;
    /** Variables. */
    public static final int SECOND_EXCLUDED_MASK = 32;
    public static final int ALL_MASK = CLASSIFIERS_MASK | PACKAGES_MASK | FIRST_EXCLUDED_MASK | SECOND_EXCLUDED_MASK;
}

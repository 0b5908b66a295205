package scope;

/**
 * A {@linkplain Descriptor descriptor} whose flags are the full mask without the two excluded masks.
 *
 * <p>Implemented as a singleton object.
 */
public final
class FlagsSingleton extends Descriptor
{
    public static final FlagsSingleton INSTANCE = new FlagsSingleton();

    public static final int FLAGS;

    static
    {
        int allMask = KindFilter.ALL_MASK;
        int firstExcluded = KindFilter.FIRST_EXCLUDED_MASK;
        // Keeps the bits of ALL_MASK that are in neither excluded mask.
        FLAGS = ~(KindFilter.SECOND_EXCLUDED_MASK | firstExcluded) & allMask;
    }

    @Override
    public final
    int getFlags()
    {
        return FLAGS;
    }
}

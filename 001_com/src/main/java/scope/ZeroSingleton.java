package scope;

/**
 * A {@linkplain Descriptor descriptor} for the "empty" value.
 *
 * <p>Implemented as a singleton object.
 */
public final
class ZeroSingleton extends Descriptor
{
    public static final ZeroSingleton INSTANCE = new ZeroSingleton();

    @Override
    public final
    int getFlags()
    {
        // No flag bits are set.
        return 0;
    }
}

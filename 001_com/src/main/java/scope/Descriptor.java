package scope;

/**
 * Base for objects that expose a set of flag bits; printed as the simple class name.
 */
public abstract
class Descriptor
{
    /**
     * Subclasses cannot override this, so every descriptor prints as its simple class name.
     */
    @Override
    public final
    String toString()
    {
        return this.getClass().getSimpleName();
    }

    /**
     * An integer value encoding properties of this {@linkplain Descriptor descriptor} as bits
     * combined using logical OR.
     */
    public abstract
    int getFlags();
}

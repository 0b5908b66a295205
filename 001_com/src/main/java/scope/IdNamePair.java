package scope;

/**
 * A pair comprising a "code" {@link Integer} and its "name" {@link String}.
 */
public final
class IdNamePair
{
    /**
     * An immutable pairing of a code with its name.
     */
    public final int code;

    public final String name;

    public
    IdNamePair(int code, String name)
    {
        super();

        this.code = code;
        this.name = name;
    }
}

/*
 * Extends java.lang.Error, so a catch of Exception does not catch it; carries a string code next
 * to its message.
 */
package command;

public final
class CommandError extends Error
{
    public final String code;

    public
    CommandError(String code, String message)
    {
        super(message);
        this.code = code;
    }
}

/*
 * Shares one log tag, taken from the simple name of NetworkUtils.
 */
package command;

public abstract
class LogTags
{
    public static final String tag = NetworkUtils.class.getSimpleName();
}

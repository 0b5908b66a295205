package command;

/**
 * Decides whether a command error matches a condition.
 */
public
interface ErrorPredicate {
    /**
     * Tests a command error.
     *
     * @param error
     *         the error to evaluate
     *
     * @return {@code true} if the error matches, {@code false} otherwise
     */
    boolean test(CommandError error);
}

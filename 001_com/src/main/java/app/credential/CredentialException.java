/*
 * Checked exception carrying an underlying cause, optionally with its own message.
 */
package app.credential;

public final class CredentialException extends Exception {
    public CredentialException(String s, Throwable t) {
        super(s, t);
    }

    public CredentialException(Throwable t) {
        super(t);
    }
}

/*
 * Serializable holder for three channel key strings (a pub key, a sub key and an encryption key)
 * whose toString prints all three in quotes.
 */
package app.config;

import java.io.Serializable;

/**
 * Holds the keys of a channel.
 */
public final class ChannelConfig implements Serializable {

    public String mPubKey;

    public String mSubKey;

    public String mEncryptionKey;
    
    @Override
    public String toString() {
        // A key that is null prints as the text null between its quotes.
        return "ChannelConfig{"
                + "mPubKey='"
                + mPubKey
                + '\''
                + ", mSubKey='"
                + mSubKey
                + '\''
                + ", mEncryptionKey='"
                + mEncryptionKey
                + '\''
                + "}";
    }

}

/*
 * Hands itself to its PropertyHolder in the constructor, while status and updatedAt are still
 * zero.
 */
package cast.extensions;

import holder.PropertyHolder;

/**
 * The receiver's shared state: the app state code and when it was last set, kept in stateHolder.
 */
public final class SdkState {
    public final PropertyHolder stateHolder;
    public int status;
    public long updatedAt;

    public SdkState() {
        this.stateHolder = new PropertyHolder(this);
    }
}

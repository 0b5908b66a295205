/*
 * Not-found content state: every instance compares equal, all share one constant hash code, and
 * each prints a fixed message asking to open the player from a list.
 */
package app.player2;

public final class ContentNotFoundError extends ContentItemState.NotFound {

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            return object instanceof ContentNotFoundError;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 22435175;
    }

    @Override
    public final String toString() {
        return "Error(message=ContentItem not found. Open Player from a list first.)";
    }
}

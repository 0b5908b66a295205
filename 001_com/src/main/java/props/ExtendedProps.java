/*
 * Its meaning depends on kind; value is untyped, so readers cast it according to kind.
 */
package props;

/**
 * Extra properties of a status message; kind 21 holds the video's track list (TrackInfo) in value.
 */
public final class ExtendedProps {
    public final int kind;
    public Object value;

    public ExtendedProps(int kind) {
        this.kind = kind;
    }
}

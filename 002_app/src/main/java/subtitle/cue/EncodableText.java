/*
 * Text that returns a CharSequence view of itself for a given TagEncoding.
 */
package subtitle.cue;

/** Text that can be read in each {@link TagEncoding}. */
public abstract class EncodableText implements CharSequence {
    public abstract CharSequence forEncoding(TagEncoding encoding);
}

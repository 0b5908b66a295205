/*
 * Bundles a tag's pool, item list, index and three SanitizedTagValue fields, all fixed at
 * construction, with a mutable label and position. Until they are set, the label is null and the
 * position is 0.
 */
package subtitle.cue;

import java.util.ArrayList;

/** A tag with its shared value pool, its items, its three identifying values, an index, a label and a position. */
public class BaseTag {
    public final G4.g_2 pool;
    public final ArrayList items;
    public final SanitizedTagValue span;
    public final SanitizedTagValue service;
    public final int index;
    public final SanitizedTagValue remoteService;
    public String label;
    public long position;

    public BaseTag(G4.g_2 pool, ArrayList items, SanitizedTagValue span, SanitizedTagValue service, int index, SanitizedTagValue remoteService) {
        this.pool = pool;
        // The list is stored as given, so later changes to it show through the tag.
        this.items = items;
        this.span = span;
        this.service = service;
        this.index = index;
        this.remoteService = remoteService;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}

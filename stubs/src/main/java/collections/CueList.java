/** Stand-in for the List of Media3 Cues that an analytics listener's onCues receives (invented name collections.CueList). */
package collections;

import androidx.media3.common.text.Cue;

import java.util.List;

public interface CueList extends List<Cue> {
}

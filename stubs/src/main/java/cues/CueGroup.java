/** Stand-in for Media3's CueGroup (invented name cues.CueGroup): the cues shown together, with their presentation time. */
package cues;

import androidx.media3.common.text.Cue;

import java.util.List;

public final class CueGroup {
    public final List<Cue> cues;
    public final long presentationTimeUs;

    public CueGroup(List<Cue> cues, long presentationTimeUs) {
        // Stored as passed, whereas Media3 copies it into an ImmutableList.
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}

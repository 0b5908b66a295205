/*
 * Extends TrackListEvent as a marker and declares no members.
 */
package trackevent;

import com.valsafen.android.api.event.track.tracklist.TrackListEvent;

public
interface TrackRemovedEvent extends TrackListEvent
{

}

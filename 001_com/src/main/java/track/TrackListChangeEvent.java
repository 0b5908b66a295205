/*
 * Marker that extends TrackListEvent and adds no members.
 */
package track;

import com.valsafen.android.api.event.track.tracklist.TrackListEvent;

public
interface TrackListChangeEvent extends TrackListEvent
{

}

/** Stand-in for Media3's AnalyticsListener (invented name analytics.PlaybackAnalyticsListener): the playback events an analytics listener is told. */
package analytics;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.I_2;

import collections.CueList;
import com.valsafen.android.internal.trackselection.c.b_2;
import cues.CueGroup;

/**
 * Every method here is abstract; Media3's AnalyticsListener gives each an empty default body, so
 * implementers there override only what they need.
 */
public interface PlaybackAnalyticsListener {
    void onEvents(app.player.events.Player player, AnalyticsEvents events);

    void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters);

    void onAvailableCommandsChanged(EventTime eventTime, Player.Commands availableCommands);

    void onMetadata(EventTime eventTime, I_2 metadata);

    void onTracksChanged(EventTime eventTime, Tracks tracks);

    void onCues(EventTime eventTime, CueList cues);

    void onCues(EventTime eventTime, CueGroup cueGroup);

    void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize);

    void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onMediaMetadataChanged(EventTime eventTime, MediaMetadata mediaMetadata);

    void onTrackSelectionParametersChanged(EventTime eventTime, b_2 trackSelectionParameters);
}

/*
 * Declares the player that apps drive. Because it extends EventDispatcher of PlayerEvent,
 * listeners attach to the player itself. Get and set pairs cover the source, time, rate, volume,
 * mute, autoplay, preload and poster. Other getters hand out the parts for tracks, ABR, ads,
 * metrics, network, latency and live playback. State such as the ready state, the time ranges and
 * the video size has getters only.
 */
package com.valsafen.android.api.player;

import android.view.Surface;

import com.valsafen.android.api.Integration;
import com.valsafen.android.api.abr.Abr;
import com.valsafen.android.api.ads.Ads;
import com.valsafen.android.api.event.EventDispatcher;
import com.valsafen.android.api.event.player.PlayerEvent;
import com.valsafen.android.api.hesp.HespApi;
import com.valsafen.android.api.latency.LatencyManager;
import com.valsafen.android.api.metrics.Metrics;
import com.valsafen.android.api.network.Network;
import com.valsafen.android.api.player.theolive.TheoLive;
import com.valsafen.android.api.player.track.mediatrack.MediaTrackList;
import com.valsafen.android.api.player.track.texttrack.TextTrackList;
import com.valsafen.android.api.player.track.texttrack.TextTrackStyle;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.timerange.TimeRanges;

import java.util.Date;

/**
 * The video player: its source, playback controls and state, tracks, and its parts (ads,
 * integrations, live channels). Times are in seconds. Events: {@code PlayerEventTypes}.
 */
public interface Player extends EventDispatcher<PlayerEvent> {

    /**
     * Pass the same Integration object to removeIntegration to undo an addIntegration.
     */
    void addIntegration(Integration integration);

    void removeIntegration(Integration integration);

    SourceDescription getSource();

    /**
     * Takes a full SourceDescription; setSrc below takes a bare URL string instead.
     */
    void setSource(SourceDescription source);

    String getSrc();

    void setSrc(String src);

    void play();

    void pause();

    void stop();

    boolean isAutoplay();

    void setAutoplay(boolean autoplay);

    boolean isPaused();

    boolean isEnded();

    boolean isSeeking();

    /**
     * Position in media seconds, whereas the program date-time pair below uses a Date.
     */
    double getCurrentTime();

    void setCurrentTime(double currentTime);

    Date getCurrentProgramDateTime();

    void setCurrentProgramDateTime(Date date);

    double getDuration();

    double getPlaybackRate();

    void setPlaybackRate(double playbackRate);

    double getVolume();

    void setVolume(double volume);

    boolean isMuted();

    void setMuted(boolean muted);

    PreloadType getPreload();

    void setPreload(PreloadType preload);

    /**
     * ReadyState runs from HAVE_NOTHING to HAVE_ENOUGH_DATA as more media is held.
     */
    ReadyState getReadyState();

    /**
     * The buffered, played and seekable times each come as a TimeRanges of ranges in seconds.
     */
    TimeRanges getBuffered();

    TimeRanges getPlayed();

    TimeRanges getSeekable();

    /**
     * The error comes as a String here, not as an exception object.
     */
    String getError();

    String getPoster();

    void setPoster(String poster);

    int getVideoWidth();

    int getVideoHeight();

    void setAspectRatio(AspectRatio aspectRatio);

    void setRenderingTarget(RenderingTarget renderingTarget);

    /**
     * Takes the app's Surface with its pixel width and height, the case that
     * RenderingTarget.CUSTOM names.
     */
    void setCustomSurface(Surface surface, int width, int height);

    MediaTrackList getAudioTracks();

    MediaTrackList getVideoTracks();

    TextTrackList getTextTracks();

    TextTrackStyle getTextTrackStyle();

    Abr getAbr();

    Ads getAds();

    Metrics getMetrics();

    Network getNetwork();

    LatencyManager getLatencyManager();

    HespApi getHespApi();

    TheoLive getTheoLive();
}

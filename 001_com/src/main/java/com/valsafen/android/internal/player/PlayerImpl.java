/*
 * Player facade. Its constructor builds the network, ads, cast, rendering and content-player
 * objects, and most later calls are forwarded to an IntegrationPlayer that wraps a BasePlayer.
 * Every event from that inner player is re-dispatched to listeners on this object. setSource gives
 * the inner player a callback. Until that callback runs onSourceSet, getSource returns null, and
 * play, pause and seeks wait in pendingActions, which onSourceSet replays in order. The poster,
 * autoplay and text-track style are kept here.
 */
package com.valsafen.android.internal.player;

import android.content.Context;
import android.view.Surface;
import android.widget.FrameLayout;

import com.valsafen.android.api.Integration;
import com.valsafen.android.api.IntegrationType;
import com.valsafen.android.api.ValsaFenConfig;
import com.valsafen.android.api.abr.Abr;
import com.valsafen.android.api.ads.Ads;
import com.valsafen.android.api.cast.Cast;
import com.valsafen.android.api.error.ValsaFenException;
import com.valsafen.android.api.event.player.PlayerEventTypes;
import com.valsafen.android.api.hesp.HespApi;
import com.valsafen.android.api.latency.LatencyManager;
import com.valsafen.android.api.metrics.Metrics;
import com.valsafen.android.api.network.Network;
import com.valsafen.android.api.player.AspectRatio;
import com.valsafen.android.api.player.Player;
import com.valsafen.android.api.player.PreloadType;
import com.valsafen.android.api.player.ReadyState;
import com.valsafen.android.api.player.RenderingTarget;
import com.valsafen.android.api.player.theolive.TheoLive;
import com.valsafen.android.api.player.track.texttrack.TextTrackStyle;
import com.valsafen.android.api.source.SourceDescription;
import com.valsafen.android.api.source.TypedSource;
import com.valsafen.android.api.timerange.TimeRanges;
import com.valsafen.android.internal.ads.AdsController;
import com.valsafen.android.internal.cast.CastManager;
import com.valsafen.android.internal.cast.chromecast.CastController;
import com.valsafen.android.internal.event.EventDispatcher;
import com.valsafen.android.internal.event.player.DestroyEventImpl;
import com.valsafen.android.internal.integration.IntegrationPlayer;
import com.valsafen.android.internal.license.LicenseHandler;
import com.valsafen.android.internal.network.AndroidNetworkInfo;
import com.valsafen.android.internal.network.NetworkClient;
import com.valsafen.android.internal.player.media3.Media3Player;
import com.valsafen.android.internal.theolive.player.TheoLivePlayer;
import com.valsafen.android.internal.util.SourceTypeUtils;
import com.valsafen.android.internal.util.lifecycle.LifeCycleManager;
import com.valsafen.android.internal.view.RenderingSurfaceController;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.R;
import com.valsafen.android.api.event.player.DestroyEvent;
import com.valsafen.android.api.event.player.PlayerEvent;
import com.valsafen.android.api.player.track.mediatrack.MediaTrackList;
import com.valsafen.android.api.player.track.texttrack.TextTrackList;

public class PlayerImpl extends EventDispatcher<PlayerEvent> implements Player {

	private final LifeCycleManager lifecycleManager;
	private final RenderingSurfaceController viewsHolder;
	private final ContentPlayerRegistry contentPlayerRegistry;
	private final BasePlayer basePlayer;
	/**
	 * The IntegrationPlayer built in the constructor; most getters and setters delegate to it.
	 */
	private final ContentPlayer player;
	private final NetworkClient network;
	private final LicenseHandler licenseHandler;
	private final AdsController ads;
	private final CastManager cast;
	private final ValsaFenConfig config;
	private final TheoLivePlayer theoLive;

	/**
	 * Calls made while a source is still loading. The list is emptied by each accepted setSource,
	 * after onSourceSet replays it, and by destroy.
	 */
	private final List<Runnable> pendingActions = new ArrayList<>();

	private TextTrackStyle textTrackStyle;

	private boolean autoPlay = false;

	/**
	 * Set to false by setSource and to true by its callback. While it is false, getSource is null,
	 * so getSrc returns "" and getPoster falls back to posterUrl.
	 */
	private boolean sourceSetCompleted = false;

	/**
	 * Shared instances, so that play and pause can find and remove each other's queued entry.
	 */
	private final Runnable playAction = new PlayerActionRunnable(this, 0);

	private final Runnable pauseAction = new PlayerActionRunnable(this, 1);

	/**
	 * Poster set through setPoster. It is used only when the current source has no poster of its
	 * own.
	 */
	private String posterUrl = null;

	public PlayerImpl(final Context context,
			  final FrameLayout parent,
					  ValsaFenConfig playerConfig,
			  final LifeCycleManager lifeCycleManager,
			  final FrameLayout overlayContainer) {
		this.config = playerConfig;
		this.lifecycleManager = lifeCycleManager;
		this.network = new NetworkClient(playerConfig.getNetwork(), new AndroidNetworkInfo(context));
		this.ads = new AdsController();

		CastController endPointController = new CastController();
		this.cast = new CastManager(endPointController);

		contentPlayerRegistry = new ContentPlayerRegistry();
		// The Media3 provider is registered before BasePlayer, IntegrationPlayer and
		// HespIntegration receive this registry.
		contentPlayerRegistry.register(Media3Player.Provider.INSTANCE);

		viewsHolder = new RenderingSurfaceController(context,
				network,
				parent,
				Integer.valueOf(R.id.theo_content_player_view)
		);

		basePlayer = new BasePlayer(context, viewsHolder, playerConfig, lifeCycleManager, network, contentPlayerRegistry);

		player = new IntegrationPlayer(basePlayer,
				lifeCycleManager,
				ads,
				endPointController,
				contentPlayerRegistry);

		// Kind 0 forwards every event from the inner player to this object's own listeners.
		player.addAllEventListener(new PlayerEventListener(this, 0));

		// viewsHolder is built before the content player exists, so the player is attached to it
		// afterwards.
		this.viewsHolder.setContentPlayer(player);

		licenseHandler = new LicenseHandler(this, playerConfig);
		// The license is selected once, from the config. setSource later refuses sources unless
		// isLicensed() is true.
		licenseHandler.selectLicense();

		TheoLiveIntegration theoLiveIntegration = new TheoLiveIntegration(
				this,
				network,
				lifeCycleManager,
				context);

		// The same TheoLiveIntegration instance is wrapped by the TheoLive API object and is also
		// added as an integration.
		theoLive = new TheoLivePlayer(theoLiveIntegration);
		addIntegration(theoLiveIntegration);
		addIntegration(new HespIntegration(this.viewsHolder, this.network, lifeCycleManager, context, contentPlayerRegistry));
	}

	/**
	 * sourceSetCompleted is set first, so replayed calls go straight to the inner player instead
	 * of being queued again into the list being iterated. Autoplay is tried before the queue runs,
	 * so a queued pause still ends playback paused.
	 */
	public final void onSourceSet(Void v) {
		this.sourceSetCompleted = true;
		if (this.getSource() != null && this.isPaused() && this.autoPlay) {
			this.play();
		}
		for (Runnable runnable : pendingActions) {
			runnable.run();
		}
		pendingActions.clear();
	}

	@Override
	public void addIntegration(Integration integration) {
		// A null integration is ignored rather than passed on.
		if (integration == null) {
			return;
		}
		player.addIntegration(integration);
	}

	public void destroy() {
		// The kind-1 listener is registered just before dispatch, so this DestroyEvent reaches the
		// listeners and then clears them. The views, the queue, the lifecycle listeners and the
		// inner player are torn down after that.
		addEventListener(PlayerEventTypes.DESTROY, new PlayerEventListener(this, 1));
		dispatchEvent(new DestroyEventImpl(PlayerEventTypes.DESTROY, new Date()));
		viewsHolder.destroy();
		pendingActions.clear();
		lifecycleManager.removeAllListeners();
		player.destroy(null);
	}

	@Override
	public Abr getAbr() { return player.getAbr(); }

	/**
	 * The same AdsController was passed to IntegrationPlayer, so callers and the inner player work
	 * on one instance.
	 */
	@Override
	public Ads getAds() {
		return this.ads;
	}

	@Override
	public MediaTrackList getAudioTracks() { return player.getAudioTracks(); }

	@Override
	public TimeRanges getBuffered() { return player.getBuffered(); }

	public Cast getCast() {
		return cast;
	}

	public ValsaFenConfig getConfig() {
		return this.config;
	}

	public ContentPlayerRegistry getContentPlayerRegistry() {
		return this.contentPlayerRegistry;
	}

	@Override
	public Date getCurrentProgramDateTime() {
		return player.getCurrentProgramDateTime();
	}

	@Override
	public double getCurrentTime() {
		return player.getCurrentTime();
	}

	@Override
	public double getDuration() {
		return player.getDuration();
	}

	@Override
	public String getError() { return player.getError(); }

	@Override
	public HespApi getHespApi() {
		return player.getHespApi();
	}

	public Integration getIntegration(IntegrationType integrationType) {
		return player.getIntegration(integrationType);
	}

	@Override
	public LatencyManager getLatencyManager() { return player.getLatencyManager(); }

	public LicenseHandler getLicenseHandler() { return licenseHandler; }

	@Override
	public Metrics getMetrics() { return player.getMetrics(); }

	/**
	 * Returns the NetworkClient created in the constructor, which is also shared with viewsHolder,
	 * basePlayer and the integrations.
	 */
	@Override
	public Network getNetwork() { return network; }

	@Override
	public double getPlaybackRate() {
		return player.getPlaybackRate();
	}

	@Override
	public TimeRanges getPlayed() { return player.getPlayed(); }

	@Override
	public String getPoster() { SourceDescription source = getSource();
		if (source != null && source.getPoster() != null) {
			return source.getPoster();
		}
		return this.posterUrl;
	}

	@Override
	public PreloadType getPreload() {
		return player.getPreload();
	}

	@Override
	public ReadyState getReadyState() { return player.getReadyState(); }

	@Override
	public TimeRanges getSeekable() {
		return player.getSeekable();
	}

	@Override
	public SourceDescription getSource() {
		// Returns null from setSource until the callback runs, even though the inner player may
		// already hold the new source.
		return this.sourceSetCompleted ? player.getSource() : null;
	}

	@Override
	public String getSrc() {
		// Gives the URL of the first typed source. A null source, a null list or a null entry ends
		// in a NullPointerException here and yields "".
		try {
			return getSource().getSources().get(0).getSrc();
		} catch (NullPointerException e) {
			return "";
		}
	}

	@Override
	public TextTrackStyle getTextTrackStyle() { return textTrackStyle; }

	@Override
	public TextTrackList getTextTracks() { return player.getTextTracks(); }

	@Override
	public TheoLive getTheoLive() {
		return theoLive;
	}

	@Override
	public int getVideoHeight() { return player.getVideoHeight(); }

	@Override
	public MediaTrackList getVideoTracks() { return player.getVideoTracks(); }

	@Override
	public int getVideoWidth() { return player.getVideoWidth(); }

	public RenderingSurfaceController getViewsHolder() {
		return viewsHolder;
	}

	@Override
	public double getVolume() { return player.getVolume(); }

	public void invalidatePlayer(ValsaFenException error) { player.invalidatePlayer(error); }

	@Override
	public boolean isAutoplay() { return autoPlay; }

	@Override
	public boolean isEnded() {
		return player.isEnded();
	}

	@Override
	public boolean isMuted() { return player.isMuted(); }

	@Override
	public boolean isPaused() {
		return player.isPaused();
	}

	@Override
	public boolean isSeeking() {
		return player.isSeeking();
	}

	@Override
	public void pause() {
		// Before load, any queued play or pause is dropped and pause is appended, so the last call
		// wins and moves to the end. For example, setCurrentTime(5), pause, setCurrentTime(10),
		// play leaves the queue as [seek 5, seek 10, play].
		if (!this.sourceSetCompleted) {
			this.pendingActions.remove(this.playAction);
			this.pendingActions.remove(this.pauseAction);
			this.pendingActions.add(this.pauseAction);
		} else {
			player.pause();
		}
	}

	@Override
	public void play() {
		// This mirrors pause: only the newest of play and pause stays queued, placed after any
		// seeks queued earlier.
		if (!this.sourceSetCompleted) {
			this.pendingActions.remove(this.pauseAction);
			this.pendingActions.remove(this.playAction);
			this.pendingActions.add(this.playAction);
		} else {
			player.play();
		}
	}

	@Override
	public void removeIntegration(Integration integration) {
		if (integration == null) {
			return;
		}
		player.removeIntegration(integration);
	}

	@Override
	public void setAspectRatio(AspectRatio aspectRatio) {
		player.setAspectRatio(aspectRatio);
	}

	@Override
	public void setAutoplay(boolean autoplay) {
		// Turning autoplay on while a loaded source is paused starts playback now. Before load,
		// onSourceSet applies it instead. Turning autoplay off never pauses.
		this.autoPlay = autoplay;
		if (this.getSource() != null && this.isPaused() && this.autoPlay) {
			this.play();
		}
	}

	@Override
	public void setCurrentProgramDateTime(Date date) {
		player.setCurrentProgramDateTime(date);
	}

	@Override
	public void setCurrentTime(double currentTime) {
		if (!this.sourceSetCompleted) {
			// Unlike play and pause, each deferred seek gets its own entry, so several seeks made
			// before load all replay in call order.
			pendingActions.add((Runnable) () -> setCurrentTime(currentTime));
		} else {
			player.setCurrentTime(currentTime);
		}
	}

	@Override
	public void setCustomSurface(Surface surface, int width, int height) {
		basePlayer.setCustomSurface(surface, width, height);
	}

	@Override
	public void setMuted(boolean muted) {
		player.setMuted(muted);
	}

	@Override
	public void setPlaybackRate(double playbackRate) {
		player.setPlaybackRate(playbackRate);
	}

	@Override
	public void setPoster(final String poster) {
		// Comparing the effective poster before and after means the view is updated only when the
		// visible poster changes. If the source has its own poster, a new posterUrl redraws
		// nothing.
		String oldPoster = getPoster();
		this.posterUrl = poster;
		String newPoster = getPoster();
		if (!Objects.equals(oldPoster, newPoster)) {
			viewsHolder.addPoster(newPoster);
		}
	}

	@Override
	public void setPreload(PreloadType preloadType) {
		player.setPreload(preloadType);
	}

	@Override
	public void setRenderingTarget(RenderingTarget renderingTarget) {
		player.setRenderingTarget(renderingTarget);
	}

	@Override
	public void setSource(SourceDescription source) {
		// An invalid or not yet licensed player ignores new sources entirely, stop() included.
		if (!player.isInvalid() && licenseHandler.isLicensed()) {
			licenseHandler.selectSourceLicense(source);
			// Resetting the flag and the queue before handing over the callback throws away
			// actions queued for the previous source.
			this.sourceSetCompleted = false;
			this.pendingActions.clear();
			player.setSource(source, this.config, v -> onSourceSet(v));

			// The poster is re-added for each accepted source, with the source's poster taking
			// precedence. If neither poster exists, addPoster is not called.
			if (source != null && source.getPoster() != null) {
				viewsHolder.addPoster(source.getPoster());
			} else if (this.posterUrl != null) {
				viewsHolder.addPoster(this.posterUrl);
			}
		}
	}

	@Override
	public void setSrc(final String src) {
		// A null src clears the source instead of building an empty description.
		if (src == null) {
			setSource(null);
			return;
		}
		// Builds a one-entry SourceDescription whose type is guessed from the URL.
		final String sourceType = SourceTypeUtils.INSTANCE.guessSourceTypeFromUrl(src);
		setSource(new SourceDescription.Builder(
			new TypedSource.Builder(src)
				.type(sourceType)
				.build()
		).build());
	}

	public void setTextTrackStyle(TextTrackStyle textTrackStyle) {
		// The style is only stored here and returned by getTextTrackStyle.
		this.textTrackStyle = textTrackStyle;
	}

	@Override
	public void setVolume(double volume) {
		player.setVolume(volume);
	}

	@Override
	public void stop() { setSource(null); }

	/**
	 * Run by the kind-1 listener during destroy. It removes the listeners on this player and on
	 * the ads controller.
	 */
	public final void clearAllListeners(DestroyEvent event) {
		removeAllEventListeners();
		ads.removeAllEventListeners();
	}

}

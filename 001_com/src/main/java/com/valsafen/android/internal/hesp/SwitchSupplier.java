/*
 * A single NoArgAction whose invoke result is chosen by an index fixed when the object is built.
 * Indices 0 to 28 each pick one outcome: most call a static factory, and some build a fresh object
 * on every call. Some only read a static field and then return null or a shared instance. Index 20
 * always throws, and any other value, negative ones included, falls to the default branch.
 */
package com.valsafen.android.internal.hesp;

import kotlin.collections.EmptyList;
import composition.Holder;
import composition.ValueHolder;
import compositionstubs.Stubs;
import functions.NoArgAction;
import holders.DefaultHolder;
import markers.MapHolder;
import markers.Marker;
import placeholders.Placeholder;
import random.Randoms;
import results.UnitResult;
import retain.RetainHolder;
import retain.RetainLocal;

import com.clerk.api.configuration.lifecycle.AppLifecycleListener;
import com.valsafen.android.internal.hls.HlsDefaults;
import com.valsafen.android.internal.latency.DefaultLatencyConfigurations;
import com.valsafen.android.internal.network.cronet.CronetEngineFactory;
import com.valsafen.android.internal.network.httpengine.HttpEngineFactory;
import com.valsafen.android.internal.network.urlconnection.UrlConnectionFactory;
import com.valsafen.android.internal.network.urlconnection.UrlConnectionHandler;
import com.valsafen.android.internal.player.PlayerDefaults;
import com.valsafen.android.internal.player.track.texttrack.cue.list.CueComparatorsKt;
import com.valsafen.android.internal.theolive.utils.TheoLiveUtils;
import com.valsafen.android.internal.track.ThumbnailTileKtKt;
import com.valsafen.android.internal.util.DeviceUtils;
import com.valsafen.android.internal.util.SourceTypeUtils;
import com.valsafen.android.ui.PlayerKt;
import com.valsafen.android.ui.TimeRanges;

import java.util.LinkedHashMap;

public final class SwitchSupplier implements NoArgAction {

	/**
	 * Final and set once in the constructor, so a given instance always produces the same kind of
	 * result.
	 */
	public final int index;

	public SwitchSupplier(int i) {
		this.index = i;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				return HespDefaults.createDefault();
			case 1:
				return ClockSource.createDefault();
			case 2:
				return ScheduleProvider.createDefault();
			case 3:
				return StatusMonitorTask.createDefault();
			case 4:
				return Dispatchers.createPrimary();
			case 5:
				return Dispatchers.createSecondary();
			case 6:
				return HlsDefaults.createDefault();
			case 7:
				return DefaultLatencyConfigurations.createDefault();
			case 8:
				return CronetEngineFactory.createDefault();
			case 9:
				return HttpEngineFactory.createDefault();
			case 10:
				return UrlConnectionFactory.createDefault();
			case 11:
				return UrlConnectionHandler.createDefault();
			case 12:
				return CueComparatorsKt.createComparator();
			case 13:
				return PlayerDefaults.createDefault();
			case 14:
				return TheoLiveUtils.createDefault();
			case 15:
				return ThumbnailTileKtKt.createThumbnailDimensionRegex();
			case 16:
				return DeviceUtils.createDefault();
			case 17:
				return SourceTypeUtils.createDefault();
			case 18:
				{
					// reading the field only forces its class to be initialized
					int value = PlayerKt.a;
					return null;
				}
			case 19:
				// A new TimeRanges with an empty list is created on each call, so no two callers
				// share one instance.
				return new TimeRanges(EmptyList.INSTANCE);
			case 20:
				// This index never yields a value: every call throws IllegalStateException.
				throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
			case 21:
				return UnitResult.INSTANCE;
			case 22:
				{
					ValueHolder local = Stubs.LOCAL;
					return null;
				}
			case 23:
				{
					Holder local = RetainLocal.LOCAL;
					return RetainHolder.INSTANCE;
				}
			case 24:
				{
					ValueHolder local = Placeholder.LOCAL;
					return null;
				}
			case 25:
				// nextInt(2147418112) returns 0 to 2147418111, and adding 65536 gives 65536 up to
				// 2147483647 (Integer.MAX_VALUE). The sum never overflows and never falls below
				// 65536. The int is boxed because invoke returns Object.
				return Randoms.SHARED.get().nextInt(2147418112) + 65536;
			case 26:
				// Each call gets its own MapHolder backed by an empty LinkedHashMap, which keeps
				// keys in insertion order.
				return new MapHolder(new LinkedHashMap<>());
			case 27:
				{
					Holder local = Marker.LOCAL;
					return null;
				}
			case 28:
				return AppLifecycleListener.a();
			default:
				{
					Holder local = DefaultHolder.LOCAL;
					return null;
				}
		}
	}
}

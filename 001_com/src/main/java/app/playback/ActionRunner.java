/*
 * Bundles one kind code and two captured objects into a single object that can be handed to many
 * callback interfaces. Each interface method casts first and second to the types it expects and
 * forwards them, with its own argument, to a listener, store or static handler. Some methods
 * switch on kind to pick the target and others ignore it, so each kind must be paired with the
 * method that will be called and with matching first and second types. The apply method also reads
 * a batch of stored events and attaches their metadata rows.
 */
package app.playback;

import collections.CueList;

import extractor.Extractor;
import extractor.StatusMonitorTask;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController;
import androidx.lifecycle.g0_2;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.I_2;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player.Commands;
import androidx.media3.common.Tracks;
import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.source.K_2;
import androidx.media3.exoplayer.source.L;
import androidx.media3.exoplayer.source.z_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.valsafen.android.internal.util.ResultCallback;

import events.EventBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import subtitles.ParserFactory;
import subtitles.ParsingExtractor;

import listeners.EventsCallback;
import listeners.ListenerEvent;
import listeners.ValueConsumer;

import persistence.EventMetadata;
import persistence.EventStore;
import persistence.EventStoreConfig;
import persistence.StoreFunction;
import persistence.StoredEvent;

import app.player.events.Player;
import app.player.events.Renderer;
import app.player.events.RendererCapabilitiesListener;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEvents;
import analytics.EventTime;
import analytics.PlaybackAnalyticsListener;

import cancellation.CancelListener;
import cues.CueGroup;
import levels.Priority;
import loading.CancelableTask;
import metrics.DropReason;
import sync.GuardedSection;
import text.UnsupportedFormatExtractor;
import transport.EventContext;
import transport.EventRecord;
import upload.EventUploader;

public final class ActionRunner implements ResultCallback, RendererCapabilitiesListener, OnFailureListener, CancelListener, StatusMonitorTask, ValueConsumer, GuardedSection, StoreFunction, ListenerEvent, EventsCallback {

    /**
     * Read only by execute, invoke, onFailure and onResult; every other method ignores it.
     */
    public final int kind;
    /**
     * Its expected type depends on which method runs and on kind; a value of another type fails
     * with ClassCastException when that method casts it.
     */
    public final Object first;
    public final Object second;

    public ActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object arg) {
        // Passes topology fields a and b, then second, to the listener's d method.
        L listener = (L) arg;
        K_2 topology = (K_2) first;
        int arg1 = topology.a;
        z_2 streamingInfo = (z_2) second;
        listener.d(arg1, topology.b, streamingInfo);
    }

    @Override
    public Object apply(Object arg) {
        SQLiteDatabase arg1 = (SQLiteDatabase) arg;

        // The store supplies both the loader and the batch limit; capacity bounds the first load.
        EventStore store = (EventStore) first;
        EventStoreConfig config = store.config;
        int capacity = config.maxBatchSize;

        EventContext query = (EventContext) second;
        // Events at the query's own priority are loaded first, so they get the first claim on the
        // batch.
        ArrayList events = store.loadEvents(arg1, query, capacity);
        // Other priorities fill the remaining room in Priority declaration order. Example:
        // maxBatchSize 100 with 70 events already loaded leaves 30 for the next priority; if that
        // load returns 30, the next pass finds 0 available and stops.
        for (Priority priority : Priority.values()) {
            if (priority == query.priority) {
                continue;
            }

            int currentSize = events.size();
            int available = config.maxBatchSize - currentSize;
            if (available <= 0) {
                break;
            }

            // The sibling query copies backend name and extras from the original and changes only
            // the priority.
            g0_2 builder = EventContext.builder();
            builder.G(query.backendName);
            if (priority == null) {
                throw new NullPointerException("Null priority");
            }
            builder.d = priority;
            builder.c = query.extras;

            events.addAll(store.loadEvents(arg1, builder.e(), available));
        }

        Map hashMap = new HashMap();

        // Builds a clause such as event_id IN (4,9,12), with a comma after every id but the last.
        StringBuilder eventIdsClause = new StringBuilder("event_id IN (");
        for (int index = 0; index < events.size(); index++) {
            StoredEvent event = (StoredEvent) events.get(index);
            eventIdsClause.append(event.id);
            if (index < events.size() - 1) {
                eventIdsClause.append(',');
            }
        }
        eventIdsClause.append(')');

        // The projection order fixes the indices read below: 0 is event_id, 1 name, 2 value.
        Cursor cursor = arg1.query(
                "event_metadata",
                new String[]{"event_id", "name", "value"},
                eventIdsClause.toString(),
                null,
                null,
                null,
                null
        );

        // The finally block closes the cursor even if reading a row throws.
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped by event id; the set for an id is created on its first row and
                // reused for later rows.
                Set metadata = (Set) hashMap.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet();
                    hashMap.put(eventId, metadata);
                }

                metadata.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }

        // A ListIterator lets each enriched event replace its original in place, keeping the order
        // of the loads.
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            StoredEvent event = (StoredEvent) iterator.next();
            // Events with no metadata rows are left exactly as loaded.
            if (!hashMap.containsKey(event.id)) {
                continue;
            }

            EventBuilder builder2 = event.payload.toBuilder();
            long eventId = event.id;
            Set metadata2 = (Set) hashMap.get(eventId);

            Iterator metadataIterator = metadata2.iterator();
            while (metadataIterator.hasNext()) {
                EventMetadata metadataItem = (EventMetadata) metadataIterator.next();
                builder2.addMetadata(metadataItem.name, metadataItem.value);
            }

            EventRecord eventData = builder2.build();
            // The replacement keeps the original id and context; only the payload gains the
            // metadata.
            iterator.set(new StoredEvent(eventId, event.context, eventData));
        }

        // This is the same list object the first load returned, now extended and updated.
        return events;
    }

    @Override
    public void notifyEvents(Object arg1, androidx.media3.common.FlagSet arg2) {
        // Pairs the flag set with the collector's eventTimes in one AnalyticsEvents and hands it,
        // with the player from second, to the listener.
        PlaybackAnalyticsListener listener = (PlaybackAnalyticsListener) arg1;
        AnalyticsCollector wrapper = (AnalyticsCollector) first;
        Player event = (Player) second;
        AnalyticsEvents events = new AnalyticsEvents(arg2, wrapper.eventTimes);
        listener.onEvents(event, events);
    }

    @Override
    public Extractor[] createExtractors() {
        androidx.media3.exoplayer.source.q_2 source = (androidx.media3.exoplayer.source.q_2) first;
        Format format = (Format) second;
        Extractor extractor;
        if (source.c.supportsFormat(format)) {
            ParserFactory factory = source.c;
            extractor = new ParsingExtractor(factory.create(format), null);
        } else {
            extractor = new UnsupportedFormatExtractor(format);
        }

        return new Extractor[] { extractor };
    }

    @Override
    public Object execute() {
        // Kind 14 deletes events by id; any other kind reports dropped-event counts. Both paths
        // return null.
        switch (kind) {
            case 14:
                EventUploader genericCall = (EventUploader) first;
                ActionRunner.deleteEvents(genericCall, (Iterable) second);
                return null;
            default:
                EventUploader workerCall = (EventUploader) first;
                ActionRunner.reportDroppedEvents(workerCall, (HashMap) second);
                return null;
        }
    }

    private static void deleteEvents(EventUploader destination, Iterable retentionExpiredEventIds) {
        EventStore store = (EventStore) destination.eventStore;
        // An empty iterable skips everything, so the statement is only built when at least one id
        // exists.
        if (retentionExpiredEventIds.iterator().hasNext()) {
            // toInClause supplies the list appended after the fixed DELETE prefix, and the
            // compiled statement runs on the store's database.
            String placeholders = EventStore.toInClause(retentionExpiredEventIds);
            StringBuilder rawQuery = new StringBuilder("DELETE FROM events WHERE _id in ");
            rawQuery.append(placeholders);
            String query = rawQuery.toString();

            SQLiteDatabase db = store.getDatabase();
            db.compileStatement(query).execute();
        }
    }

    // Records each entry of the map (key: name, value: dropped count) as dropped.
    private static void reportDroppedEvents(EventUploader coordinator, HashMap map) {
        EventStore store = (EventStore) coordinator.metricsStore;
        Iterator iterator = map.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            // Counts arrive as Integer and widen to long. Example: an entry mapping a backend name
            // to 3 records 3 drops for that backend with reason UPLOAD_DROPPED.
            long remainingCount = ((Integer) next.getValue()).intValue();
            String backendName = (String) next.getKey();
            store.recordDroppedEvents(remainingCount, DropReason.UPLOAD_DROPPED, backendName);
        }
    }

    @Override
    public void invoke(Object arg) {
        // Each case calls one listener callback with the event time from first and the payload
        // from second; kinds 17, 18 and 20 to 25 are listed, and every other kind falls to the
        // track-selection callback.
        switch (kind) {
            case 17:
                ((PlaybackAnalyticsListener) arg).onPlaybackParametersChanged((EventTime) first, (PlaybackParameters) second);
                return;
            case 18:
                ((PlaybackAnalyticsListener) arg).onAvailableCommandsChanged((EventTime) first, (Commands) second);
                return;
            case 20:
                ((PlaybackAnalyticsListener) arg).onMetadata((EventTime) first, (I_2) second);
                return;
            case 21:
                ((PlaybackAnalyticsListener) arg).onTracksChanged((EventTime) first, (Tracks) second);
                return;
            case 22:
                ((PlaybackAnalyticsListener) arg).onCues((EventTime) first, (CueList) second);
                return;
            case 23:
                PlaybackAnalyticsListener listener = (PlaybackAnalyticsListener) arg;
                EventTime eventTime = (EventTime) first;
                VideoSize size = (VideoSize) second;
                // The size is reported twice: as the object, then through the overload taking
                // width, height, a fixed 0 and the pixel aspect ratio.
                listener.onVideoSizeChanged(eventTime, size);
                listener.onVideoSizeChanged(
                        eventTime,
                        size.width,
                        size.height,
                        0,
                        size.pixelWidthHeightRatio
                );
                return;
            case 24:
                ((PlaybackAnalyticsListener) arg).onCues((EventTime) first, (CueGroup) second);
                return;
            case 25:
                ((PlaybackAnalyticsListener) arg).onMediaMetadataChanged((EventTime) first, (MediaMetadata) second);
                return;
            default:
                ((PlaybackAnalyticsListener) arg).onTrackSelectionParametersChanged(
                        (EventTime) first,
                        (com.valsafen.android.internal.trackselection.c.b_2) second
                );
                return;
        }
    }

    @Override
    public void onCancel() {
        ((CancelableTask) first).cancel();
        ((androidx.fragment.app.g) second).run();
    }

    @Override
    public void onFailure(Exception e) {
        // Kinds 2, 5, 6 and 7 pick their controller, and any other kind goes to the
        // get-sign-in-intent controller. Kind 2 passes an executor and callback, the others a
        // controller and its cancellation signal, each with the failure.
        switch (kind) {
            case 2:
                SignalCredentialStateController.h(e, (Executor) first, (CredentialManagerCallback) second);
                return;
            case 5:
                CredentialProviderBeginSignInController.e((CredentialProviderBeginSignInController) first, (CancellationSignal) second, e);
                return;
            case 6:
                CredentialProviderCreatePasswordController.i((CredentialProviderCreatePasswordController) first, (CancellationSignal) second, e);
                return;
            case 7:
                CredentialProviderCreatePublicKeyCredentialController.r((CredentialProviderCreatePublicKeyCredentialController) first, (CancellationSignal) second, e);
                return;
            default:
                CredentialProviderGetSignInIntentController.s((CredentialProviderGetSignInIntentController) first, (CancellationSignal) second, e);
                return;
        }
    }

    @Override
    public void onRendererCapabilitiesChanged(Renderer arg1) {
        // Passes first, second and the changed renderer to a static handler; kind is ignored.
        com.valsafen.android.internal.render.f_2.a((RendererCapabilitiesListener) first,
                (com.valsafen.android.internal.render.f_2) second, arg1);
    }

    @Override
    public void onResult(Object arg) {
        // The argument is cast to Void, so only null passes without ClassCastException. Kinds 0,
        // 11 and 12 pick their handlers and any other kind uses the last one; each gets first plus
        // the callback held in second.
        switch (kind) {
            case 0:
                com.valsafen.android.internal.integration.c.a((com.valsafen.android.internal.integration.c) first, (ResultCallback) second, (Void) arg);
                return;
            case 11:
                com.valsafen.android.internal.player.g.a((com.valsafen.android.internal.player.g) first, (ResultCallback) second, (Void) arg);
                return;
            case 12:
                com.valsafen.android.internal.player.i_2.a((com.valsafen.android.internal.player.i_2) first, (ResultCallback) second, (Void) arg);
                return;
            default:
                com.valsafen.android.internal.player.o.a((com.valsafen.android.internal.player.o) first, (ResultCallback) second, (Void) arg);
        }
    }
}

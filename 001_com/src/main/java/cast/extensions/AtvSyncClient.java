/*
 * Connects the sync client to a Google Cast receiver. handleRequest registers an event callback
 * built from the connect callback and installs the load and media command callbacks on the Cast
 * media manager. If no session exists yet, it builds a SyncChannel over a GoogleCastChannel. It
 * then sets the channel state to CNCT, routes Cast messages for the channel namespace to the
 * channel, and adds this client as a listener on the session so incoming sync messages reach it.
 */
package cast.extensions;

import android.content.Context;

import com.google.android.gms.cast.tv.CastReceiverContext;
import com.google.android.gms.cast.tv.media.MediaManager;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import model.ComponentInfo;
import command.CommandError;
import sync.SyncChannel;
import googlecast.GoogleCastChannel;
import channels.ChannelBase;
import messaging.MessageChannel;
import wrappers.VideoInfoWrapper;
import logging.Logger2;

public final class AtvSyncClient extends BaseSyncReceiverClient {
    public CastEventCallback eventCallback;
    public AtvMediaLoadCallback mediaLoadCallback;

    @Override
    public final void handleRequest(ComponentInfo componentInfo, ConnectCallback connectCallback) {
        this.eventCallback = new CastEventCallback(connectCallback);
        CastReceiverContext.getInstance().registerEventCallback(this.eventCallback);
        this.mediaLoadCallback = new AtvMediaLoadCallback(this);
        MediaManager mediaManager = CastReceiverContext.getInstance().getMediaManager();
        mediaManager.setMediaLoadCommandCallback(this.mediaLoadCallback);
        mediaManager.setMediaCommandCallback(new CastMediaCommandCallback(this));
        // A session is created only once, and later requests reuse it. Only the component name
        // google_cast_tv yields a channel; any other name leaves the session null, and the method
        // returns after a warning.
        if (super.session == null) {
            SyncChannel syncChannel = null;
            if (componentInfo.componentName.equals("google_cast_tv")) {
                GoogleCastChannel googleCastChannel = new GoogleCastChannel(componentInfo.layerIid);
                syncChannel = new SyncChannel(((ChannelBase) googleCastChannel).namespace);
                // The channels are wired both ways: the sync channel sends through the Cast
                // channel and also listens to it. Requests start empty and the state starts at -1.
                syncChannel.channel = googleCastChannel;
                ((CopyOnWriteArraySet) ((MessageChannel) googleCastChannel).listeners).add(syncChannel);
                syncChannel.requests = new HashMap();
                syncChannel.state = -1;
            }
            super.session = syncChannel;
            if (syncChannel == null) {
                Logger2.warn("VZBSDK_ATVSyncClient", "failed to create sync channel");
                return;
            }
            String sessionNamespace = ((ChannelBase) super.session.channel).namespace;
        }
        SyncChannel session = super.session;
        VideoInfoWrapper videoInfoWrapper = new VideoInfoWrapper(connectCallback, 9);
        GoogleCastChannel castChannel = session.channel;
        ((ChannelBase) castChannel).updateState("CNCT");
        if (CastReceiverContext.getInstance() == null) {
            Logger2.warn("VZBSDK::GCTVCustomChannel", "Failed to connect as CastReceiverContext is null");
            ((ConnectCallback) videoInfoWrapper.value).onError(new CommandError("GENERIC_ERROR", "CastReceiverContext is null"));
        } else {
            CastReceiverContext instance = CastReceiverContext.getInstance();
            String namespace = ((ChannelBase) castChannel).namespace;
            // Any listener already set for this namespace is removed before the channel is set as
            // the listener again.
            instance.removeMessageReceivedListener(namespace);
            Logger2.debug("VZBSDK::GCTVCustomChannel", "setMessageReceivedListener " + namespace);
            CastReceiverContext.getInstance().setMessageReceivedListener(namespace, castChannel);
        }
        ((CopyOnWriteArraySet) ((MessageChannel) super.session).listeners).add(this);
    }

    public AtvSyncClient(Context context) {
        super(context);
    }
}

/*
 * Wraps another BaseSyncReceiverClient and passes the SyncClient calls through to it, so
 * subclasses can add behavior around each call while the delegate holds the real session,
 * connection state and video info. The constructor adds the wrapper to the CopyOnWriteArraySet
 * held in the delegate's data field. getConnectionState and getVideoInfo are final and read from
 * the delegate, so this object's own inherited fields keep their constructor values.
 */
package cast.extensions;

import android.content.Context;

import adapters.AppAdapter;

import command.ResultCallback2;

import model.ComponentInfo;

import messaging.MessageChannel;

import model.AdInfo;

import player.PlayerAdapter;

import messages.StatusMessage;

import logging.Logger2;

import video.AdStatus;
import video.VideoInfo;
import video.VideoStatus;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class ForwardingSyncReceiverClient extends BaseSyncReceiverClient {

    /**
     * Receives every forwarded call; subclasses read its video info rather than their own.
     */
    public final BaseSyncReceiverClient delegate;

    /**
     * A CopyOnWriteArraySet iterates over a snapshot, so adding the wrapper never disturbs an
     * iteration already running over that set.
     */
    public ForwardingSyncReceiverClient(Context context, BaseSyncReceiverClient base) {
        super(context);
        this.delegate = base;
        ((CopyOnWriteArraySet) ((MessageChannel) base).data).add(this);
    }

    @Override
    public void handleRequest(ComponentInfo componentInfo, ConnectCallback handler) {
        delegate.handleRequest(componentInfo, handler);
    }

    @Override
    public void setAppAdapter(AppAdapter appAdapter) {
        Logger2.info("VZBSDK_BaseSyncReceiverClient", "SET_APP_ADAPTER called " + appAdapter);
        delegate.setAppAdapter(appAdapter);
    }

    @Override
    public void setPlayerAdapter(VideoInfo info, PlayerAdapter adapter) {
        Logger2.info("VZBSDK_BaseSyncReceiverClient", "SET_PLAYER_ADAPTER called " + adapter);
        delegate.setPlayerAdapter(info, adapter);
    }

    @Override
    public void sendMessage2(StatusMessage message, ResultCallback2 callback) {
        delegate.sendMessage2(message, callback);
    }

    @Override
    public void resetPlayerAdapter(boolean isNotResuming) {
        Logger2.info("VZBSDK_BaseSyncReceiverClient", "RESET_PLAYER_ADAPTER called " + isNotResuming);
        delegate.resetPlayerAdapter(isNotResuming);
    }

    @Override
    public void setVideoStatus(VideoStatus status, AdStatus adStatus, AdInfo adInfo) {
        delegate.setVideoStatus(status, adStatus, adInfo);
    }

    @Override
    public void disconnect() {
        delegate.disconnect();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    /**
     * Final so that any logic reading the state sees the delegate's value, not this wrapper's
     * unused field.
     */
    @Override
    public final int getConnectionState() {
        return delegate.getConnectionState();
    }

    @Override
    public final VideoInfo getVideoInfo() {
        return delegate.getVideoInfo();
    }
}

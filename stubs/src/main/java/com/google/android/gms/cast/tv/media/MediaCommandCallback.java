/** Stand-in for the Cast TV framework's MediaCommandCallback (not served): what the framework calls with a sender's media commands; each answers a completed task unless overridden. */
package com.google.android.gms.cast.tv.media;

import com.google.android.gms.cast.RequestData;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public abstract class MediaCommandCallback {
    public Task onPause(String senderId, RequestData requestData) { return Tasks.forResult(null); }

    public Task onPlay(String senderId, RequestData requestData) { return Tasks.forResult(null); }

    public Task onSeek(String senderId, SeekRequestData seekRequestData) { return Tasks.forResult(null); }

    public Task onSelectTracksByType(String senderId, int trackType, List tracks) { return Tasks.forResult(null); }

    public Task onSetTextTrackStyle(String senderId, TextTrackStyle style) { return Tasks.forResult(null); }

    public Task onStop(String senderId, RequestData requestData) { return Tasks.forResult(null); }
}

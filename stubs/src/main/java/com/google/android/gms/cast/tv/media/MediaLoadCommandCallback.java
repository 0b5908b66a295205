/** Stand-in for the Cast TV framework's MediaLoadCommandCallback (not served): what the framework calls with a sender's LOAD request. */
package com.google.android.gms.cast.tv.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.tasks.Task;

public abstract class MediaLoadCommandCallback {
    public abstract Task onLoad(String senderId, MediaLoadRequestData loadRequestData);
}

/*
 * Receives Google Cast media load commands and runs each one as a MediaLoadTask through
 * Tasks.call, passing this callback so the task can reach the sync client. The returned Task
 * completes with the task's result.
 */
package cast.extensions;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.tv.media.MediaLoadCommandCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AtvMediaLoadCallback extends MediaLoadCommandCallback {
    public final AtvSyncClient client;

    public AtvMediaLoadCallback(AtvSyncClient atvSyncClient) {
        this.client = atvSyncClient;
    }

    @Override
    public final Task onLoad(String str, MediaLoadRequestData mediaLoadRequestData) {
        return Tasks.call(new MediaLoadTask(this, mediaLoadRequestData));
    }
}

/** Stand-in for an obfuscated class (androidx.lifecycle.Z_2) that the receiver uses as its sync message serializer: B(message) turns a sync message into the JSON sent on the custom namespace ("t" type, "n" name, "v" value, "r" remote info, "b" body). */
package androidx.lifecycle;

import messages.Message;
import messages.RemoteInfo;
import messages.StatusMessage;

import org.json.JSONException;
import org.json.JSONObject;

public final class Z_2 {
    /** The shared serializer, made on first use by the caller. */
    public static Z_2 b;

    public final int kind;

    public Z_2(int kind) {
        this.kind = kind;
    }

    public static JSONObject B(Object object) throws JSONException {
        Message message = (Message) object;
        JSONObject json = new JSONObject();
        json.put("t", message.type);
        json.put("n", message.name);
        json.putOpt("v", message.value);
        RemoteInfo remote = message instanceof StatusMessage ? ((StatusMessage) message).remoteInfo : message.remote;
        if (remote != null) {
            JSONObject r = new JSONObject();
            r.put("sq", remote.sequenceNumber);
            r.putOpt("ts", remote.timestamp);
            r.putOpt("di", remote.deviceId);
            r.putOpt("si", remote.senderId);
            json.put("r", r);
        }
        JSONObject body = new JSONObject();
        if (message instanceof StatusMessage) {
            StatusMessage status = (StatusMessage) message;
            body.putOpt("guid", status.videoGuid);
            body.putOpt("url", status.contentUrl);
            body.put("live", status.videoLive);
            body.putOpt("ctype", status.videoContentType);
        }
        json.put("b", body);
        return json;
    }

    /** The view-model provider that s(owner, factory, mask) made (ViewModelProvider.create). */
    public ViewModelProvider provider;

    public static Z_2 s(ViewModelStoreOwner owner, ViewModelProvider.Factory factory, int mask) {
        Z_2 made = new Z_2(4);
        made.provider = new ViewModelProvider(owner, factory);
        return made;
    }

    /** ViewModelProvider.get(modelClass) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object b(kotlin.reflect.KClass modelClass) {
        return provider.get(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
    }
}

/** Stand-in for an obfuscated class (androidx.lifecycle.g0_2) that the receiver uses as a custom event (kind 11: g(event) reads a sync EVENT message into b = event type, c = event data) and as a sign-in event (kind 12: b user id, c login, d full name); the rail loaders use it as their catalogue access (b the API, c the auth repository, d the viewer's region, u() signed in, M(item, live) the item mapper); kind 13 is datatransport's TransportContext builder (G backend name into b, c extras, d priority; e builds). */
package androidx.lifecycle;

import app.api.ApiService;
import app.domain.AuthRepository;
import app.dto.CmsResponse;
import app.mapper.ContentMapper;
import app.model.ContentItem;
import com.clerk.api.Clerk;
import java.util.Locale;
import levels.Priority;
import messages.EventMessage;
import transport.EventContext;

public final class g0_2 {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;

    public g0_2(int kind) {
        this.kind = kind;
    }

    public g0_2(int kind, boolean unused) {
        this.kind = kind;
    }

    /** The rail loaders' catalogue access. */
    public g0_2(ApiService api, AuthRepository auth) {
        this.kind = -1;
        b = api;
        c = auth;
        d = Locale.getDefault().getCountry();
    }

    /** Whether a viewer is signed in now (the sign-in SDK's current session). */
    public boolean u() {
        return Clerk.INSTANCE.getSessionFlow().getValue() != null;
    }

    public ContentItem M(Object item, boolean isLive) {
        return ContentMapper.INSTANCE.mapItem((CmsResponse.Item) item, isLive);
    }

    public void g(EventMessage event) {
        if (event.eventType == null) {
            throw new IllegalArgumentException("EVENT message without a type");
        }
        b = event.eventType;
        c = event.eventData;
    }

    public void G(String backendName) {
        b = backendName;
    }

    public EventContext e() {
        return new EventContext((String) b, (Priority) d, (byte[]) c);
    }
}

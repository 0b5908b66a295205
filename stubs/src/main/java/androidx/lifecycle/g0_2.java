/** Stand-in for an obfuscated class (androidx.lifecycle.g0_2) that the receiver uses as a custom event (kind 11: g(event) reads a sync EVENT message into b = event type, c = event data) and as a sign-in event (kind 12: b user id, c login, d full name); kind 13 is datatransport's TransportContext builder (G backend name into b, c extras, d priority; e builds). */
package androidx.lifecycle;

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

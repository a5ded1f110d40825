/*
 * Identifies a session by a UUID, creating a random one when given null. Two instances are equal
 * only when both are exactly SessionId with the same UUID. toString prints the 32 hex digits
 * without hyphens.
 */
package com.payu.crashlogger.request;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class SessionId {
    public final UUID uuid;

    static {
        new SessionId(new UUID(0L, 0L));
    }

    public SessionId(UUID uuid) {
        this.uuid = uuid == null ? UUID.randomUUID() : uuid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && SessionId.class.equals(obj.getClass()) && this.uuid.compareTo(((SessionId) obj).uuid) == 0;
    }

    public final int hashCode() {
        return this.uuid.hashCode();
    }

    public final String toString() {
        return StringsKt.replace(this.uuid.toString(), "-", "", false);
    }
}

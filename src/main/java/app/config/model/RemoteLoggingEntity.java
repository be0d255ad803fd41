/*
 * Holds one logged event: a non-null id, an event name, a boxed timestamp and a map of string
 * attributes, each replaceable by a setter. Only id is guarded against null; event, timestamp and
 * attributes accept null, hashCode maps each null to 0, and equals compares with
 * Intrinsics.areEqual. The no-argument constructor gives empty strings, timestamp 0 and a new
 * empty HashMap.
 */
package app.config.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

final public class RemoteLoggingEntity {
    private String id;
    private String event;
    /**
     * Boxed Long, so null is allowed and equals compares values with equals rather than ==.
     */
    private Long timestamp;
    private Map<String, String> attributes;

    public RemoteLoggingEntity() {
        // Each instance gets its own new HashMap, so default-built objects never share attribute
        // storage.
        this("", "", 0L, (Map) (new HashMap()));
    }

    public RemoteLoggingEntity(String id, String event, Long timestamp, Map<String, String> attributes) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.event = event;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }

    public final Map<String, String> getAttributes() {
        return this.attributes;
    }

    public final String getEvent() {
        return this.event;
    }

    public final String getId() {
        return this.id;
    }

    public final Long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Stores the caller's map itself; later changes through that reference change this entity's
     * equals and hashCode results.
     */
    public final void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public final void setEvent(String event) {
        this.event = event;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoteLoggingEntity)) {
            return false;
        } else {
            RemoteLoggingEntity that = (RemoteLoggingEntity)other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else if (!Intrinsics.areEqual(this.timestamp, that.timestamp)) {
                // Map equality compares entries regardless of insertion order, so two maps with
                // the same keys and values match.
                return false;
            } else if (!Intrinsics.areEqual(this.attributes, that.attributes)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.id.hashCode() * 31;
        String event = this.event;
        // Reads event into a local first; with id hash i and every other field null the result is
        // ((i*31+0)*31+0)*31+0, that is i*29791.
        return (((result + (event == null ? 0 : event.hashCode())) * 31 + (this.timestamp == null ? 0 : this.timestamp.hashCode())) * 31 + (this.attributes == null ? 0 : this.attributes.hashCode()));
    }

    @Override
    public String toString() {
        return "RemoteLoggingEntity(id=" + this.id + ", event=" + this.event + ", timestamp=" + this.timestamp + ", attributes=" + this.attributes + ")";
    }


}

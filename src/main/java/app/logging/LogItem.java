/*
 * Holds one log line as an immutable value of date, priority, tag and message, all checked
 * non-null on construction. Equality, hashCode and toString cover all four fields. The getTime,
 * getLevel and getMessage aliases return the same fields as getDate, getPriority and getMsg.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

public final class LogItem {
    private final String date;
    private final LogPriority priority;
    private final String tag;
    private final String msg;

    /**
     * A null argument fails here, so every getter can return its field without a null check.
     */
    public LogItem(String date, LogPriority priority, String tag, String msg) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.date = date;
        this.priority = priority;
        this.tag = tag;
        this.msg = msg;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final LogPriority getPriority() {
        return this.priority;
    }

    public final String getTag() {
        return this.tag;
    }

    /** The date, priority and message under the names the log screen reads them by. */
    public final String getTime() {
        return this.date;
    }

    public final LogPriority getLevel() {
        return this.priority;
    }

    public final String getMessage() {
        return this.msg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogItem)) {
            return false;
        }
        LogItem logItem = (LogItem) other;
        // Priority is compared with != because enum constants are single instances, while the
        // strings need content equality.
        if (!Intrinsics.areEqual(this.date, logItem.date) ||
                this.priority != logItem.priority ||
                !Intrinsics.areEqual(this.tag, logItem.tag) ||
                !Intrinsics.areEqual(this.msg, logItem.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result equals ((date*31 + priority)*31 + tag)*31 + msg, so items equal under equals
        // hash alike. The priority term is the enum's identity hash, so values can differ between
        // runs.
        return this.msg.hashCode() + ((this.tag.hashCode() + ((this.priority.hashCode() + (this.date.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // Gives the same "LogItem(date=..., priority=..., tag=..., msg=...)" shape that a Kotlin
        // data class prints.
        return "LogItem(date=" + this.date + ", priority=" + this.priority + ", tag=" + this.tag + ", msg=" + this.msg + ")";
    }
}

package app.logging;

import i1.h1_2;

public enum LogPriority {
    Verbose(h1_2.b.a()),
    Error(h1_2.b.g()),
    Debug(h1_2.b.d());

    private final long duration;

    /**
     * Each constant keeps the long given at its declaration.
     */
    private LogPriority(long duration) {
        this.duration = duration;
    }

    public final long getDuration() {
        return this.duration;
    }

    /** The colour the log screen draws lines of this priority in (the same packed value). */
    public final long getColor() {
        return this.duration;
    }
}

/*
 * Message of type 167, the same code ConsoleChallengeResponse uses, holding only an enabled flag.
 */
package device.command;

public final class ConsoleEnabled extends Message {
    private final boolean enabled;

    public ConsoleEnabled(boolean enabled) {
        super(167);
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsoleEnabled)) {
            return false;
        }
        if (this.enabled != ((ConsoleEnabled) other).enabled) {
            return false;
        }
        return true;
    }

    /**
     * The hash is 1 when enabled and 0 when not, matching equality on the flag exactly.
     */
    public int hashCode() {
        boolean z = this.enabled;
        if (z) {
            return 1;
        }
        return 0;
    }

    public String toString() {
        return "ConsoleEnabled(enabled=" + this.enabled + ')';
    }
}

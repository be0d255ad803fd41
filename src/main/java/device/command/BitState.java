/*
 * Message of type 30 wrapping a single integer state, which alone decides equality.
 */
package device.command;

public final class BitState extends Message {
    private final int state;

    public BitState(int state) {
        super(30);
        this.state = state;
    }

    public final int getState() {
        return this.state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitState)) {
            return false;
        }
        if (this.state != ((BitState) other).state) {
            return false;
        }
        return true;
    }

    /**
     * Uses the state value itself as the hash, so BitState(5) hashes to 5 and equal states always
     * hash alike.
     */
    public int hashCode() {
        return this.state;
    }

    public String toString() {
        return "BitState(state=" + this.state + ')';
    }
}

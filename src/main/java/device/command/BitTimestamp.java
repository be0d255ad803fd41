/*
 * Message of type 44 that pairs a long bitTimestamp with an integer bitRollover; two instances are
 * equal only when both values match.
 */
package device.command;

public final class BitTimestamp extends Message {
    private final long bitTimestamp;
    private final int bitRollover;

    public BitTimestamp(long bitTimestamp, int bitRollover) {
        super(44);
        this.bitTimestamp = bitTimestamp;
        this.bitRollover = bitRollover;
    }

    public final int getRollover() {
        return this.bitRollover;
    }

    public final long getTimestamp() {
        return this.bitTimestamp;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BitTimestamp)) {
            return false;
        }
        BitTimestamp that = (BitTimestamp) other;
        if (this.bitTimestamp != that.bitTimestamp) {
            return false;
        }
        if (this.bitRollover != that.bitRollover) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the timestamp through Long.hashCode and then adds the rollover. For example,
        // timestamp 1000 with rollover 2 gives 1000*31+2 = 31002.
        return (Long.hashCode(this.bitTimestamp) * 31) + this.bitRollover;
    }

    public String toString() {
        return "BitTimestamp(bitTimestamp=" + this.bitTimestamp + ", bitRollover=" + this.bitRollover + ')';
    }
}

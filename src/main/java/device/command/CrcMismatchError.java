/*
 * Message built with type -1 that records two CRC values, expectedCrc and bitCrc. It has no
 * getters, so only equality, hashing and toString expose them.
 */
package device.command;

public final class CrcMismatchError extends Message {
    private final long expectedCrc;
    private final long bitCrc;

    public CrcMismatchError(long expectedCrc, long bitCrc) {
        super(-1);
        this.expectedCrc = expectedCrc;
        this.bitCrc = bitCrc;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrcMismatchError)) {
            return false;
        }
        CrcMismatchError crcMismatchError = (CrcMismatchError) other;
        if (this.expectedCrc != crcMismatchError.expectedCrc) {
            return false;
        }
        if (this.bitCrc != crcMismatchError.bitCrc) {
            return false;
        }
        return true;
    }

    /**
     * Each long is folded to an int by Long.hashCode and the two are combined with 31. For
     * example, expected 5 and bit 7 give 5*31+7 = 162.
     */
    public int hashCode() {
        return (Long.hashCode(this.expectedCrc) * 31) + Long.hashCode(this.bitCrc);
    }

    public String toString() {
        return "CRCMismatchError(expectedCRC=" + this.expectedCrc + ", bitCRC=" + this.bitCrc + ')';
    }
}

/*
 * Message of type 167 carrying a raw byte array; equality, the hash and the text form all go by
 * the array's contents rather than its identity.
 */
package device.command;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ConsoleChallengeResponse extends Message {
    private final byte[] request;

    public ConsoleChallengeResponse(byte[] request) {
        super(167);
        Intrinsics.checkNotNullParameter(request, "request");
        // The array reference is kept as given, and getRequest returns that same array. Changing
        // its bytes afterward changes this message's hash and equality.
        this.request = request;
    }

    public final byte[] getRequest() {
        return this.request;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConsoleChallengeResponse)) {
            return false;
        }
        // Arrays.equals compares contents, consistent with hashCode and toString.
        if (!Arrays.equals(this.request, ((ConsoleChallengeResponse) other).request)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(this.request);
    }

    public String toString() {
        return "ConsoleChallengeResponse(request=" + Arrays.toString(this.request) + ')';
    }
}

/*
 * Message with no payload that carries only type code 153.
 */
package device.command;

public final class BareCommand153 extends Message {
    public BareCommand153() {
        super(153);
    }
}

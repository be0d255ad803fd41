/*
 * Message with no payload that carries only type code 46.
 */
package device.command;

public final class BareCommand46 extends Message {
    public BareCommand46() {
        super(46);
    }
}

/*
 * Base for device messages; stores the integer type code that each subclass passes in.
 */
package device.command;

public class Message {
    private final int type;

    public Message(int type) {
        this.type = type;
    }
}

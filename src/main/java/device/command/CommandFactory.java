/*
 * Builds device commands as lists whose first element is an integer command code, followed by that
 * command's arguments in a fixed order. serializeCommands encodes a batch of such lists as one
 * MessagePack array, and splitIntoChunks cuts any byte array into pieces that fit an MTU less a
 * 5-byte header. The two static $default methods take a bitmask that chooses which arguments get
 * defaults, then delegate to the matching builder.
 */
package device.command;

import com.mirodor.app.backend.servermodels.SOSTriggerMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.ArraysKt;

import org.msgpack.MessagePack;

import kotlin.jvm.internal.Intrinsics;

public final class CommandFactory {
    /**
     * Shared instance, set once by the static initializer at the end of the class.
     */
    public static final CommandFactory INSTANCE;
    private static final int DEFAULT_LENGTH = 20;
    private CommandFactory() {
    }

    /**
     * When bit 1 of mask is set, the given bytes are replaced by null, so the command holds only
     * code 166; otherwise the bytes are passed through. The marker argument is never read.
     */
    public static /* synthetic */ ArrayList buildWithOptionalBytes$default(CommandFactory commandFactory, byte[] bytes, int mask, Object marker) {
        byte[] bb = (mask & 1) != 0 ? null : bytes;
        return commandFactory.buildPayloadCommand(bb);
    }

    /**
     * Fixed four-element command: code 9 followed by 180, 10 and 20.
     */
    public final ArrayList<Object> buildScanSettings() {
        ArrayList<Object> cmd = new ArrayList<>();
        cmd.add(9);
        cmd.add(180);
        cmd.add(10);
        cmd.add(20);
        return cmd;
    }

    public final ArrayList<Object> buildCommand10() {
        ArrayList<Object> cmd = new ArrayList<>();
        cmd.add(10);
        return cmd;
    }

    public final ArrayList<Object> buildQuery67() {
        ArrayList<Object> cmd = new ArrayList<>(1);
        cmd.add(67);
        return cmd;
    }

    public final ArrayList<Object> buildQuery72() {
        ArrayList<Object> cmd = new ArrayList<>(1);
        cmd.add(72);
        return cmd;
    }

    /**
     * Five elements: code 95, the flag, then the fixed values 60, 300 and 300. The same Integer
     * object is added twice.
     */
    public final ArrayList<Object> buildBoolCommand95(boolean enabled) {
        ArrayList<Object> cmd = new ArrayList<>();
        cmd.add(95);
        cmd.add(enabled);
        cmd.add(60);
        Integer value = 300;
        cmd.add(value);
        cmd.add(value);
        return cmd;
    }

    public final ArrayList<Object> buildBoolCommand105(boolean disable) {
        ArrayList<Object> cmd = new ArrayList<>();
        cmd.add(105);
        cmd.add(disable);
        return cmd;
    }

    /**
     * Seven elements: code 142 followed by the six arguments in parameter order.
     */
    public final ArrayList<Object> buildSixValueCommand(int type, int runTimeSecon, int repeatCount, int delaySeconds, int offsetSeconds, int suspendTimeSecond) {
        ArrayList<Object> cmd = new ArrayList<>();
        cmd.add(142);
        cmd.add(Integer.valueOf(type));
        cmd.add(Integer.valueOf(runTimeSecon));
        cmd.add(Integer.valueOf(repeatCount));
        cmd.add(Integer.valueOf(delaySeconds));
        cmd.add(Integer.valueOf(offsetSeconds));
        cmd.add(Integer.valueOf(suspendTimeSecond));
        return cmd;
    }

    /**
     * Each mask bit swaps one argument for a default: 2 sets run time to 10, 4 sets repeat count
     * to 1, and 8, 16 and 32 set delay, offset and suspend time to 0. Type has no default. For
     * example, mask 6 with type 3 yields [142, 3, 10, 1, delay, offset, suspend].
     */
    public static /* synthetic */ ArrayList buildTimingsDefault(CommandFactory commandFactory, int type, int runTimeSecon, int repeatCount, int delaySeconds, int offsetSeconds, int suspendTimeSecond, int mask, Object marker) {
        return commandFactory.buildSixValueCommand(type, (mask & 2) != 0 ? 10 : runTimeSecon, (mask & 4) != 0 ? 1 : repeatCount, (mask & 8) != 0 ? 0 : delaySeconds, (mask & 16) != 0 ? 0 : offsetSeconds, (mask & 32) != 0 ? 0 : suspendTimeSecond);
    }

    public final ArrayList<Object> buildValueCommand(int val) {
        ArrayList cmd = new ArrayList();
        cmd.add(1);
        cmd.add(Integer.valueOf(val));
        return cmd;
    }

    /**
     * The value stays a Long after code 52, so it is not narrowed to an int.
     */
    public final ArrayList<Object> buildLongCommand(long val) {
        ArrayList<Object> cmd = new ArrayList<>(1);
        cmd.add(52);
        cmd.add(Long.valueOf(val));
        return cmd;
    }

    public final ArrayList<Object> buildIntCommand43(int val) {
        ArrayList<Object> cmd = new ArrayList<>(2);
        cmd.add(43);
        cmd.add(Integer.valueOf(val));
        return cmd;
    }

    /**
     * Code 43 followed by the four durations in parameter order, giving five elements in all.
     */
    public final ArrayList<Object> buildQuadCommand(int bluetoothRunSeconds, int wifiRunSeconds, int suspensionSeconds, int wifiOnlySuspensionSeconds) {
        ArrayList cmd = new ArrayList();
        cmd.add(43);
        cmd.add(Integer.valueOf(bluetoothRunSeconds));
        cmd.add(Integer.valueOf(wifiRunSeconds));
        cmd.add(Integer.valueOf(suspensionSeconds));
        cmd.add(Integer.valueOf(wifiOnlySuspensionSeconds));
        return cmd;
    }

    public final ArrayList<Object> buildBoolCommand99(boolean valid) {
        ArrayList cmd = new ArrayList();
        cmd.add(99);
        cmd.add(valid);
        return cmd;
    }

    public final ArrayList<Object> buildCommand20() {
        ArrayList<Object> cmd = new ArrayList<>(1);
        cmd.add(20);
        return cmd;
    }

    /**
     * Code 64 followed by the name to delete; a null name is rejected.
     */
    public final ArrayList<Object> buildDeleteWifi(String wifiToDelete) {
        Intrinsics.checkNotNullParameter(wifiToDelete, "wifiToDelete");
        ArrayList cmd = new ArrayList();
        cmd.add(64);
        cmd.add(wifiToDelete);
        return cmd;
    }

    /**
     * A null payload leaves only code 166, so the list has one element instead of two.
     */
    public final ArrayList<Object> buildPayloadCommand(byte[] payload) {
        ArrayList<Object> cmd = new ArrayList<>(2);
        cmd.add(166);
        if (payload != null) {
            cmd.add(payload);
        }
        return cmd;
    }

    public final ArrayList<Object> buildCommand15(int mode) {
        ArrayList cmd = new ArrayList(2);
        cmd.add(15);
        cmd.add(Integer.valueOf(mode));
        return cmd;
    }

    public final ArrayList<Object> buildCommand16() {
        ArrayList<Object> cmd = new ArrayList<>(1);
        cmd.add(16);
        return cmd;
    }

    public final ArrayList<Object> buildCommand18() {
        ArrayList<Object> cmd = new ArrayList<>(1);
        cmd.add(18);
        return cmd;
    }

    /**
     * Code 0x13 (19) followed by the seven arguments in parameter order. The encrypted password
     * and the IV go in as raw byte arrays, and a null ssid, password or IV is rejected.
     */
    public final ArrayList<Object> buildWifiConnect(int action, String ssid, byte[] encryptedPw, byte[] iv, int verificationValue, boolean stored, int wakeUp) {
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(encryptedPw, "encryptedPw");
        Intrinsics.checkNotNullParameter(iv, "iv");

        ArrayList<Object> bleWifiConnect = new ArrayList<>();
        bleWifiConnect.add(0x13);
        bleWifiConnect.add(action);
        bleWifiConnect.add(ssid);
        bleWifiConnect.add(encryptedPw);
        bleWifiConnect.add(iv);
        bleWifiConnect.add(verificationValue);
        bleWifiConnect.add(stored);
        bleWifiConnect.add(wakeUp);
        return bleWifiConnect;
    }

    public final ArrayList<Object> buildCommand62() {
        ArrayList<Object> cmd = new ArrayList<>(1);
        cmd.add(62);
        return cmd;
    }

    public final ArrayList<Object> buildCommand70() {
        ArrayList<Object> cmd = new ArrayList<>(1);
        cmd.add(70);
        return cmd;
    }

    /**
     * Uses the same code 150 as buildWifiConfig, but the save flag is always false and the
     * trailing map holds at most key 4. When wakeUpOnBleAdv is null the map is empty but is still
     * added, so the list always has four elements.
     */
    public final ArrayList<Object> buildWifiQuery(String id, Integer wakeUpOnBleAdv) {
        Intrinsics.checkNotNullParameter(id, "ssid");
        ArrayList<Object> cmd = new ArrayList<>();

        cmd.add(0x96);//0x96 = 150
        cmd.add(id);
        cmd.add(false);
        Map<Integer, Object> aps = new HashMap<>();
        if (wakeUpOnBleAdv != null)
            aps.put(4, wakeUpOnBleAdv);
        cmd.add(aps);
        return cmd;
    }

    public final ArrayList<Object> buildCommand51() {
        ArrayList<Object> cmd = new ArrayList<>(1);
        cmd.add(51);
        return cmd;
    }

    /**
     * Encodes the whole list of commands as one MessagePack array of arrays. If writing throws
     * IOException, the stack trace is printed and the empty array set before the try is returned,
     * so callers get zero bytes rather than an exception.
     */
    public final byte[] serializeCommands(List<? extends ArrayList<Object>> commands) {
        Intrinsics.checkNotNullParameter(commands, "commands");
        MessagePack msgpack = new MessagePack();
        byte[] mpackBytesCmd = new byte[0];
        try {
            mpackBytesCmd = msgpack.write(commands);
            Intrinsics.checkNotNullExpressionValue(mpackBytesCmd, "msgpack.write(commands)");
        } catch (IOException e) {
            e.printStackTrace();
        }

        return mpackBytesCmd;
    }

    /**
     * Code 150, the ssid and the save flag, then a map keyed 0 to 4 holding the encrypted
     * password, IV, offset, action and wake-up value. Key 4 is present only when wakeUpOnBleAdv is
     * not null.
     */
    public final ArrayList<Object> buildWifiConfig(String ssid, byte[] encryptedPw, byte[] iv, int offset, boolean save, int action, Integer wakeUpOnBleAdv) {
        Intrinsics.checkNotNullParameter(ssid, "ssid");
        Intrinsics.checkNotNullParameter(encryptedPw, "encryptedPw");
        Intrinsics.checkNotNullParameter(iv, "iv");
        ArrayList<Object> cmd = new ArrayList<>();

        cmd.add(0x96);//0x96 = 150
        cmd.add(ssid);
        cmd.add(save);
        Map<Integer, Object> boa = new HashMap<>();
        boa.put(0, encryptedPw);
        boa.put(1, iv);
        boa.put(2, offset);
        boa.put(3, action);
        if (wakeUpOnBleAdv != null)
            boa.put(4, wakeUpOnBleAdv);
        cmd.add(boa);
        return cmd;
    }

    public final List<byte[]> splitIntoChunks(byte[] bytes, int mtu) {
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        // 5 bytes of every chunk are reserved for the command header
        int maxPayloadSize = mtu - 5;

        // The chunk count is the ceiling of length divided by payload size. With mtu 20 the
        // payload is 15, so 45 bytes give three chunks and 46 bytes give four, the last of which
        // holds one byte.
        int remainder = bytes.length % maxPayloadSize;
        int numItems = bytes.length / maxPayloadSize;
        if (remainder > 0) numItems++;

        int lastIndex = numItems - 1;

        //split
        List<byte[]> result = new ArrayList<>();
        for (int i = 0; i < numItems; i++) {
            int from = i * maxPayloadSize;
            // The last chunk ends at the array's end, so it may be shorter than the others; an
            // empty input gives zero chunks and an empty list.
            int to = (i == lastIndex) ? bytes.length : from + maxPayloadSize;
            // copyOfRange makes each chunk a separate array, so changing a chunk leaves the input
            // untouched.
            byte[] chunk = ArraysKt.copyOfRange(bytes, from, to);
            result.add(chunk);
        }

        return result;
    }

    /**
     * Code 92 followed by the value that getBleMode() returns for the given mode; a null mode is
     * rejected.
     */
    public final ArrayList<Object> buildSosModeCommand(
            SOSTriggerMode sosTriggerMode
    ) {
        Intrinsics.checkNotNullParameter(sosTriggerMode, "sosTriggerMode");
        ArrayList<Object> bleSOSTriggerMode= new ArrayList<>(2);
        bleSOSTriggerMode.add(92);
        bleSOSTriggerMode.add(sosTriggerMode.getBleMode());
        return bleSOSTriggerMode;
    }

    /**
     * Code 0x55 (85) followed by the id string.
     */
    public final ArrayList<Object> buildAckCommand(String ackId) {
        Intrinsics.checkNotNullParameter(ackId, "ackId");
        ArrayList<Object> cmd = new ArrayList<>();
        cmd.add(0x55);
        cmd.add(ackId);

        return cmd;
    }

    /**
     * Code 0x56 (86) followed by an id that may be any non-null object; 86 is also the type
     * AckReply passes to Message.
     */
    public final ArrayList<Object> buildAckReply(Object ackId) {
        Intrinsics.checkNotNullParameter(ackId, "ackId");
        ArrayList<Object> cmd = new ArrayList<>();
        cmd.add(0x56);
        cmd.add(ackId);

        return cmd;
    }

    /**
     * A timeSeconds of -1 means no time: the list then ends after the flag with two elements, and
     * otherwise the time is the third element.
     */
    public final ArrayList<Object> buildTimedCommand(boolean podHolding, long timeSeconds) {
        ArrayList<Object> cmd = new ArrayList<>(3);
        cmd.add(45);
        cmd.add(podHolding);
        if (timeSeconds != -1L) {
            cmd.add(timeSeconds);
        }
        return cmd;
    }

    static {
        // Created when the class initializes, so INSTANCE is set before any outside code can read
        // it.
        CommandFactory commandFactory = new CommandFactory();
        INSTANCE = commandFactory;
    }
}

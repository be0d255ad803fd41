/*
 * Turns a device packet, delivered as byte blocks plus a CRC32, into typed Message objects
 * published on a shared flow. receivePacket joins the blocks, checks the checksum, and then either
 * emits a CrcMismatchError or decodes the bytes as a MessagePack list. Each list entry that is an
 * array is routed by its leading integer code to a handler, which checks the array length, reads
 * the fields by position and emits one message. The only shared state is the response flow built
 * in the constructor. Because it has no replay, collectors must subscribe through getResponses
 * before packets arrive in order to see their messages.
 */
package device.command;

import org.msgpack.type.ArrayValue;
import org.msgpack.type.RawValue;
import org.msgpack.type.Value;

import android.text.TextUtils;
import android.util.Base64;

import com.mirodor.app.ui.wifi_setup.WifiAPModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import com.mirodor.util.HexUtil;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import org.msgpack.template.Templates;
import org.msgpack.MessagePack;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import timber.log.Timber;

public final class PacketProcessor {
  /**
   * Write side of the flow; every handler publishes into this field through emitResponse.
   */
  private final MutableSharedFlow<Message> responseChannel;
  /**
   * Read-only view of responseChannel handed to collectors, so outside code can observe messages
   * but not emit them.
   */
  private final SharedFlow<Message> responseFlow;

  public final SharedFlow<Message> getResponses() {
    return this.responseFlow;
  }

  /**
   * Checks the CRC over the blocks joined in list order, so the same bytes split into different
   * blocks give the same result. On a match the bytes are decoded and dispatched. On a mismatch
   * nothing is decoded, and a single CrcMismatchError carrying the computed and the expected value
   * is emitted instead.
   */
  public final void receivePacket(long expectedCrc, List<byte[]> blocks, String deviceId) {
    Intrinsics.checkNotNullParameter(blocks, "blocks");
    Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    byte[] bytes = concatBlocks(blocks);
    CRC32 crc32 = new CRC32();
    crc32.update(bytes);
    // CRC32.getValue lies in 0..4294967295, so it compares directly with the long expectedCrc; a
    // negative expected value can never match.
    if (expectedCrc == crc32.getValue()) {
      parseCommandPackets(bytes, deviceId);
    } else {
      Timber.e("[" + deviceId + "]: " + ("CRC check failed: Calculated crc is " + crc32.getValue() + ", bit provided CRC is: " + expectedCrc));
      emitResponse(new CrcMismatchError(crc32.getValue(), expectedCrc));
    }
  }

  /**
   * Appends each block in order into one array, and an empty list gives an empty array. A failed
   * write is only printed, and the remaining blocks are still appended.
   */
  private final byte[] concatBlocks(List<byte[]> blocks) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    int i = 0, size = blocks.size();
    while (i < size) {
      int j = i++;
      try {
        os.write(blocks.get(j));
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    byte[] byteArray = os.toByteArray();
    Intrinsics.checkNotNullExpressionValue(byteArray, "os.toByteArray()");
    return byteArray;
  }

  private final void parseCommandPackets(byte[] bytes, String deviceId) {
    MessagePack msgPack = new MessagePack();
    try {
      // The whole packet must be one MessagePack array, whose elements are kept as generic Values
      // so each command can be inspected by type. A read failure is logged, and the packet then
      // yields no messages.
      Object responseObj = msgPack.read(bytes, Templates.tList(Templates.TValue));
      Intrinsics.checkNotNullExpressionValue(responseObj, "msgPack.read(bytes, Temp\u2026.tList(Templates.TValue))");
      List<? extends Value> commandsMap = (List<? extends Value>) responseObj;
      dispatchCommands(commandsMap, deviceId);
    } catch (IOException ex) {
      ex.printStackTrace();
      Timber.e("[" + deviceId + "]: ERROR: Can't parse command packets.");
    }
  }

  /**
   * Walks the packet's entries in order, so messages are emitted in the order their commands
   * appear. An entry that is not an array logs a format error, an empty array is skipped, and any
   * other array is routed by its first element.
   */
  private final void dispatchCommands(List<? extends Value> commandsMap, String deviceId) {
    Value[] commands = commandsMap.toArray(new Value[0]);
    for (Value obj : commandsMap) {
      if (obj.isArrayValue()) {
        Value[] commandArray = obj.asArrayValue().getElementArray();
        Intrinsics.checkNotNullExpressionValue(commandArray, "commandArray");
        if (commandArray.length == 0) {
          Timber.e("[" + deviceId + "]: " + "ERROR: Command array should contain at least 1 element!");
          continue;
        }
        String commandString = Arrays.toString(commandArray);
        Timber.d("[" + deviceId + "]: " + commandString);

        // The first element must be an integer command code; the remaining elements are the
        // payload, which each handler reads by position.
        int cmdInt = commandArray[0].asIntegerValue().getInt();

        // Codes not listed here, such as 85, which parseRemoteAlertConfirmation reads as a partner
        // entry, produce no message of their own.
        switch (cmdInt) {
          case 7:
            parseFirmwareVersions(commandArray); continue;
          case 21:
            parseWifiApReports(commandArray); continue;
          case 22:
            parseWifiConfiguration(commandArray); continue;
          case 30:
            handleIntCommand(commandArray); continue;
          case 49:
            parseTimeSinceLastStep(commandArray); continue;
          case 44:
            handleTimestampInt(commandArray); continue;
          case 46:
            handleAckNoPayload(commandArray); continue;
          case 61:
            handleRegistrationStatus(commandArray); continue;
          case 68:
            parseTrustedPlaceFingerprints(commandArray); continue;
          case 153:
            handleNoPayloadCommand(commandArray); continue;
          case 157:
            parseUtcTimestamp(commandArray); continue;
          case 209:
            parseDebugInfo(commandArray); continue;
          case 1:
            handleStatusString(commandArray); continue;
          case 2:
            handleProgress(commandArray); continue;
          case 71:
            parseStoredWifis(commandArray); continue;
          case 86:
            handleResponseString(commandArray); continue;
          case 167:
            handleChallenge(commandArray); continue;
          case 143:
            // This handler also gets the whole packet because it pairs the command with the entry
            // at index 1.
            parseRemoteAlertConfirmation(commandsMap, commandArray); continue;
        }
        continue;
      }
      Timber.e("[" + deviceId + "]: " + "ERROR: Wrong commands map format.");
    }
  }

  /**
   * Accepts only [1, string]; any other length is dropped without a log.
   */
  private final void handleStatusString(Value[] commandArray) {
    if (commandArray.length == 2) {
      String response = commandArray[1].asRawValue().getString();
      Intrinsics.checkNotNullExpressionValue(response, "response");
      Status status = new Status(response);
      emitResponse(status);
    }
  }

  /**
   * Expects [2, level as float, charging flag]. The level is rounded to the nearest integer,
   * capped at 100 and sent as text: 57.4 gives "57", 99.6 gives "100", and 104.2 rounds to 104 and
   * is capped to "100". Only the upper bound is capped, so a negative level passes through.
   */
  private final void handleProgress(Value[] commandArray) {
    if (commandArray.length == 3) {
      boolean charging = commandArray[2].asBooleanValue().getBoolean();
      int level = Math.round(commandArray[1].asFloatValue().getFloat());
      if (level > 100) {
        level = 100;
      }
      String progress = String.valueOf(level);
      BatteryLevel batteryLevel = new BatteryLevel(progress, charging);
      emitResponse(batteryLevel);
    }
  }

  /**
   * Accepts only [30, int] and wraps the integer in a BitState.
   */
  private final void handleIntCommand(Value[] commandArray) {
    if (commandArray.length == 2) {
      int state = commandArray[1].asIntegerValue().getInt();
      emitResponse(new BitState(state));
    }
  }

  /**
   * Accepts only [44, timestamp, int]; the timestamp is read as a long, so values beyond the int
   * range are kept.
   */
  private final void handleTimestampInt(Value[] commandArray) {
    if (commandArray.length == 3) {
      long timestamp = commandArray[1].asIntegerValue().getLong();
      int value = commandArray[2].asIntegerValue().getInt();
      emitResponse(new BitTimestamp(timestamp, value));
    }
  }

  /**
   * Ignores the payload entirely, so code 46 emits a message whatever the array length.
   */
  private final void handleAckNoPayload(Value[] commandArray) {
    BareCommand46 bareCommand = new BareCommand46();
    emitResponse(bareCommand);
  }

  /**
   * Needs at least [167, payload], and extra elements are ignored. A boolean payload is reported
   * as the console on or off state. Any other payload is read as raw bytes and forwarded as a
   * challenge.
   */
  private final void handleChallenge(Value[] commandArray) {
    Message message;
    if (commandArray.length >= 2) {
      if (commandArray[1].isBooleanValue()) {
        boolean isChallengeOn = commandArray[1].asBooleanValue().getBoolean();
        message = new ConsoleEnabled(isChallengeOn);
      } else {
        byte[] challengeRequest = commandArray[1].asRawValue().getByteArray();
        Intrinsics.checkNotNullExpressionValue(challengeRequest, "challengeRequest");
        message = new ConsoleChallengeResponse(challengeRequest);
      }
      emitResponse(message);
    }
  }

  /**
   * Like code 46, code 153 ignores any payload and always emits one message.
   */
  private final void handleNoPayloadCommand(Value[] commandArray) {
    BareCommand153 bareCommand = new BareCommand153();
    emitResponse(bareCommand);
  }

  /**
   * Expects [209, bytes], where the bytes are a second MessagePack document holding a map with
   * integer keys. Each value becomes an Integer, Float, Boolean, Object[] for arrays, null for
   * nil, or a Base64 string for raw data, stored under its key. Errors are logged rather than
   * thrown, and the DebugInfo is emitted even then, holding whatever keys were converted before
   * the failure, or none.
   */
  private final void parseDebugInfo(Value[] commandArray) {
    Timber.d("Parsing bit debug info.");
    if (commandArray.length == 2) {
      byte[] data = commandArray[1].asRawValue().getByteArray();
      HashMap<Integer, Object> completedValue = new HashMap<Integer, Object>();
      try {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        // Only the first value in the embedded bytes is read; anything after it is ignored.
        Value debugMap = new MessagePack().createUnpacker(byteArrayInputStream).readValue();
        if (debugMap.isMapValue()) {
          Map debugInfoMap = debugMap.asMapValue();
          for (Value keyValue : (Set<Value>) debugInfoMap.keySet()) {
            Value value = (Value) debugInfoMap.get(keyValue);
            int i = keyValue.asIntegerValue().getInt();
            if (value != null) {
              if (value.isIntegerValue()) {
                completedValue.put(i, value.asIntegerValue().intValue());
              } else if (value.isFloatValue()) {
                completedValue.put(i, value.asFloatValue().floatValue());
              } else if (value.isBooleanValue()) {
                completedValue.put(i, value.asBooleanValue().getBoolean());
              } else if (value.isArrayValue()) {
                ArrayList<Object> list = new ArrayList<Object>();
                Value[] arr = value.asArrayValue().getElementArray();
                Intrinsics.checkNotNullExpressionValue(arr, "arrVal.elementArray");
                for (Value element : arr) {
                  // Array elements are converted like map values, except that nil or null gives
                  // null and any other type is read as a string rather than as Base64.
                  Object obj = (element != null && !element.isNilValue()) ? (element.isIntegerValue() ? Integer.valueOf(element.asIntegerValue().getInt()) : (element.isFloatValue() ? Float.valueOf(element.asFloatValue().getFloat()) : (element.isBooleanValue() ? Boolean.valueOf(element.asBooleanValue().getBoolean()) : element.asRawValue().getString()))) : null;
                  list.add(obj);
                }
                completedValue.put(i, list.toArray(new Object[0]));
                Timber.d("INFO: Parsed nested ArrayValue: " + Arrays.toString(list.toArray(new Object[0])));
              } else {
                try {
                  // A nil value keeps its key, mapped to null, which differs from a key that was
                  // never sent.
                  if (value.isNilValue()) {
                    completedValue.put(i, null);
                  } else {
                    byte[] rawValue = value.asRawValue().getByteArray();
                    // DEFAULT flags wrap the output into lines and end it with a newline, so the
                    // stored string carries line breaks.
                    String rawString = Base64.encodeToString(rawValue, Base64.DEFAULT);
                    completedValue.put(i, rawString);
                  }
                } catch (Exception e) {
                  Timber.e("WARNING: Error parsing value for key=" + i + "! " + e.getMessage());
                  e.printStackTrace();
                }
              }
            }
          }
        } else {
          Timber.d("WARNING: Debug data can't be parsed! Should contains map payload!");
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        Timber.e("WARNING: Debug data can't be parsed! Exception: " + ex.getMessage());
      }
      Timber.Forest.d("Completed value = %s", completedValue);
      DebugInfo debugInfo = new DebugInfo(completedValue);
      emitResponse(debugInfo);
    }
  }

  /**
   * Needs at least [7, major, minor, cell version, wifi version, timestamp]. The version string is
   * major, a dot and minor padded to two digits, so 3 and 7 give "3.07", and 3 and 123 give
   * "3.123". A non-empty string at index 15, when present, replaces that string.
   */
  private final void parseFirmwareVersions(Value[] commandArray) {
    if (commandArray.length >= 6) {
      String fw_vers;

      String major = String.valueOf(commandArray[1].asIntegerValue().getInt());
      StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
      String minor = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(commandArray[2].asIntegerValue().getInt())}, 1));
      Intrinsics.checkNotNullExpressionValue(minor, "format(format, *args)");
      String cell_fw_version = commandArray[3].asRawValue().getString();
      String wifi_fw_version = commandArray[4].asRawValue().getString();
      long ts = commandArray[5].asIntegerValue().getLong();
      // getOrNull returns null for arrays shorter than 16 elements, which falls back to the
      // numeric version.
      Value id = ArraysKt.getOrNull(commandArray, 15);
      RawValue rawId;
      String temp;
      if (id != null && (rawId = id.asRawValue()) != null) {
        temp = rawId.getString();
      } else {
        temp = null;
      }

      if (temp != null && temp.length() > 0) {
        fw_vers = temp;
      } else {
        fw_vers = major + '.' + minor;
      }

      Intrinsics.checkNotNullExpressionValue(cell_fw_version, "cell_fw_version");
      Intrinsics.checkNotNullExpressionValue(wifi_fw_version, "wifi_fw_version");
      FwVersion fwVersion = new FwVersion(cell_fw_version, wifi_fw_version, ts, fw_vers);
      emitResponse(fwVersion);
    }
  }

  /**
   * Accepts only [86, string] and forwards the text as an AckReply.
   */
  private final void handleResponseString(Value[] commandArray) {
    if (commandArray.length == 2) {
      String response = commandArray[1].asRawValue().getString();
      Intrinsics.checkNotNullExpressionValue(response, "response");
      AckReply ackReply = new AckReply(response);
      emitResponse(ackReply);
    }
  }

  /**
   * Accepts only [61, boolean] and forwards the flag as a RegistrationStatusResponse.
   */
  private final void handleRegistrationStatus(Value[] commandArray) {
    if (commandArray.length == 2) {
      boolean registered = commandArray[1].asBooleanValue().getBoolean();
      emitResponse(new RegistrationStatusResponse(registered));
    }
  }

  /**
   * Emits only when the packet holds exactly two entries, this command comes first as [143,
   * alertId, confirmed], and the second entry is exactly [85, request id]. If this command is the
   * second entry instead, confirmAck is the command itself, whose three elements fail the length
   * check, so nothing is emitted.
   */
  private final void parseRemoteAlertConfirmation(List<? extends Value> commands, Value[] commandArray) {
    if (commands.size() == 2) {
      Value confirmAck = commands.get(1);
      Timber.e("parseRemoteAlertConfirmation called : " + commandArray);
      if (commandArray.length == 3 && confirmAck.isArrayValue()) {
        Value[] ackCommands = confirmAck.asArrayValue().getElementArray();
        Intrinsics.checkNotNullExpressionValue(ackCommands, "ackCommands.asArrayValue().elementArray");
        if (ackCommands.length != 0 && confirmAck.asArrayValue().getElementArray().length == 2) {
          Value[] ackCommandArray = confirmAck.asArrayValue().getElementArray();
          Timber.e("ackCommandArray: " + ackCommandArray);
          Timber.e("CommandArray size 3");

          if (ackCommandArray[0].asIntegerValue().getInt() == 85) {
            // Element 0 is the command code, so ackId is always 143 here.
            int ackId = commandArray[0].asIntegerValue().getInt();
            int alertId = commandArray[1].asIntegerValue().getInt();
            boolean confirmed = commandArray[2].asBooleanValue().getBoolean();
            // The request id is kept as the RawValue itself, not converted to bytes or text.
            RawValue confirmAckRequestId = ackCommandArray[1].asRawValue();
            Intrinsics.checkNotNullExpressionValue(confirmAckRequestId, "ackCommandArray[1].asRawValue()");
            RemoteAlertConfirmation remoteAlertConfirmation = new RemoteAlertConfirmation(ackId, alertId, confirmed, confirmAckRequestId);
            emitResponse(remoteAlertConfirmation);
          }
        }
      }
    }
  }

  /**
   * Needs at least [157, timestamp]; the value is read as a long, and later elements are ignored.
   */
  private final void parseUtcTimestamp(Value[] commandArray) {
    if (commandArray.length >= 2) {
      UtcTimestampResponse timestamp = new UtcTimestampResponse(commandArray[1].asIntegerValue().getLong());
      emitResponse(timestamp);
    }
  }

  /**
   * Each element after the code is [ssid, bssid bytes, channel, optional band mask]. Blank ssids
   * are skipped, the bytes become a hex string, and the band mask defaults to 0 when absent.
   * Entries are keyed by ssid, so a repeated ssid keeps only its last entry. A response is emitted
   * even when no entries remain, for example for a bare [71].
   */
  private final void parseStoredWifis(Value[] commandArray) {
    HashMap<String, StoredWifiInfo> storedWifis = new HashMap<String, StoredWifiInfo>();
    int i = 0, size = commandArray.length;
    while (i < size) {
      int k = i++;
      if (k != 0) {
        Value[] parts = commandArray[k].asArrayValue().getElementArray();
        String ssid = parts[0].asRawValue().getString();
        if (ssid != null && !StringsKt.isBlank(ssid)) {
          byte[] hash = parts[1].asRawValue().getByteArray();
          int channel = parts[2].asIntegerValue().getInt();
          Intrinsics.checkNotNullExpressionValue(hash, "hash");
          String bssid = HexUtil.INSTANCE.toHex(hash);
          int bandMask = (parts.length >= 4) ? parts[3].asIntegerValue().getInt() : 0;
          Intrinsics.checkNotNullExpressionValue(ssid, "ssid");
          storedWifis.put(ssid, new StoredWifiInfo(ssid, bssid, channel, bandMask));
        }
      }
    }
    StoredWifiResponse storedWifiResponse = new StoredWifiResponse(storedWifis);
    emitResponse(storedWifiResponse);
  }

  /**
   * Collects every integer after the code as decimal text and skips other types, so [68, 1700,
   * "x", 42] yields ["1700", "42"]. An empty list is still emitted.
   */
  private final void parseTrustedPlaceFingerprints(Value[] commandArray) {
    ArrayList<String> list = new ArrayList<String>();
    int i = 0, size = commandArray.length;
    while (i < size) {
      int k = i++;
      Value it = commandArray[k];
      if (k != 0 && it.isIntegerValue()) {
        long ts = it.asIntegerValue().getLong();
        list.add(String.valueOf(ts));
      }
    }
    TrustedPlaceFingerprintsResponse trustedPlaceFingerprintsResponse = new TrustedPlaceFingerprintsResponse(list);
    emitResponse(trustedPlaceFingerprintsResponse);
  }

  /**
   * Accepts only [22, int] and wraps the integer in a WifiConfigurationResponse.
   */
  private final void parseWifiConfiguration(Value[] commandArray) {
    if (commandArray.length == 2) {
      int response = commandArray[1].asIntegerValue().getInt();
      emitResponse(new WifiConfigurationResponse(response));
    }
  }

  /**
   * Element 1 is a list of access points, each read by position: 0 is the ssid, 1 the frequency, 2
   * the rssi and, when there are at least five elements, 4 is the hidden flag. Elements after
   * index 1 of the command are ignored.
   */
  private final void parseWifiApReports(Value[] commandArray) {
    if (commandArray.length > 1) {
      Set<WifiAPModel> uniqueWifiList = new HashSet<WifiAPModel>();
      ArrayValue wifiList = commandArray[1].asArrayValue();
      int i = 0, size = wifiList.getElementArray().length;
      while (i < size) {
        int it = i++;
        String ssid = wifiList.get(it).asArrayValue().get(0).toString();
        int frequency = wifiList.get(it).asArrayValue().get(1).asIntegerValue().getInt();
        int rssi = wifiList.get(it).asArrayValue().get(2).asIntegerValue().getInt();
        // securityString is the frequency in hex, so 2437 gives "985"; it feeds both the hidden
        // fallback and the filter below.
        String securityString = Integer.toHexString(frequency);
        // Without element 4, the access point counts as hidden unless its frequency is 0.
        boolean hidden = (wifiList.get(it).asArrayValue().size() >= 5) ? wifiList.get(it).asArrayValue().get(4).asBooleanValue().getBoolean() : (!Intrinsics.areEqual(securityString, "0"));
        // An entry is dropped when its quoted ssid text contains "u0000" or a pair of double
        // quotes, or is empty, or when the frequency is 1.
        if (!StringsKt.contains(ssid, "u0000", false) && !StringsKt.contains(ssid, "\"\"", false)
            && !TextUtils.isEmpty(ssid) && !Intrinsics.areEqual(securityString, "1")) {
          // strip the surrounding quotes of the raw value's string form
          StringBuilder sb = new StringBuilder(ssid);
          sb.deleteCharAt(0);
          sb.deleteCharAt(sb.length() - 1);
          String ssidString = sb.toString();
          Intrinsics.checkNotNullExpressionValue(ssidString, "sb.toString()");
          Intrinsics.checkNotNullExpressionValue(securityString, "securityString");
          WifiAPModel model = new WifiAPModel(ssidString, securityString, frequency, rssi, hidden);
          // The set removes duplicates only as far as WifiAPModel's equals and hashCode decide.
          // The list built from it follows the set's iteration order, not the order the device
          // sent.
          uniqueWifiList.add(model);
        }
      }
      ArrayList<WifiAPModel> list = new ArrayList<WifiAPModel>(uniqueWifiList);
      WifiApReports wifiAPReports = new WifiApReports(list);
      emitResponse(wifiAPReports);
    }
  }

  private final void parseTimeSinceLastStep(Value[] commandArray) {
    if (commandArray.length == 2) {
      long v = commandArray[1].asIntegerValue().getLong();
      TimeSinceLastStepResponse response = new TimeSinceLastStepResponse(v);
      emitResponse(response);
    }
  }

  /**
   * Hands the message to the flow without suspending; no caller here uses the returned flag.
   */
  private final boolean emitResponse(Message message) {
    return this.responseChannel.tryEmit(message);
  }

  public PacketProcessor() {
    // The flow has no replay and an extra buffer of Integer.MAX_VALUE slots, so in practice
    // tryEmit does not fail for a slow collector. With no collectors at all, emitted messages are
    // lost.
    this.responseChannel = SharedFlowKt.MutableSharedFlow(0, Integer.MAX_VALUE, BufferOverflow.SUSPEND);
    this.responseFlow = FlowKt.asSharedFlow(this.responseChannel);
  }
}

package device.command;

import a10.f_2;
import a10.u_2;
import a10.y_2;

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

import kz.b0_2;
import kz.d0_2;
import com.mirodor.util.HexUtil;
import wy.l0_2;
import kotlin.jvm.internal.Intrinsics;

import org.msgpack.template.Templates;

/**
 * Turns one device transfer into Message objects. The blocks are joined, checked against a CRC32,
 * decoded as a msgpack list of command arrays, and each recognised command is emitted on
 * responseChannel.
 */
public final class PacketProcessor {
  private final kz.w_2<Message> responseChannel;
  private final b0_2<Message> responseFlow;

  public final b0_2<Message> getResponses() {
    return this.responseFlow;
  }

  /**
   * The CRC covers the joined bytes of all blocks in list order, so reordering the blocks fails
   * the check. On a mismatch nothing is parsed, and only a CrcMismatchError is emitted.
   */
  public final void receivePacket(long expectedCrc, List<byte[]> blocks, String deviceId) {
    Intrinsics.checkNotNullParameter(blocks, "blocks");
    Intrinsics.checkNotNullParameter(deviceId, "deviceId");
    byte[] bytes = concatBlocks(blocks);
    CRC32 crc32 = new CRC32();
    crc32.update(bytes);
    // CRC32.getValue() returns the unsigned 32-bit sum inside a long. A CRC of 0xFFFFFFFF must
    // arrive as 4294967295, not as -1, or it never matches.
    if (expectedCrc == crc32.getValue()) {
      parseCommandPackets(bytes, deviceId);
    } else {
      k10.a_2.b_2 loggerTree = k10.a_2.a;
      loggerTree.c("[" + deviceId + "]: " + ("CRC check failed: Calculated crc is " + crc32.getValue() + ", bit provided CRC is: " + expectedCrc));
      emitResponse(new CrcMismatchError(crc32.getValue(), expectedCrc));
    }
  }

  /**
   * Keeps list order. An empty list gives an empty array, which then has to pass the CRC check
   * like any other input.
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

  /**
   * The top level must be a msgpack list. A decode IOException is only logged, and no error
   * Message is emitted for it.
   */
  private final void parseCommandPackets(byte[] bytes, String deviceId) {
    w00.a_2 msgPack = new w00.a_2();
    try {
      Object responseObj = msgPack.j(bytes, Templates.tList(Templates.TValue));
      Intrinsics.checkNotNullExpressionValue(responseObj, "msgPack.read(bytes, Temp\u2026.tList(Templates.TValue))");
      List<? extends y_2> commandsMap = (List<? extends y_2>) responseObj;
      dispatchCommands(commandsMap, deviceId);
    } catch (IOException ex) {
      ex.printStackTrace();
      k10.a_2.b_2 loggerTree = k10.a_2.a;
      loggerTree.c("[" + deviceId + "]: ERROR: Can't parse command packets.");
    }
  }

  /**
   * Each top-level entry is handled on its own. Entries that are not arrays, or are empty arrays,
   * are logged and skipped. Codes missing from the switch are skipped without a log line.
   */
  private final void dispatchCommands(List<? extends y_2> commandsMap, String deviceId) {
    y_2[] commands = commandsMap.toArray(new y_2[0]);
    for (y_2 obj : commandsMap) {
      if (obj.z()) {
        y_2[] commandArray = obj.e().O0();
        Intrinsics.checkNotNullExpressionValue(commandArray, "commandArray");
        if (commandArray.length == 0) {
          k10.a_2.b_2 loggerTree = k10.a_2.a;
          loggerTree.c("[" + deviceId + "]: " + "ERROR: Command array should contain at least 1 element!");
          continue;
        }
        String commandString = Arrays.toString(commandArray);
        k10.a_2.b_2 loggerTree1 = k10.a_2.a;
        loggerTree1.a("[" + deviceId + "]: " + commandString);

        // Element 0 of every command array is read as an int code. Its remaining elements are the
        // payload.
        int cmdInt = commandArray[0].l().b();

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
            // This handler gets the whole top-level list because it needs the entry after this
            // one.
            parseRemoteAlertConfirmation(commandsMap, commandArray); continue;
        }
        continue;
      }
      k10.a_2.b_2 loggerTree2 = k10.a_2.a;
      loggerTree2.c("[" + deviceId + "]: " + "ERROR: Wrong commands map format.");
    }
  }

  /**
   * Most handlers below need an exact array length. A command with any other length is dropped
   * silently.
   */
  private final void handleStatusString(y_2[] commandArray) {
    if (commandArray.length == 2) {
      String response = commandArray[1].n().q();
      Intrinsics.checkNotNullExpressionValue(response, "response");
      Status status = new Status(response);
      emitResponse(status);
    }
  }

  /**
   * Layout is [code, level, charging]. The level is rounded and capped at 100, so 100.6 gives 101
   * and then 100. Values below zero are not raised.
   */
  private final void handleProgress(y_2[] commandArray) {
    if (commandArray.length == 3) {
      boolean charging = commandArray[2].B().u();
      int level = Math.round(commandArray[1].x().d());
      if (level > 100) {
        level = 100;
      }
      String progress = String.valueOf(level);
      BatteryLevel batteryLevel = new BatteryLevel(progress, charging);
      emitResponse(batteryLevel);
    }
  }

  private final void handleIntCommand(y_2[] commandArray) {
    if (commandArray.length == 2) {
      int state = commandArray[1].l().b();
      emitResponse(new BitState(state));
    }
  }

  /**
   * Layout is [code, long timestamp, int value].
   */
  private final void handleTimestampInt(y_2[] commandArray) {
    if (commandArray.length == 3) {
      long timestamp = commandArray[1].l().d();
      int value = commandArray[2].l().b();
      emitResponse(new BitTimestamp(timestamp, value));
    }
  }

  /**
   * Emitted whatever the array holds, because the payload is never read.
   */
  private final void handleAckNoPayload(y_2[] commandArray) {
    BareCommand46 bareCommand = new BareCommand46();
    emitResponse(bareCommand);
  }

  /**
   * A boolean second element gives ConsoleEnabled. Any other type is read as raw bytes and gives
   * ConsoleChallengeResponse. Elements after the second are ignored.
   */
  private final void handleChallenge(y_2[] commandArray) {
    Message message;
    if (commandArray.length >= 2) {
      if (commandArray[1].A()) {
        boolean isChallengeOn = commandArray[1].B().u();
        message = new ConsoleEnabled(isChallengeOn);
      } else {
        byte[] challengeRequest = commandArray[1].n().y();
        Intrinsics.checkNotNullExpressionValue(challengeRequest, "challengeRequest");
        message = new ConsoleChallengeResponse(challengeRequest);
      }
      emitResponse(message);
    }
  }

  private final void handleNoPayloadCommand(y_2[] commandArray) {
    BareCommand153 bareCommand = new BareCommand153();
    emitResponse(bareCommand);
  }

  /**
   * The second element is raw bytes holding a nested msgpack map with int keys. DebugInfo is
   * emitted even when decoding fails, carrying whatever entries were read before the failure,
   * possibly none.
   */
  private final void parseDebugInfo(y_2[] commandArray) {
    k10.a_2.b_2 loggerTree = k10.a_2.a;
    loggerTree.a("Parsing bit debug info.");
    if (commandArray.length == 2) {
      byte[] data = commandArray[1].n().y();
      HashMap<Integer, Object> completedValue = new HashMap<Integer, Object>();
      try {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        y_2 debugMap = new w00.a_2().e(byteArrayInputStream).r1();
        if (debugMap.w()) {
          Map debugInfoMap = debugMap.j();
          for (y_2 keyValue : (Set<y_2>) debugInfoMap.keySet()) {
            y_2 value = (y_2) debugInfoMap.get(keyValue);
            int i = keyValue.l().b();
            if (value != null) {
              if (value.v()) {
                completedValue.put(i, value.l().intValue());
              } else if (value.o()) {
                completedValue.put(i, value.x().floatValue());
              } else if (value.A()) {
                completedValue.put(i, value.B().u());
              } else if (value.z()) {
                ArrayList<Object> list = new ArrayList<Object>();
                y_2[] arr = value.e().O0();
                Intrinsics.checkNotNullExpressionValue(arr, "arrVal.elementArray");
                for (y_2 element : arr) {
                  // Inside arrays, nil becomes null; int, float and boolean keep their type; any
                  // other element is read as a string.
                  Object obj = (element != null && !element.m()) ? (element.v() ? Integer.valueOf(element.l().b()) : (element.o() ? Float.valueOf(element.x().d()) : (element.A() ? Boolean.valueOf(element.B().u()) : element.n().q()))) : null;
                  list.add(obj);
                }
                completedValue.put(i, list.toArray(new Object[0]));
                k10.a_2.b_2 loggerTree1 = k10.a_2.a;
                loggerTree1.a("INFO: Parsed nested ArrayValue: " + Arrays.toString(list.toArray(new Object[0])));
              } else {
                try {
                  if (value.m()) {
                    completedValue.put(i, null);
                  } else {
                    byte[] rawValue = value.n().y();
                    // Flag 0 is Base64.DEFAULT, so long values come back with line breaks.
                    String rawString = Base64.encodeToString(rawValue, 0);
                    completedValue.put(i, rawString);
                  }
                } catch (Exception e) {
                  k10.a_2.b_2 loggerTree1 = k10.a_2.a;
                  loggerTree1.c("WARNING: Error parsing value for key=" + i + "! " + e.getMessage());
                  e.printStackTrace();
                }
              }
            }
          }
        } else {
          loggerTree.a("WARNING: Debug data can't be parsed! Should contains map payload!");
        }
      } catch (Exception ex) {
        ex.printStackTrace();
        k10.a_2.b_2 loggerTree1 = k10.a_2.a;
        loggerTree1.c("WARNING: Debug data can't be parsed! Exception: " + ex.getMessage());
      }
      k10.a_2.a.a("Completed value = %s", completedValue);
      DebugInfo debugInfo = new DebugInfo(completedValue);
      emitResponse(debugInfo);
    }
  }

  /**
   * Layout is [code, major, minor, cell fw, wifi fw, ts], plus an optional string at index 15. A
   * non-empty string there becomes the version. Otherwise major.minor is used with minor padded to
   * two digits, so 2 and 5 give "2.05".
   */
  private final void parseFirmwareVersions(y_2[] commandArray) {
    if (commandArray.length >= 6) {
      String fw_vers;

      String major = String.valueOf(commandArray[1].l().b());
      l0_2 stringCompanionObject = l0_2.a;
      String minor = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(commandArray[2].l().b())}, 1));
      Intrinsics.checkNotNullExpressionValue(minor, "format(format, *args)");
      String cell_fw_version = commandArray[3].n().q();
      String wifi_fw_version = commandArray[4].n().q();
      long ts = commandArray[5].l().d();
      y_2 id = (y_2) ky.l_2.T(commandArray, 15);
      u_2 rawId;
      String temp;
      if (id != null && (rawId = id.n()) != null) {
        temp = rawId.q();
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

  private final void handleResponseString(y_2[] commandArray) {
    if (commandArray.length == 2) {
      String response = commandArray[1].n().q();
      Intrinsics.checkNotNullExpressionValue(response, "response");
      AckReply ackReply = new AckReply(response);
      emitResponse(ackReply);
    }
  }

  private final void handleRegistrationStatus(y_2[] commandArray) {
    if (commandArray.length == 2) {
      boolean registered = commandArray[1].B().u();
      emitResponse(new RegistrationStatusResponse(registered));
    }
  }

  /**
   * Fires only when the top-level list has exactly two entries. This command must be [code,
   * alertId, confirmed], and the second entry must be [85, requestId]. Code 85 has no case in the
   * switch, so the second entry is never emitted on its own.
   */
  private final void parseRemoteAlertConfirmation(List<? extends y_2> commands, y_2[] commandArray) {
    if (commands.size() == 2) {
      y_2 confirmAck = commands.get(1);
      k10.a_2.b_2 loggerTree = k10.a_2.a;
      loggerTree.c("parseRemoteAlertConfirmation called : " + commandArray);
      if (commandArray.length == 3 && confirmAck.z()) {
        y_2[] ackCommands = confirmAck.e().O0();
        Intrinsics.checkNotNullExpressionValue(ackCommands, "ackCommands.asArrayValue().elementArray");
        if (ackCommands.length != 0 && confirmAck.e().O0().length == 2) {
          y_2[] ackCommandArray = confirmAck.e().O0();
          loggerTree.c("ackCommandArray: " + ackCommandArray);
          loggerTree.c("CommandArray size 3");

          if (ackCommandArray[0].l().b() == 85) {
            // ackId is element 0, the command code itself.
            int ackId = commandArray[0].l().b();
            int alertId = commandArray[1].l().b();
            boolean confirmed = commandArray[2].B().u();
            u_2 confirmAckRequestId = ackCommandArray[1].n();
            Intrinsics.checkNotNullExpressionValue(confirmAckRequestId, "ackCommandArray[1].asRawValue()");
            RemoteAlertConfirmation remoteAlertConfirmation = new RemoteAlertConfirmation(ackId, alertId, confirmed, confirmAckRequestId);
            emitResponse(remoteAlertConfirmation);
          }
        }
      }
    }
  }

  /**
   * Elements after the second are ignored.
   */
  private final void parseUtcTimestamp(y_2[] commandArray) {
    if (commandArray.length >= 2) {
      UtcTimestampResponse timestamp = new UtcTimestampResponse(commandArray[1].l().d());
      emitResponse(timestamp);
    }
  }

  /**
   * Each element after index 0 is [ssid, bssid bytes, channel, optional bandMask], and bandMask
   * defaults to 0. Entries are keyed by SSID, so a repeated SSID keeps the last one. The response
   * is emitted even when the map is empty.
   */
  private final void parseStoredWifis(y_2[] commandArray) {
    HashMap<String, StoredWifiInfo> storedWifis = new HashMap<String, StoredWifiInfo>();
    int i = 0, size = commandArray.length;
    while (i < size) {
      int k = i++;
      if (k != 0) {
        y_2[] parts = commandArray[k].e().O0();
        String ssid = parts[0].n().q();
        if (ssid != null && !fz.i_2.v(ssid)) {
          byte[] hash = parts[1].n().y();
          int channel = parts[2].l().b();
          Intrinsics.checkNotNullExpressionValue(hash, "hash");
          String bssid = HexUtil.INSTANCE.toHex(hash);
          int bandMask = (parts.length >= 4) ? parts[3].l().b() : 0;
          Intrinsics.checkNotNullExpressionValue(ssid, "ssid");
          storedWifis.put(ssid, new StoredWifiInfo(ssid, bssid, channel, bandMask));
        }
      }
    }
    StoredWifiResponse storedWifiResponse = new StoredWifiResponse(storedWifis);
    emitResponse(storedWifiResponse);
  }

  /**
   * Only integer elements after index 0 are kept, as decimal strings in device order. Other types
   * are skipped. An empty list is still emitted.
   */
  private final void parseTrustedPlaceFingerprints(y_2[] commandArray) {
    ArrayList<String> list = new ArrayList<String>();
    int i = 0, size = commandArray.length;
    while (i < size) {
      int k = i++;
      y_2 it = commandArray[k];
      if (k != 0 && it.v()) {
        long ts = it.l().d();
        list.add(String.valueOf(ts));
      }
    }
    TrustedPlaceFingerprintsResponse trustedPlaceFingerprintsResponse = new TrustedPlaceFingerprintsResponse(list);
    emitResponse(trustedPlaceFingerprintsResponse);
  }

  private final void parseWifiConfiguration(y_2[] commandArray) {
    if (commandArray.length == 2) {
      int response = commandArray[1].l().b();
      emitResponse(new WifiConfigurationResponse(response));
    }
  }

  /**
   * The second element is a list of AP arrays [ssid, value, rssi, ?, optional hidden]. Duplicates
   * are merged by WifiAPModel equality, so the output order follows the HashSet, not the device.
   */
  private final void parseWifiApReports(y_2[] commandArray) {
    if (commandArray.length > 1) {
      Set<WifiAPModel> uniqueWifiList = new HashSet<WifiAPModel>();
      f_2 wifiList = commandArray[1].e();
      int i = 0, size = wifiList.O0().length;
      while (i < size) {
        int it = i++;
        String ssid = wifiList.get(it).e().get(0).toString();
        int frequency = wifiList.get(it).e().get(1).l().b();
        int rssi = wifiList.get(it).e().get(2).l().b();
        // The security string is the hex form of the second field. When no fifth element is
        // present, hidden is false only if that string is "0". An AP whose string is "1" is
        // dropped.
        String securityString = Integer.toHexString(frequency);
        boolean hidden = (wifiList.get(it).e().size() >= 5) ? wifiList.get(it).e().get(4).B().u() : (!Intrinsics.areEqual(securityString, "0"));
        if (!fz.i_2.L(ssid, "u0000", false, 2, null) && !fz.i_2.L(ssid, "\"\"", false, 2, null)
            && !TextUtils.isEmpty(ssid) && !Intrinsics.areEqual(securityString, "1")) {
          // strip the surrounding quotes of the raw value's string form
          StringBuilder sb = new StringBuilder(ssid);
          sb.deleteCharAt(0);
          sb.deleteCharAt(sb.length() - 1);
          String ssidString = sb.toString();
          Intrinsics.checkNotNullExpressionValue(ssidString, "sb.toString()");
          Intrinsics.checkNotNullExpressionValue(securityString, "securityString");
          WifiAPModel model = new WifiAPModel(ssidString, securityString, frequency, rssi, hidden);
          uniqueWifiList.add(model);
        }
      }
      ArrayList<WifiAPModel> list = new ArrayList<WifiAPModel>(uniqueWifiList);
      WifiApReports wifiAPReports = new WifiApReports(list);
      emitResponse(wifiAPReports);
    }
  }

  private final void parseTimeSinceLastStep(y_2[] commandArray) {
    if (commandArray.length == 2) {
      long v = commandArray[1].l().d();
      TimeSinceLastStepResponse response = new TimeSinceLastStepResponse(v);
      emitResponse(response);
    }
  }

  /**
   * Every caller ignores the boolean returned by the channel call.
   */
  private final boolean emitResponse(Message message) {
    return this.responseChannel.d(message);
  }

  public PacketProcessor() {
    this.responseChannel = d0_2.b(0, 10, null, 5, null);
    this.responseFlow = kz.h_2.a(this.responseChannel);
  }
}

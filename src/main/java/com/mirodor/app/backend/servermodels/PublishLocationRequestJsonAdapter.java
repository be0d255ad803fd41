/*
 * Converts between PublishLocationRequest and a JSON object with eight required keys and two
 * optional lists. The constructor gets one Moshi adapter per value type, and the string and double
 * adapters are shared by several keys. fromJson reads keys in any order into nullable locals and
 * rejects explicit nulls for the required keys. After the object closes, it checks presence in a
 * fixed order, unboxes the numbers and calls the constructor. toJson emits all ten keys in the
 * order of the key table.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import devices.DeviceType;

import kotlin.jvm.internal.Intrinsics;

public final class PublishLocationRequestJsonAdapter
    extends JsonAdapter<PublishLocationRequest> {
  /**
   * Key table; a key's position here is its case number in fromJson's switch, so reordering it
   * would send keys to the wrong cases.
   */
  private final JsonReader.Options options;

  /**
   * Shared by device_id, battery_level and phone_acc_id; battery_level is carried as a string, not
   * a number.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Shared by latitude and longitude and requested for the primitive double type, matching the
   * primitive constructor parameters.
   */
  private final JsonAdapter<Double> doubleAdapter;

  /**
   * Reads and writes accuracy, requested for the primitive float type.
   */
  private final JsonAdapter<Float> floatAdapter;

  /**
   * Reads and writes device_type as a DeviceType value.
   */
  private final JsonAdapter<DeviceType> deviceTypeAdapter;

  /**
   * Reads and writes timestamp, requested for the primitive long type.
   */
  private final JsonAdapter<Long> longAdapter;

  /**
   * Adapter for the optional ble_connected_devices list; a null it returns is kept, not rejected.
   */
  private final JsonAdapter<List<BleConnectedDevice>>
      nullableListOfBleConnectedDeviceAdapter;

  /**
   * Adapter for the optional bit_tp_ids list, which maps to the tzList property.
   */
  private final JsonAdapter<List<String>> nullableListOfStringAdapter;

  public PublishLocationRequestJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index order: 0 device_id, 1 battery_level, 2 latitude, 3 longitude, 4 accuracy, 5
    // phone_acc_id, 6 device_type, 7 timestamp, 8 ble_connected_devices, 9 bit_tp_ids.
    JsonReader.Options options2 = JsonReader.Options.of("device_id", "battery_level", "latitude", "longitude", "accuracy", "phone_acc_id", "device_type", "timestamp", "ble_connected_devices", "bit_tp_ids");
    Intrinsics.checkNotNullExpressionValue(options2, "of(\"device_id\", \"battery\u2026d_devices\", \"bit_tp_ids\")");
    this.options = options2;
    JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "device_id");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026Set(),\n      \"device_id\")");
    this.stringAdapter = adapter;
    JsonAdapter<Double> adapter2 = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "latitude");
    Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Double::cl\u2026ySet(),\n      \"latitude\")");
    this.doubleAdapter = adapter2;
    JsonAdapter<Float> adapter3 = moshi.adapter(Float.TYPE, SetsKt.emptySet(), "accuracy");
    Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Float::cla\u2026ySet(),\n      \"accuracy\")");
    this.floatAdapter = adapter3;
    JsonAdapter adapter4 = moshi.adapter(DeviceType.class, SetsKt.emptySet(), "deviceType");
    Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(TrackingDe\u2026emptySet(), \"deviceType\")");
    this.deviceTypeAdapter = adapter4;
    JsonAdapter<Long> adapter5 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "timestamp");
    Intrinsics.checkNotNullExpressionValue(adapter5, "moshi.adapter(Long::clas\u2026Set(),\n      \"timestamp\")");
    this.longAdapter = adapter5;
    // List element types must be built with Types.newParameterizedType, because a plain List.class
    // would lose the element type Moshi needs.
    JsonAdapter<List<BleConnectedDevice>> adapter6 = moshi.adapter(Types.newParameterizedType(List.class, BleConnectedDevice.class), SetsKt.emptySet(), "connectedDevices");
    Intrinsics.checkNotNullExpressionValue(adapter6, "moshi.adapter(Types.newP\u2026et(), \"connectedDevices\")");
    this.nullableListOfBleConnectedDeviceAdapter = adapter6;
    JsonAdapter<List<String>> adapter7 = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "tzList");
    Intrinsics.checkNotNullExpressionValue(adapter7, "moshi.adapter(Types.newP\u2026ptySet(),\n      \"tzList\")");
    this.nullableListOfStringAdapter = adapter7;
  }

  @Override
  public PublishLocationRequest fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Every local starts null, so after the loop null means the key never appeared; required keys
    // that carry a JSON null already threw inside the loop.
    List<BleConnectedDevice> list = null;
    String str = null;
    Double d = null;
    Double d2 = null;
    Float f = null;
    String str2 = null;
    String str3 = null;
    DeviceType deviceType = null;
    Long l = null;
    List<String> list2 = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // An unknown key is consumed with its value and reading carries on.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // For every key, a repeat overwrites the earlier value, so the last occurrence wins.
          str3 = (String) this.stringAdapter.fromJson(reader);
          if (str3 != null) {
            break;
          } else {
            JsonDataException unexpectedNull = Util.unexpectedNull("device_id", "device_id", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"device_i\u2026     \"device_id\", reader)");
            throw unexpectedNull;
          }
        case 1:
          // battery_level goes through the string adapter, so its JSON value must be a string.
          str2 = (String) this.stringAdapter.fromJson(reader);
          if (str2 != null) {
            break;
          } else {
            JsonDataException unexpectedNull2 = Util.unexpectedNull("batteryLevel", "battery_level", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"batteryL\u2026 \"battery_level\", reader)");
            throw unexpectedNull2;
          }
        case 2:
          // Latitude and longitude use the same double adapter but fill separate locals, d and d2.
          d = (Double) this.doubleAdapter.fromJson(reader);
          if (d != null) {
            break;
          } else {
            JsonDataException unexpectedNull3 = Util.unexpectedNull("latitude", "latitude", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"latitude\u2026      \"latitude\", reader)");
            throw unexpectedNull3;
          }
        case 3:
          d2 = (Double) this.doubleAdapter.fromJson(reader);
          if (d2 != null) {
            break;
          } else {
            JsonDataException unexpectedNull4 = Util.unexpectedNull("longitude", "longitude", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull4, "unexpectedNull(\"longitud\u2026     \"longitude\", reader)");
            throw unexpectedNull4;
          }
        case 4:
          f = (Float) this.floatAdapter.fromJson(reader);
          if (f != null) {
            break;
          } else {
            JsonDataException unexpectedNull5 = Util.unexpectedNull("accuracy", "accuracy", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull5, "unexpectedNull(\"accuracy\u2026      \"accuracy\", reader)");
            throw unexpectedNull5;
          }
        case 5:
          str = (String) this.stringAdapter.fromJson(reader);
          if (str != null) {
            break;
          } else {
            JsonDataException unexpectedNull6 = Util.unexpectedNull("phoneAccId", "phone_acc_id", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull6, "unexpectedNull(\"phoneAcc\u2026  \"phone_acc_id\", reader)");
            throw unexpectedNull6;
          }
        case 6:
          // An explicit null for device_type is rejected here, like every other required key.
          deviceType = (DeviceType) this.deviceTypeAdapter.fromJson(reader);
          if (deviceType != null) {
            break;
          } else {
            JsonDataException unexpectedNull7 = Util.unexpectedNull("deviceType", "device_type", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull7, "unexpectedNull(\"deviceTy\u2026\", \"device_type\", reader)");
            throw unexpectedNull7;
          }
        case 7:
          l = (Long) this.longAdapter.fromJson(reader);
          if (l != null) {
            // continue acts the same as break here, since nothing follows the switch inside the
            // loop.
            continue;
          } else {
            JsonDataException unexpectedNull8 = Util.unexpectedNull("timestamp", "timestamp", reader);
            Intrinsics.checkNotNullExpressionValue(unexpectedNull8, "unexpectedNull(\"timestam\u2026     \"timestamp\", reader)");
            throw unexpectedNull8;
          }
        case 8:
          // Optional: a JSON null or an absent key simply leaves the list null, with no error.
          list = this.nullableListOfBleConnectedDeviceAdapter.fromJson(reader);
          break;
        case 9:
          // Optional in the same way as ble_connected_devices.
          list2 = this.nullableListOfStringAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();
    // Required keys are checked in key-table order and only the first missing one is reported; for
    // {"device_id":"a","latitude":1.0} the error names battery_level.
    if (str3 == null) {
      JsonDataException missingProperty = Util.missingProperty("device_id", "device_id", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"device_id\", \"device_id\", reader)");
      throw missingProperty;
    } else if (str2 == null) {
      JsonDataException missingProperty2 = Util.missingProperty("batteryLevel", "battery_level", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"battery\u2026vel\",\n            reader)");
      throw missingProperty2;
    } else if (d == null) {
      JsonDataException missingProperty3 = Util.missingProperty("latitude", "latitude", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"latitude\", \"latitude\", reader)");
      throw missingProperty3;
    } else {
      // Each number is unboxed right after its own check, so the constructor receives primitives
      // and never a null box.
      double doubleValue = d.doubleValue();
      if (d2 == null) {
        JsonDataException missingProperty4 = Util.missingProperty("longitude", "longitude", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty4, "missingProperty(\"longitude\", \"longitude\", reader)");
        throw missingProperty4;
      }
      double doubleValue2 = d2.doubleValue();
      if (f == null) {
        JsonDataException missingProperty5 = Util.missingProperty("accuracy", "accuracy", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty5, "missingProperty(\"accuracy\", \"accuracy\", reader)");
        throw missingProperty5;
      }
      float floatValue = f.floatValue();
      if (str == null) {
        JsonDataException missingProperty6 = Util.missingProperty("phoneAccId", "phone_acc_id", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty6, "missingProperty(\"phoneAc\u2026, \"phone_acc_id\", reader)");
        throw missingProperty6;
      } else if (deviceType == null) {
        JsonDataException missingProperty7 = Util.missingProperty("deviceType", "device_type", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty7, "missingProperty(\"deviceT\u2026\", \"device_type\", reader)");
        throw missingProperty7;
      } else if (l != null) {
        // Only the two list arguments can be null at this point.
        return new PublishLocationRequest(str3,
            str2,
            doubleValue,
            doubleValue2,
            floatValue,
            str,
            deviceType,
            l.longValue(),
            list,
            list2);
      } else {
        JsonDataException missingProperty8 = Util.missingProperty("timestamp", "timestamp", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty8, "missingProperty(\"timestamp\", \"timestamp\", reader)");
        throw missingProperty8;
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, PublishLocationRequest value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null object is refused; nullSafe() would write JSON null instead.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      // All ten keys are written in key-table order, whatever order they were read in; the two
      // lists go to their adapters even when null.
      writer.beginObject();
      writer.name("device_id");
      this.stringAdapter.toJson(writer, value_.getDevice_id());
      writer.name("battery_level");
      this.stringAdapter.toJson(writer, value_.getBatteryLevel());
      writer.name("latitude");
      this.doubleAdapter.toJson(writer, Double.valueOf(value_.getLatitude()));
      writer.name("longitude");
      this.doubleAdapter.toJson(writer, Double.valueOf(value_.getLongitude()));
      writer.name("accuracy");
      this.floatAdapter.toJson(writer, Float.valueOf(value_.getAccuracy()));
      writer.name("phone_acc_id");
      this.stringAdapter.toJson(writer, value_.getPhoneAccId());
      writer.name("device_type");
      this.deviceTypeAdapter.toJson(writer, value_.getDeviceType());
      writer.name("timestamp");
      this.longAdapter.toJson(writer, Long.valueOf(value_.getTimestamp()));
      writer.name("ble_connected_devices");
      this.nullableListOfBleConnectedDeviceAdapter.toJson(writer, value_.getConnectedDevices());
      writer.name("bit_tp_ids");
      this.nullableListOfStringAdapter.toJson(writer, value_.getTzList());
      writer.endObject();
      return;
    }
  }

  @Override
  public String toString() {
    // 44 is the exact output length: 21 prefix characters, 22 for the type name, 1 parenthesis.
    StringBuilder stringBuilder = new StringBuilder(44);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("PublishLocationRequest");
    stringBuilder.append(')');
    String s = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
    return s;
  }
}

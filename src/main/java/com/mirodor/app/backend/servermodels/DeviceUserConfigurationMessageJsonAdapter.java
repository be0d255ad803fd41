/*
 * Converts a DeviceUserConfigurationMessage to and from a JSON object with five snake_case keys,
 * each optional and nullable. Three adapters serve all five keys: an Integer adapter, a Boolean
 * adapter shared by tracking_active_enabled and changes_pending, and a String adapter shared by
 * sos_mode and device_id. fromJson never throws for a missing or null value; any absent key stays
 * null. toJson writes all five names in a fixed order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

/**
 * @noinspection unused
 */
public final class DeviceUserConfigurationMessageJsonAdapter extends JsonAdapter<DeviceUserConfigurationMessage> {
  /**
   * The indexes follow the order given (0 tracking_interval, 1 tracking_active_enabled, 2
   * changes_pending, 3 sos_mode, 4 device_id), and the switch in fromJson depends on that order.
   */
  private final JsonReader.Options options;

  /**
   * Boxed types are requested so that a JSON null becomes a Java null instead of failing.
   */
  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  public DeviceUserConfigurationMessageJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options options1 = JsonReader.Options.of("tracking_interval", "tracking_active_enabled", "changes_pending", "sos_mode", "device_id");
    this.options = options1;
    JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "trackingInterval");
    this.nullableIntAdapter = intAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "trackingActiveEnabled");
    this.nullableBooleanAdapter = booleanAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "sosMode");
    this.nullableStringAdapter = stringAdapter;
  }

  @Override
  public DeviceUserConfigurationMessage fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // Every local starts as null, so a key that never appears reaches the constructor as null. For
    // {} all five arguments are null.
    Integer integer = null;
    Boolean bool1 = null;
    Boolean bool2 = null;
    String string = null;
    String string1 = null;
    while (true) {
      if (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            integer = this.nullableIntAdapter.fromJson(reader);
            continue;
          case 1:
            bool1 = this.nullableBooleanAdapter.fromJson(reader);
            continue;
          case 2:
            // changes_pending reuses the Boolean adapter from case 1, just as device_id below
            // reuses the String adapter from sos_mode.
            bool2 = this.nullableBooleanAdapter.fromJson(reader);
            continue;
          case 3:
            string = this.nullableStringAdapter.fromJson(reader);
            continue;
          case 4:
            string1 = this.nullableStringAdapter.fromJson(reader);
            continue;
        } 
        continue;
      } 
      break;
    } 
    reader.endObject();
    // Arguments are passed positionally, in the same order as the keys in options.
    return new DeviceUserConfigurationMessage(integer, bool1, bool2, string, string1);
  }

  @Override
  public void toJson(JsonWriter writer, DeviceUserConfigurationMessage value_) throws IOException {
    JsonWriter jsonWriter = writer;
    DeviceUserConfigurationMessage deviceUserConfigurationMessage = value_;
    if (deviceUserConfigurationMessage == null)
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."); 
    // Each name is written before its value. For a null value the adapter writes a JSON null, and
    // whether that pair appears in the output depends on the writer's serializeNulls setting.
    jsonWriter.beginObject();
    jsonWriter.name("tracking_interval");
    this.nullableIntAdapter.toJson(jsonWriter, deviceUserConfigurationMessage.getTrackingInterval());
    jsonWriter.name("tracking_active_enabled");
    this.nullableBooleanAdapter.toJson(jsonWriter, deviceUserConfigurationMessage.getTrackingActiveEnabled());
    jsonWriter.name("changes_pending");
    this.nullableBooleanAdapter.toJson(jsonWriter, deviceUserConfigurationMessage.getChangesPending());
    jsonWriter.name("sos_mode");
    this.nullableStringAdapter.toJson(jsonWriter, deviceUserConfigurationMessage.getSosMode());
    jsonWriter.name("device_id");
    this.nullableStringAdapter.toJson(jsonWriter, deviceUserConfigurationMessage.getDeviceId());
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    // The capacity of 52 is 21 for "GeneratedJsonAdapter(", plus 30 for
    // "DeviceUserConfigurationMessage", plus 1 for ")".
    String string = (new StringBuilder(52)).append("GeneratedJsonAdapter(").append("DeviceUserConfigurationMessage").append(')').toString();
    return string;
  }
}

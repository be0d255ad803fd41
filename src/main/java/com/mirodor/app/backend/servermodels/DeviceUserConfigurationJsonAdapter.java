/*
 * Converts a DeviceUserConfiguration to and from a JSON object with two required keys, "message"
 * and "status". The constructor looks up one Moshi adapter per key, and both fromJson and toJson
 * reuse those adapters on every call. Reading ignores unknown keys and throws JsonDataException
 * when a required key is null or absent. Writing emits message first, then status.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

/**
 * @noinspection unused
 */
public final class DeviceUserConfigurationJsonAdapter extends JsonAdapter<DeviceUserConfiguration> {
  /**
   * Name table for incoming keys: selectName returns 0 for "message", 1 for "status" and -1 for
   * any other key.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<DeviceUserConfigurationMessage> deviceUserConfigurationMessageAdapter;

  private final JsonAdapter<String> stringAdapter;


  public DeviceUserConfigurationJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options options1 = JsonReader.Options.of("message", "status");
    this.options = options1;
    JsonAdapter<DeviceUserConfigurationMessage> messageAdapter = moshi.adapter(DeviceUserConfigurationMessage.class, SetsKt.emptySet(), "message");
    this.deviceUserConfigurationMessageAdapter = messageAdapter;
    JsonAdapter<String> statusAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
    this.stringAdapter = statusAdapter;
  }

  @Override
  public DeviceUserConfiguration fromJson(JsonReader reader) throws IOException {
    JsonReader jsonReader = reader;
    jsonReader.beginObject();
    DeviceUserConfigurationMessage deviceUserConfigurationMessage = null;
    String string = null;
    // The loop runs until the object has no more names. If a key repeats, the later value replaces
    // the earlier one.
    while (true) {
      if (jsonReader.hasNext()) {
        switch (jsonReader.selectName(this.options)) {
          // An unknown key has its name and its value consumed together, which leaves the reader
          // on the next key.
          case -1:
            jsonReader.skipName();
            jsonReader.skipValue();
            continue;
          case 0:
            deviceUserConfigurationMessage = this.deviceUserConfigurationMessageAdapter.fromJson(jsonReader);
            // A JSON null for "message" fails here, inside the loop, so {"message":null} is
            // reported as an unexpected null rather than a missing property.
            if (deviceUserConfigurationMessage == null) {
              JsonDataException exception = Util.unexpectedNull("message", "message", jsonReader);
              throw exception;
            }
            continue;
          case 1:
            String string2 = this.stringAdapter.fromJson(jsonReader);
            if (string2 != null) {
              string = string2;
              continue;
            }
            JsonDataException exception1 = Util.unexpectedNull("status", "status", jsonReader);
            throw exception1;
        } 
        continue;
      } 
      break;
    } 
    jsonReader.endObject();
    // Required keys are checked after the object closes, message first. For {} the error names
    // "message", and "status" is only checked once message is present.
    if (deviceUserConfigurationMessage == null) {
      JsonDataException exception1 = Util.missingProperty("message", "message", jsonReader);
      throw exception1;
    } 
    if (string == null) {
      JsonDataException exception = Util.missingProperty("status", "status", jsonReader);
      throw exception;
    } 
    return new DeviceUserConfiguration(deviceUserConfigurationMessage, string);
  }

  @Override
  public void toJson(JsonWriter writer, DeviceUserConfiguration value_) throws IOException {
    JsonWriter jsonWriter = writer;
    DeviceUserConfiguration deviceUserConfiguration = value_;
    // A null value throws NullPointerException. Callers that need nulls wrap this adapter with
    // nullSafe().
    if (deviceUserConfiguration == null)
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."); 
    jsonWriter.beginObject();
    jsonWriter.name("message");
    this.deviceUserConfigurationMessageAdapter.toJson(jsonWriter, deviceUserConfiguration.getMessage());
    jsonWriter.name("status");
    this.stringAdapter.toJson(jsonWriter, deviceUserConfiguration.getStatus());
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    // The capacity of 45 is the exact length: 21 characters for "GeneratedJsonAdapter(", 23 for
    // the class name and 1 for ")".
    String string = (new StringBuilder(45)).append("GeneratedJsonAdapter(").append("DeviceUserConfiguration").append(')').toString();
    return string;
  }
}

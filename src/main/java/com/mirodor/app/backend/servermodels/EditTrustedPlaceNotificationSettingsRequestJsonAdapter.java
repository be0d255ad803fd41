/*
 * Converts an EditTrustedPlaceNotificationSettingsRequest to and from a JSON object with three
 * required keys: trusted_place_id (a long), device_id (a string) and settings (a list of strings).
 * The constructor resolves one adapter per key. fromJson accepts the keys in any order and skips
 * unknown ones. After the object ends it checks that each key was seen and throws
 * JsonDataException naming both the property and the JSON key. toJson writes the three keys in a
 * fixed order.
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

/**
 * @noinspection unused
 */
public final class EditTrustedPlaceNotificationSettingsRequestJsonAdapter extends JsonAdapter<EditTrustedPlaceNotificationSettingsRequest> {
  private final JsonReader.Options options;

  /**
   * The adapter is requested for the primitive long type but declared as Long, so decoded values
   * arrive boxed and are unboxed before construction.
   */
  private final JsonAdapter<Long> longAdapter;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<List<String>> listOfStringAdapter;

  public EditTrustedPlaceNotificationSettingsRequestJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options options1 = JsonReader.Options.of("trusted_place_id", "device_id", "settings");
    this.options = options1;
    JsonAdapter<Long> placeIdAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "trustedPlaceId");
    this.longAdapter = placeIdAdapter;
    JsonAdapter<String> deviceIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
    this.stringAdapter = deviceIdAdapter;
    // Types.newParameterizedType keeps the String element type, so each list entry is decoded as a
    // string.
    JsonAdapter<List<String>> settingsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "settings");
    this.listOfStringAdapter = settingsAdapter;
  }

  @Override
  public EditTrustedPlaceNotificationSettingsRequest fromJson(JsonReader reader) throws IOException {
    JsonReader jsonReader = reader;
    jsonReader.beginObject();
    // Each local stays null until its key is read, so a null after the loop means the key never
    // appeared.
    Long long_ = null;
    String string = null;
    List<String> list = null;
    while (true) {
      if (jsonReader.hasNext()) {
        switch (jsonReader.selectName(this.options)) {
          case -1:
            jsonReader.skipName();
            jsonReader.skipValue();
            continue;
          case 0:
            long_ = this.longAdapter.fromJson(jsonReader);
            // A JSON null for any of the three keys throws at once, inside the loop, as an
            // unexpected null naming the property and the JSON key.
            if (long_ == null) {
              JsonDataException exception1 = Util.unexpectedNull("trustedPlaceId", "trusted_place_id", jsonReader);
              throw exception1;
            } 
            continue;
          case 1:
            string = this.stringAdapter.fromJson(jsonReader);
            if (string == null) {
              JsonDataException exception1 = Util.unexpectedNull("deviceId", "device_id", jsonReader);
              throw exception1;
            } 
            continue;
          case 2:
            list = this.listOfStringAdapter.fromJson(jsonReader);
            if (list == null) {
              JsonDataException exception = Util.unexpectedNull("settings", "settings", jsonReader);
              throw exception;
            } 
            continue;
        } 
        continue;
      } 
      break;
    } 
    jsonReader.endObject();
    // Missing keys are checked in the order trusted_place_id, device_id, settings. For
    // {"settings":[]} the error names trustedPlaceId, even though device_id is also absent.
    if (long_ == null) {
      JsonDataException exception1 = Util.missingProperty("trustedPlaceId", "trusted_place_id", jsonReader);
      throw exception1;
    } 
    // Unboxing happens only after the null check. If it were moved above the check, a missing key
    // would raise NullPointerException instead of JsonDataException.
    long l = long_.longValue();
    if (string == null) {
      JsonDataException exception = Util.missingProperty("deviceId", "device_id", jsonReader);
      throw exception;
    } 
    if (list == null) {
      JsonDataException exception = Util.missingProperty("settings", "settings", jsonReader);
      throw exception;
    } 
    return new EditTrustedPlaceNotificationSettingsRequest(l, string, list);
  }

  @Override
  public void toJson(JsonWriter writer, EditTrustedPlaceNotificationSettingsRequest value_) throws IOException {
    JsonWriter jsonWriter = writer;
    EditTrustedPlaceNotificationSettingsRequest editTrustedPlaceNotificationSettingsRequest = value_;
    if (editTrustedPlaceNotificationSettingsRequest == null)
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."); 
    jsonWriter.beginObject();
    jsonWriter.name("trusted_place_id");
    // Long.valueOf boxes the primitive id to fit the adapter's Long type.
    this.longAdapter.toJson(jsonWriter, Long.valueOf(editTrustedPlaceNotificationSettingsRequest.getTrustedPlaceId()));
    jsonWriter.name("device_id");
    this.stringAdapter.toJson(jsonWriter, editTrustedPlaceNotificationSettingsRequest.getDeviceId());
    jsonWriter.name("settings");
    this.listOfStringAdapter.toJson(jsonWriter, editTrustedPlaceNotificationSettingsRequest.getSettings());
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    // The capacity of 65 is 21 for "GeneratedJsonAdapter(", plus 43 for the class name, plus 1 for
    // ")".
    String string = (new StringBuilder(65)).append("GeneratedJsonAdapter(").append("EditTrustedPlaceNotificationSettingsRequest").append(')').toString();
    return string;
  }
}

/*
 * Converts EmergencyMode to and from a JSON object of ten keys, one of which holds a nested list
 * of contacts. Six properties are required: activatedAt, contacts, deviceId, disabledAt,
 * psapContactedAt and status. The four strings activatedBy, alarmId, pin and updatedBy may be
 * absent or null. The constructor resolves five adapters once; the three timestamps share
 * longAdapter and the four optional strings share nullableStringAdapter. fromJson rejects null
 * required values as it reads them and absent ones after the object closes, and toJson writes all
 * ten keys in the key table's order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.util.List;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

/** ADAPTER FOR {@link EmergencyMode} in MOSHI */
public final class EmergencyModeJsonAdapter extends JsonAdapter<EmergencyMode> {

  /**
   * The case numbers 0 to 9 in fromJson follow this key order exactly, so the list and the switch
   * must change together.
   */
  private final JsonReader.Options options;

  /**
   * Shared by activated_at, disabled_at and psap_contacted_at, each of which is null-checked.
   */
  private final JsonAdapter<Long> longAdapter;

  /**
   * Shared by activated_by, alarm_id, pin and updated_by. fromJson null-checks none of them.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Reads and writes contacts as a JSON array, converting each element through the adapter Moshi
   * resolves for EmergencyContact.
   */
  private final JsonAdapter<List<EmergencyContact>> listOfEmergencyContactAdapter;

  /**
   * Used only for device_id, whose result is null-checked.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Used only for status, which is required.
   */
  private final JsonAdapter<Status> statusAdapter;

  public EmergencyModeJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options opts = JsonReader.Options.of(
      "activated_at",
      "activated_by",
      "alarm_id",
      "contacts",
      "device_id",
      "disabled_at",
      "pin",
      "psap_contacted_at",
      "status",
      "updated_by");
    Intrinsics.checkNotNullExpressionValue(opts, "of(\"activated_at\", \"acti…tus\",\n      \"updated_by\")");
    this.options = opts;

    JsonAdapter defaultValAdapter = moshi.adapter(long.class, SetsKt.emptySet(),
        "activatedAt");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(Long::clas…t(),\n      \"activatedAt\")");
    this.longAdapter = defaultValAdapter;

    defaultValAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "activatedBy");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(String::cl…mptySet(), \"activatedBy\")");
    this.nullableStringAdapter = defaultValAdapter;

    // Types.newParameterizedType builds the List<EmergencyContact> type, so Moshi chooses a
    // collection adapter with a typed element adapter rather than one for a raw List.
    defaultValAdapter = moshi.adapter(Types.newParameterizedType(List.class,
        EmergencyContact.class), SetsKt.emptySet(), "contacts");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(Types.newP…  emptySet(), \"contacts\")");
    this.listOfEmergencyContactAdapter = defaultValAdapter;

    defaultValAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "deviceId");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(String::cl…ySet(),\n      \"deviceId\")");
    this.stringAdapter = defaultValAdapter;

    defaultValAdapter = moshi.adapter(Status.class, SetsKt.emptySet(),
        "status");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(Status::cl…ptySet(),\n      \"status\")");
    this.statusAdapter = defaultValAdapter;
  }

  @java.lang.Override
  public EmergencyMode fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    reader.beginObject();

    // Nullable wrappers let the checks after the loop tell a missing key from one that was read.
    Long activatedAt = null;
    String activatedBy = null;
    String alarmId = null;
    List<EmergencyContact> contacts = null;
    String deviceId = null;
    Long disabledAt = null;
    String pin = null;
    Long psapContactedAt = null;
    Status status = null;
    String updatedBy = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case 0:
          // Example: {"activated_at": null, ...} fails here with a JsonDataException naming
          // activatedAt and activated_at.
          activatedAt = this.longAdapter.fromJson(reader);
          if (activatedAt == null) {
            JsonDataException exception = Util.unexpectedNull("activatedAt", "activated_at", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"activate…  \"activated_at\", reader)");
            throw exception;
          }
          break;
        case 1:
          activatedBy = this.nullableStringAdapter.fromJson(reader);
          break;
        case 2:
          // alarmId is read through the adapter looked up under "activatedBy"; the lookup name
          // does not limit which keys may use it.
          alarmId = this.nullableStringAdapter.fromJson(reader);
          break;
        case 3:
          // An empty array yields an empty list and passes; only a null result is rejected.
          contacts = this.listOfEmergencyContactAdapter.fromJson(reader);
          if (contacts == null) {
            JsonDataException exception = Util.unexpectedNull("contacts", "contacts", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"contacts\", \"contacts\", reader)");
            throw exception;
          }
          break;
        case 4:
          // device_id must be a non-null string, unlike the other string keys.
          deviceId = this.stringAdapter.fromJson(reader);
          if (deviceId == null) {
            JsonDataException exception = Util.unexpectedNull("deviceId", "device_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"deviceId\u2026     \"device_id\", reader)");
            throw exception;
          }
          break;
        case 5:
          disabledAt = this.longAdapter.fromJson(reader);
          if (disabledAt == null) {
            JsonDataException exception = Util.unexpectedNull("disabledAt", "disabled_at", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"disabled…   \"disabled_at\", reader)");
            throw exception;
          }
          break;
        case 6:
          pin = this.nullableStringAdapter.fromJson(reader);
          break;
        case 7:
          // psap_contacted_at is required like the other two timestamps, so a null value is
          // rejected here too.
          psapContactedAt = this.longAdapter.fromJson(reader);
          if (psapContactedAt == null) {
            JsonDataException exception = Util.unexpectedNull("psapContactedAt", "psap_contacted_at",
                reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"psapCont…ap_contacted_at\", reader)");
            throw exception;
          }
          break;
        case 8:
          // Status values come through whatever adapter Moshi resolves for that type, and a null
          // result is rejected.
          status = this.statusAdapter.fromJson(reader);
          if (status == null) {
            JsonDataException exception = Util.unexpectedNull("status", "status", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"status\",…        \"status\", reader)");
            throw exception;
          }
          break;
        case 9:
          updatedBy = this.nullableStringAdapter.fromJson(reader);
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          // selectName does not consume an unmatched name, so skipName must run before skipValue.
          reader.skipValue();
      }
    }
    reader.endObject();

    // The required keys are checked in key-table order, so the first absent one is reported. An
    // object with only device_id and status reports activatedAt.
    if (activatedAt == null) {
      JsonDataException exception = Util.missingProperty("activatedAt", "activated_at",
          reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"activat…_at\",\n            reader)");
      throw exception;
    }

    if (contacts == null) {
      JsonDataException exception = Util.missingProperty("contacts", "contacts", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"contacts\", \"contacts\", reader)");
      throw exception;
    }

    if (deviceId == null) {
      JsonDataException exception = Util.missingProperty("deviceId", "device_id", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"deviceId\", \"device_id\", reader)");
      throw exception;
    }

    if (disabledAt == null) {
      JsonDataException exception = Util.missingProperty("disabledAt", "disabled_at",
          reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"disable…\", \"disabled_at\", reader)");
      throw exception;
    }

    // The key names in the error are psapContactedAt for the property and psap_contacted_at for
    // the JSON.
    if (psapContactedAt == null) {
      JsonDataException exception = Util.missingProperty("psapContactedAt", "psap_contacted_at",
          reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"psapCon…ap_contacted_at\", reader)");
      throw exception;
    }

    if (status == null) {
      JsonDataException exception = Util.missingProperty("status", "status", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"status\", \"status\", reader)");
      throw exception;
    }

    // All six required values are non-null here. The four optional strings pass through as read,
    // or as null if they were absent.
    return new EmergencyMode(
        activatedAt,
        activatedBy,
        alarmId,
        (java.util.List<com.mirodor.app.backend.servermodels.EmergencyContact>) contacts,
        (java.lang.String) deviceId,
        disabledAt,
        pin,
        psapContactedAt,
        status,
        updatedBy);
  }

  @java.lang.Override
  public void toJson(JsonWriter writer, EmergencyMode value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null mode is refused; wrap this adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // All ten keys are written, including the optional strings, whose null values go through
    // nullableStringAdapter and follow the writer's serializeNulls setting.
    writer.beginObject();
    writer.name("activated_at");
    this.longAdapter.toJson(writer, value_.getActivatedAt());

    writer.name("activated_by");
    this.nullableStringAdapter.toJson(writer, value_.getActivatedBy());

    writer.name("alarm_id");
    this.nullableStringAdapter.toJson(writer, value_.getAlarmId());

    writer.name("contacts");
    // The list is written as a JSON array, one element at a time through the element adapter.
    this.listOfEmergencyContactAdapter.toJson(writer, value_.getContacts());

    writer.name("device_id");
    this.stringAdapter.toJson(writer, value_.getDeviceId());

    writer.name("disabled_at");
    this.longAdapter.toJson(writer, value_.getDisabledAt());

    writer.name("pin");
    this.nullableStringAdapter.toJson(writer, value_.getPin());

    writer.name("psap_contacted_at");
    this.longAdapter.toJson(writer, value_.getPsapContactedAt());

    writer.name("status");
    this.statusAdapter.toJson(writer, value_.getStatus());

    writer.name("updated_by");
    this.nullableStringAdapter.toJson(writer, value_.getUpdatedBy());
    writer.endObject();
  }

  @java.lang.Override
  public java.lang.String toString() {
    // 21 + 13 + 1 = 35, the exact length of "GeneratedJsonAdapter(EmergencyMode)".
    int capacity = "GeneratedJsonAdapter(".length() + "EmergencyMode".length() + 1;
    java.lang.String result = new java.lang.StringBuilder(capacity).append("GeneratedJsonAdapter(").append("EmergencyMode").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }
}

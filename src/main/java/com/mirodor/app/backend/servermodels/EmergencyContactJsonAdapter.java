/*
 * Converts EmergencyContact to and from a JSON object with the keys user_id and pin. user_id is
 * required and must not be null. pin may be absent or null, and in that case it reaches the
 * constructor as null. Unknown keys are skipped on read, and toJson writes both keys in the order
 * of the key table.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

/** ADAPTER FOR {@link EmergencyContact} in MOSHI */
public final class EmergencyContactJsonAdapter extends JsonAdapter<EmergencyContact> {

  /**
   * Index 0 is user_id and index 1 is pin; the case numbers in fromJson depend on this order.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  /**
   * Obtained with the same String type as stringAdapter. The only difference is that fromJson
   * never null-checks what this one returns.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  public EmergencyContactJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options opts = JsonReader.Options.of("user_id", "pin");
    Intrinsics.checkNotNullExpressionValue(opts, "of(\"user_id\", \"pin\")");
    this.options = opts;

    // The lookup is named "userId", the property name, while the JSON key is "user_id".
    JsonAdapter defaultValAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "userId");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(String::cl…ptySet(),\n      \"userId\")");
    this.stringAdapter = defaultValAdapter;

    defaultValAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "pin");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(String::cl…\n      emptySet(), \"pin\")");
    this.nullableStringAdapter = defaultValAdapter;
  }

  @java.lang.Override
  public EmergencyContact fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    reader.beginObject();

    String userId = null;
    String pin = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case 0:
          // Example: {"user_id": null, "pin": "1"} throws here with a JsonDataException naming
          // userId and user_id.
          userId = this.stringAdapter.fromJson(reader);
          if (userId == null) {
            JsonDataException exception = Util.unexpectedNull("userId", "user_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"userId\",…       \"user_id\", reader)");
            throw exception;
          }
          break;
        case 1:
          // No check here: {"user_id": "a"} and {"user_id": "a", "pin": null} both yield a contact
          // whose pin is null.
          pin = this.nullableStringAdapter.fromJson(reader);
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          // selectName leaves an unknown name unconsumed, so both the name and its value must be
          // skipped.
          reader.skipValue();
      }
    }
    reader.endObject();

    // Only userId is checked after the loop, because pin has no requirement.
    if (userId == null) {
      JsonDataException exception = Util.missingProperty("userId", "user_id", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"userId\", \"user_id\", reader)");
      throw exception;
    }

    return new EmergencyContact(
        (java.lang.String) userId,
        pin);
  }

  @java.lang.Override
  public void toJson(JsonWriter writer, EmergencyContact value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null contact is refused; wrap this adapter with nullSafe() to write JSON null.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.beginObject();
    writer.name("user_id");
    this.stringAdapter.toJson(writer, value_.getUserId());

    writer.name("pin");
    // A null pin goes through the nullable adapter, so the writer's serializeNulls setting decides
    // whether it appears as null.
    this.nullableStringAdapter.toJson(writer, value_.getPin());
    writer.endObject();
  }

  @java.lang.Override
  public java.lang.String toString() {
    // 21 + 16 + 1 = 38, the exact length of "GeneratedJsonAdapter(EmergencyContact)".
    int capacity = "GeneratedJsonAdapter(".length() + "EmergencyContact".length() + 1;
    java.lang.String result = new java.lang.StringBuilder(capacity).append("GeneratedJsonAdapter(").append("EmergencyContact").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }
}

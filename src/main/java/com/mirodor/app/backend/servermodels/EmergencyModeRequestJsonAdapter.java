/*
 * Converts an EmergencyModeRequest to and from a JSON object with the keys "pin" and
 * "notify_care_team". The constructor gets a String adapter and a Boolean adapter from the given
 * Moshi once. fromJson and toJson then hand each value to those adapters, while the options table
 * maps each incoming key to a slot by its position. Both properties are read as nullable, so a
 * missing key and a JSON null both leave the property null in the built request.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyModeRequestJsonAdapter extends JsonAdapter<EmergencyModeRequest> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  public EmergencyModeRequestJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The position of each key here is the index that selectName returns below, so the order must
    // stay in step with the branches in fromJson.
    JsonReader.Options options = JsonReader.Options.of("pin", "notify_care_team");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"pin\", \"notify_care_team\")");
    this.options = options;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "pin");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…\n      emptySet(), \"pin\")");
    this.nullableStringAdapter = stringAdapter;
    JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "notifyCareTeam");
    Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter(Boolean::c…ySet(), \"notifyCareTeam\")");
    this.nullableBooleanAdapter = booleanAdapter;
  }

  @Override
  public EmergencyModeRequest fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String pin = null;
    Boolean notifyCareTeam = null;
    while (reader.hasNext()) {
      // The result is 0 for "pin", 1 for "notify_care_team" and -1 for any other key. If a key
      // appears twice, the later value overwrites the earlier one.
      int i = reader.selectName(this.options);
      if (i != -1) {
        if (i != 0) {
          if (i != 1) {
            continue;
          }
          notifyCareTeam = this.nullableBooleanAdapter.fromJson(reader);
          continue;
        }
        pin = this.nullableStringAdapter.fromJson(reader);
        continue;
      }
      // For an unknown key, both the name and its value must be consumed, or the loop would stop
      // on the same token again.
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    return new EmergencyModeRequest(pin, notifyCareTeam);
  }

  @Override
  public void toJson(JsonWriter writer, EmergencyModeRequest value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value != null) {
      writer.beginObject();
      writer.name("pin");
      this.nullableStringAdapter.toJson(writer, value.getPin());
      writer.name("notify_care_team");
      this.nullableBooleanAdapter.toJson(writer, value.getNotifyCareTeam());
      writer.endObject();
      return;
    }
    // Reached only when the request itself is null; callers that may pass null need this adapter
    // wrapped with nullSafe().
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    // The capacity 42 is the exact length of the result: 21 characters for
    // "GeneratedJsonAdapter(", 20 for "EmergencyModeRequest" and 1 for ")".
    StringBuilder builder = new StringBuilder(42);
    builder.append("GeneratedJsonAdapter(").append("EmergencyModeRequest").append(')');
    String stringBuilder = builder.toString();
    Intrinsics.checkNotNullExpressionValue(stringBuilder, "StringBuilder(capacity).…builderAction).toString()");
    return stringBuilder;
  }
}

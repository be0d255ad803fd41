/*
 * Converts LocationHistoryRequest values to and from JSON objects with a required device_id string
 * and an optional since_days integer. fromJson skips unknown keys and rejects device_id if it is
 * null the moment it is read, or if it is still missing after the object closes. since_days may be
 * null or absent. toJson writes both keys through the same two adapters.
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

import kotlin.jvm.internal.Intrinsics;

public final class LocationHistoryRequestJsonAdapter extends JsonAdapter<LocationHistoryRequest> {
  public static final int $stable = 8;

  private final JsonReader.Options options;

  /**
   * String adapter for device_id; if it returns null for a JSON null, that null becomes an
   * unexpected-null error below.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Boxed Integer, so an absent since_days is kept as null rather than 0.
   */
  private final JsonAdapter<Integer> nullableIntAdapter;

  public LocationHistoryRequestJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("device_id",
        "since_days");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"device_id\", \"since_days\")");
    this.options = options;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class,
        SetsKt.emptySet(), "device_id");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…Set(),\n      \"device_id\")");
    this.stringAdapter = stringAdapter;
    JsonAdapter<Integer> nullableIntAdapter = moshi.adapter(Integer.class,
        SetsKt.emptySet(), "sinceDays");
    Intrinsics.checkNotNullExpressionValue(nullableIntAdapter, "moshi.adapter(Int::class… emptySet(), \"sinceDays\")");
    this.nullableIntAdapter = nullableIntAdapter;
  }

  @Override
  public LocationHistoryRequest fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String deviceId = null;
      Integer sinceDays = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            deviceId = this.stringAdapter.fromJson(reader);
            if (deviceId == null) {
              JsonDataException exception = Util.unexpectedNull("device_id", "device_id", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"device_i…     \"device_id\", reader)");
              throw exception;
            }
            break;
          case 1:
            // No null check here, because since_days may be null. As the last case, it needs no
            // break.
            sinceDays = this.nullableIntAdapter.fromJson(reader);
        }
      }
      reader.endObject();
      // Only device_id is required. For example, {"since_days": 7} fails here with a missing
      // device_id error, while {"device_id": "x"} yields a request with sinceDays null.
      if (deviceId == null) {
        JsonDataException exception = Util.missingProperty("device_id", "device_id", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"device_id\", \"device_id\", reader)");
        throw exception;
      } else {
        return new LocationHistoryRequest(deviceId, sinceDays);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, LocationHistoryRequest value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null requests are refused; callers who want to write null must use the nullSafe wrapper.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("device_id");
    this.stringAdapter.toJson(writer, value_.getDevice_id());
    writer.name("since_days");
    // A null sinceDays is written as a JSON null, or dropped with its key when the writer does not
    // serialize nulls.
    this.nullableIntAdapter.toJson(writer, value_.getSinceDays());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 44 is the 21-character prefix, plus 22 for LocationHistoryRequest, plus 1 for the
    // parenthesis.
    String result = (new StringBuilder(44)).append("GeneratedJsonAdapter(").append("LocationHistoryRequest").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

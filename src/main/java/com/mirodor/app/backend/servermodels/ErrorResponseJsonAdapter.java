/*
 * Converts an ErrorResponse to and from a JSON object with the optional string keys "status" and
 * "message". Both keys share one String adapter, and both tolerate a missing key or a JSON null,
 * so {} parses into an ErrorResponse with two null fields.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponseJsonAdapter extends JsonAdapter<ErrorResponse> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  public ErrorResponseJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Here "status" is index 0 and "message" is index 1, the reverse of ErrorParserJsonAdapter,
    // and the branches below follow this order.
    JsonReader.Options options = JsonReader.Options.of("status", "message");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"status\", \"message\")");
    this.options = options;
    JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…    emptySet(), \"status\")");
    this.nullableStringAdapter = adapter;
  }

  @Override
  public ErrorResponse fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String status = null;
    String message = null;
    while (reader.hasNext()) {
      // -1 means an unlisted key. When a key is repeated, the last occurrence wins.
      int i = reader.selectName(this.options);
      if (i != -1) {
        if (i != 0) {
          if (i != 1) {
            continue;
          }
          message = this.nullableStringAdapter.fromJson(reader);
          continue;
        }
        status = this.nullableStringAdapter.fromJson(reader);
        continue;
      }
      // Skipping both the name and the value keeps the reader in step when extra fields are
      // present.
      reader.skipName();
      reader.skipValue();
    }
    reader.endObject();
    return new ErrorResponse(status, message);
  }

  @Override
  public void toJson(JsonWriter writer, ErrorResponse value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value != null) {
      writer.beginObject();
      // "status" is written before "message"; null values follow the writer's serializeNulls
      // setting.
      writer.name("status");
      this.nullableStringAdapter.toJson(writer, value.getStatus());
      writer.name("message");
      this.nullableStringAdapter.toJson(writer, value.getMessage());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    // 35 equals 21 for "GeneratedJsonAdapter(", plus 13 for "ErrorResponse", plus 1 for ")".
    StringBuilder builder = new StringBuilder(35);
    builder.append("GeneratedJsonAdapter(").append("ErrorResponse").append(')');
    String stringBuilder = builder.toString();
    Intrinsics.checkNotNullExpressionValue(stringBuilder, "StringBuilder(capacity).…builderAction).toString()");
    return stringBuilder;
  }
}

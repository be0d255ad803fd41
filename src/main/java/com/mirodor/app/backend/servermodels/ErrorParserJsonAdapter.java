/*
 * Converts an ErrorParser to and from a JSON object whose "message" and "status" string properties
 * are both required. A single String adapter serves both keys. Unlike the other adapters here,
 * fromJson rejects a JSON null at once with Moshi's unexpectedNull error, and it rejects a key
 * that never appeared with missingProperty once the object closes. toJson writes both keys in
 * option order.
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

public final class ErrorParserJsonAdapter extends JsonAdapter<ErrorParser> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public ErrorParserJsonAdapter(final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index 0 is "message" and index 1 is "status"; the branches in fromJson test these numbers
    // directly.
    final JsonReader.Options options = JsonReader.Options.of("message", "status");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"message\", \"status\")");
    this.options = options;
    final JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "message");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…tySet(),\n      \"message\")");
    this.stringAdapter = adapter;
  }

  @Override
  public ErrorParser fromJson(final JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String message = null;
    String status = null;
    while (reader.hasNext()) {
      final int index = reader.selectName(this.options);
      if (index != -1) {
        if (index != 0) {
          if (index != 1) {
            continue;
          }
          // A value of "status": null fails here immediately, before the rest of the object is
          // read.
          status = this.stringAdapter.fromJson(reader);
          if (status == null) {
            final JsonDataException exception = Util.unexpectedNull("status", "status", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"status\",\u2026        \"status\", reader)");
            throw exception;
          }
          continue;
        }
        else {
          // Index 0 means "message". An explicit JSON null throws at once, instead of waiting for
          // the missing-property check after the loop.
          message = this.stringAdapter.fromJson(reader);
          if (message == null) {
            final JsonDataException exception = Util.unexpectedNull("message", "message", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"message\"\u2026       \"message\", reader)");
            throw exception;
          }
          continue;
        }
      }
      else {
        // Keys other than "message" and "status" are discarded, name and value alike.
        reader.skipName();
        reader.skipValue();
      }
    }
    // The required checks run only after the whole object is consumed, so a key may appear in any
    // position.
    reader.endObject();
    // "message" is checked before "status", so an object with neither key, such as {}, reports
    // "message" as the missing property.
    if (message == null) {
      final JsonDataException exception = Util.missingProperty("message", "message", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"message\", \"message\", reader)");
      throw exception;
    }
    // Both values are non-null at this point, which matches the ErrorParser constructor, so it is
    // built only here.
    if (status != null) {
      return new ErrorParser(message, status);
    }
    final JsonDataException exception = Util.missingProperty("status", "status", reader);
    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"status\", \"status\", reader)");
    throw exception;
  }

  @Override
  public void toJson(final JsonWriter writer, final ErrorParser value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value != null) {
      writer.beginObject();
      writer.name("message");
      this.stringAdapter.toJson(writer, value.getMessage());
      writer.name("status");
      // Both getters are expected to return non-null values, because fromJson never builds an
      // ErrorParser with a null field.
      this.stringAdapter.toJson(writer, value.getStatus());
      writer.endObject();
      return;
    }
    // Thrown for a null ErrorParser; wrapping with nullSafe() is needed to allow null.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    // 33 equals 21 for "GeneratedJsonAdapter(", plus 11 for "ErrorParser", plus 1 for ")".
    final StringBuilder builder = new StringBuilder(33);
    builder.append("GeneratedJsonAdapter(").append("ErrorParser").append(')');
    final String stringBuilder = builder.toString();
    Intrinsics.checkNotNullExpressionValue(stringBuilder, "StringBuilder(capacity).…builderAction).toString()");
    return stringBuilder;
  }
}

/*
 * Converts EmailChangeRequest to and from a JSON object with one key, new_email, which maps to the
 * email property. fromJson requires that key to be present and non-null and skips any other keys.
 * toJson always writes exactly that one key.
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

/** ADAPTER FOR {@link EmailChangeRequest} in MOSHI */
public final class EmailChangeRequestJsonAdapter extends JsonAdapter<EmailChangeRequest> {

  /**
   * Holds only "new_email", so selectName returns 0 for it and -1 for every other key.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public EmailChangeRequestJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options opts = JsonReader.Options.of("new_email");
    Intrinsics.checkNotNullExpressionValue(opts, "of(\"new_email\")");
    this.options = opts;

    // The lookup is named after the property, "email", while the key on the wire stays
    // "new_email".
    JsonAdapter defaultValAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "email");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(String::cl…mptySet(),\n      \"email\")");
    this.stringAdapter = defaultValAdapter;
  }

  @java.lang.Override
  public EmailChangeRequest fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    reader.beginObject();

    String email = null;
    while (reader.hasNext()) {
      // If new_email appears twice, the later value replaces the earlier one.
      switch (reader.selectName(this.options)) {
        case 0:
          email = this.stringAdapter.fromJson(reader);
          if (email == null) {
            // A new_email that is present but null fails here, before the end of the object is
            // reached.
            JsonDataException exception = Util.unexpectedNull("email", "new_email", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"email\",\n…     \"new_email\", reader)");
            throw exception;
          }
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          // An unmatched name is left unconsumed by selectName, so the name and then its value are
          // both skipped.
          reader.skipValue();
      }
    }
    reader.endObject();

    // Covers what the loop cannot catch: an object such as {} or {"other": 1} never sets email.
    if (email == null) {
      JsonDataException exception = Util.missingProperty("email", "new_email", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"email\", \"new_email\", reader)");
      throw exception;
    }

    return new EmailChangeRequest((java.lang.String) email);
  }

  @java.lang.Override
  public void toJson(JsonWriter writer, EmailChangeRequest value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      // Null requests are refused; wrap this adapter with nullSafe() to write JSON null.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    writer.beginObject();
    writer.name("new_email");
    this.stringAdapter.toJson(writer, value_.getEmail());
    writer.endObject();
  }

  @java.lang.Override
  public java.lang.String toString() {
    // 21 + 18 + 1 = 40, the exact length of "GeneratedJsonAdapter(EmailChangeRequest)".
    int capacity = "GeneratedJsonAdapter(".length() + "EmailChangeRequest".length() + 1;
    java.lang.String result = new java.lang.StringBuilder(capacity).append("GeneratedJsonAdapter(").append("EmailChangeRequest").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }
}

/*
 * Converts Hint values to and from JSON objects with the keys masked_email and
 * masked_phone_number. One nullable String adapter, obtained from the Moshi instance at
 * construction, handles both values. Reading accepts absent, null and unknown keys, so any JSON
 * object yields a Hint. Writing puts both keys out in a fixed order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HintJsonAdapter extends JsonAdapter<Hint> {
  public static final int $stable = 8;

  /**
   * Name table whose order fixes the indexes selectName returns: masked_email is 0 and
   * masked_phone_number is 1.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  public HintJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("masked_email",
        "masked_phone_number");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"masked_email\",\n      \"masked_phone_number\")");
    this.options = options;
    JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class,
        SetsKt.emptySet(), "masked_email");
    Intrinsics.checkNotNullExpressionValue(nullableStringAdapter, "moshi.adapter(String::cl…ptySet(), \"masked_email\")");
    this.nullableStringAdapter = nullableStringAdapter;
  }

  @Override
  public Hint fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String maskedEmail = null;
    String maskedPhoneNumber = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // An unknown key gives -1 and is skipped together with its value, so extra fields from the
        // server do not break parsing. A repeated known key overwrites the earlier value.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          maskedEmail = this.nullableStringAdapter.fromJson(reader);
          break;
        case 1:
          maskedPhoneNumber = this.nullableStringAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();
    // Keys that never appeared stay null, so {} gives a Hint with both fields null.
    return new Hint(maskedEmail, maskedPhoneNumber);
  }

  @Override
  public void toJson(JsonWriter writer, Hint value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("masked_email");
    this.nullableStringAdapter.toJson(writer, value_.getMasked_email());
    writer.name("masked_phone_number");
    this.nullableStringAdapter.toJson(writer, value_.getMasked_phone_number());
    writer.endObject();
  }

  @Override
  public String toString() {
    // A capacity of 26 is the 21-character prefix, plus 4 for Hint, plus 1 for the closing
    // parenthesis.
    String result = (new StringBuilder(26)).append("GeneratedJsonAdapter(").append("Hint").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }
}

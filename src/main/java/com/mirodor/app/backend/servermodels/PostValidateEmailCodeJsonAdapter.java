/*
 * Converts between PostValidateEmailCode and a JSON object holding one string under the key
 * "verification_code", which maps to the Kotlin property code. The constructor builds the key
 * table and gets a String adapter from the given Moshi. fromJson and toJson both pass the value
 * through that adapter. Reading skips unknown keys and throws JsonDataException when the key is
 * absent or its value is null. Writing requires a non-null object.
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

public final class PostValidateEmailCodeJsonAdapter
    extends JsonAdapter<PostValidateEmailCode> {
  /**
   * Key table for selectName: index 0 is "verification_code", and every other key yields -1.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public PostValidateEmailCodeJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("verification_code");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"verification_code\")");
    this.options = options;
    JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "code");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"code\")");
    this.stringAdapter = adapter;
  }

  @Override
  public PostValidateEmailCode fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String str = null;
    while (reader.hasNext()) {
      int selectName = reader.selectName(this.options);
      // An unknown key is consumed together with its value, so the reader stays aligned on the
      // next name/value pair.
      if (selectName == -1) {
        reader.skipName();
        reader.skipValue();
      } else if (selectName == 0) {
        // If the key appears more than once, the last value read wins.
        str = (String) this.stringAdapter.fromJson(reader);
        if (str == null) {
          JsonDataException unexpectedNull = Util.unexpectedNull("code", "verification_code", reader);
          Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"code\",\n \u2026rification_code\", reader)");
          throw unexpectedNull;
        }
      }
    }
    reader.endObject();
    // Null here can only mean the key never appeared, because an explicit JSON null already threw
    // inside the loop.
    if (str != null) {
      return new PostValidateEmailCode(str);
    }
    JsonDataException missingProperty = Util.missingProperty("code", "verification_code", reader);
    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"code\", \u2026rification_code\", reader)");
    throw missingProperty;
  }

  @Override
  public void toJson(JsonWriter writer, PostValidateEmailCode value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null object is refused here; wrapping this adapter with nullSafe() makes it write JSON
    // null instead.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("verification_code");
      this.stringAdapter.toJson(writer, value_.getCode());
      writer.endObject();
      return;
    }
  }

  @Override
  public String toString() {
    // Capacity 43 is exactly the output length: 21 characters of prefix, 21 of type name and the
    // closing parenthesis.
    StringBuilder stringBuilder = new StringBuilder(43);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("PostValidateEmailCode");
    stringBuilder.append(')');
    String s = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
    return s;
  }
}

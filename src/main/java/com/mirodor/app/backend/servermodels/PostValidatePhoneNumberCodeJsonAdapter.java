/*
 * Converts between PostValidatePhoneNumberCode and a JSON object with one string key,
 * "verification_code", which maps to the property code. A String adapter from the supplied Moshi
 * reads and writes that single value. fromJson ignores keys it does not know and throws
 * JsonDataException when the key is absent or holds null. toJson writes just that one key and
 * rejects a null object.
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

public final class PostValidatePhoneNumberCodeJsonAdapter
    extends JsonAdapter<PostValidatePhoneNumberCode> {
  /**
   * selectName returns 0 for "verification_code" and -1 for any other key.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public PostValidatePhoneNumberCodeJsonAdapter(Moshi moshi) {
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
  public PostValidatePhoneNumberCode fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String str = null;
    while (reader.hasNext()) {
      int selectName = reader.selectName(this.options);
      if (selectName == -1) {
        // Skipping both name and value keeps the reader positioned at the next pair.
        reader.skipName();
        reader.skipValue();
      } else if (selectName == 0) {
        // A repeated key overwrites the earlier value.
        str = (String) this.stringAdapter.fromJson(reader);
        if (str == null) {
          JsonDataException unexpectedNull = Util.unexpectedNull("code", "verification_code", reader);
          Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"code\",\n \u2026rification_code\", reader)");
          throw unexpectedNull;
        }
      }
    }
    reader.endObject();
    // Reaching here with null means the key was never seen, since a JSON null for it throws inside
    // the loop.
    if (str != null) {
      return new PostValidatePhoneNumberCode(str);
    }
    JsonDataException missingProperty = Util.missingProperty("code", "verification_code", reader);
    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"code\", \u2026rification_code\", reader)");
    throw missingProperty;
  }

  @Override
  public void toJson(JsonWriter writer, PostValidatePhoneNumberCode value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null objects cannot be written directly; nullSafe() is the wrapper that turns them into JSON
    // null.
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
    // 49 is the exact result length: 21 for "GeneratedJsonAdapter(", 27 for the type name, 1 for
    // ')'.
    StringBuilder stringBuilder = new StringBuilder(49);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("PostValidatePhoneNumberCode");
    stringBuilder.append(')');
    String s = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
    return s;
  }
}

/*
 * Converts between PostValidateSubscriptionTransferCode and a JSON object with two required string
 * keys, "code" and "iccid". One String adapter from the given Moshi serves both keys when reading
 * and when writing. fromJson gathers each value into a local while skipping unknown keys. It
 * builds the object only after the JSON object closes and both locals are set. toJson writes code
 * and then iccid, and refuses a null object.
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

public final class PostValidateSubscriptionTransferCodeJsonAdapter
    extends JsonAdapter<PostValidateSubscriptionTransferCode> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> stringAdapter;

  public PostValidateSubscriptionTransferCodeJsonAdapter(Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Index 0 is "code" and 1 is "iccid"; selectName gives -1 for any other key.
    JsonReader.Options options = JsonReader.Options.of("code", "iccid");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"code\", \"iccid\")");
    this.options = options;
    JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "code");
    Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"code\")");
    this.stringAdapter = adapter;
  }

  @Override
  public PostValidateSubscriptionTransferCode fromJson(JsonReader reader) throws IOException {
    String str;
    String str2;
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String str3 = null;
    String str4 = null;
    while (reader.hasNext()) {
      int selectName = reader.selectName(this.options);
      if (selectName == -1) {
        // Unknown keys are dropped with their values so the loop can read on.
        reader.skipName();
        reader.skipValue();
      } else if (selectName == 0) {
        // A JSON null for code throws at once rather than being treated as absent; a repeated key
        // keeps the last value.
        str2 = (String) this.stringAdapter.fromJson(reader);
        if (str2 == null) {
          JsonDataException unexpectedNull = Util.unexpectedNull("code", "code", reader);
          Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"code\", \"code\",\n            reader)");
          throw unexpectedNull;
        }
        str3 = str2;
      } else if (selectName != 1) {
      } else {
        // The iccid value is handled the same way as code: null throws and the last occurrence
        // wins.
        str = (String) this.stringAdapter.fromJson(reader);
        if (str == null) {
          JsonDataException unexpectedNull2 = Util.unexpectedNull("iccid", "iccid", reader);
          Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"iccid\", \u2026cid\",\n            reader)");
          throw unexpectedNull2;
        }
        str4 = str;
      }
    }
    reader.endObject();
    // Presence is checked code first, so an object with neither key reports code, not iccid.
    if (str3 == null) {
      JsonDataException missingProperty = Util.missingProperty("code", "code", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"code\", \"code\", reader)");
      throw missingProperty;
    } else if (str4 != null) {
      // Input key order does not matter: {"iccid":"x","code":"y"} gives code "y" and iccid "x".
      return new PostValidateSubscriptionTransferCode(str3, str4);
    } else {
      JsonDataException missingProperty2 = Util.missingProperty("iccid", "iccid", reader);
      Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"iccid\", \"iccid\", reader)");
      throw missingProperty2;
    }
  }

  @Override
  public void toJson(JsonWriter writer, PostValidateSubscriptionTransferCode value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null object is refused; nullSafe() would write JSON null instead.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("code");
      this.stringAdapter.toJson(writer, value_.getCode());
      writer.name("iccid");
      this.stringAdapter.toJson(writer, value_.getIccid());
      writer.endObject();
      return;
    }
  }

  @Override
  public String toString() {
    // 58 matches the output length: 21-character prefix, 36-character type name and one
    // parenthesis.
    StringBuilder stringBuilder = new StringBuilder(58);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("PostValidateSubscriptionTransferCode");
    stringBuilder.append(')');
    String s = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
    return s;
  }
}

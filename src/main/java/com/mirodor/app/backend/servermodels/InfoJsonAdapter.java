/*
 * Converts Info values to and from a JSON object whose single required key, hw_revision, holds a
 * HwRevision, using the enum adapter that Moshi supplies. fromJson skips unknown keys, fails at
 * once on an explicit null, and fails after the object closes if the key never appeared. toJson
 * writes that one key.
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

public final class InfoJsonAdapter extends JsonAdapter<Info> {
  public static final int $stable = 8;

  private final JsonReader.Options options;

  /**
   * Adapter for HwRevision, looked up from Moshi once here and reused when reading and writing.
   */
  private final JsonAdapter<HwRevision> hwRevisionAdapter;

  public InfoJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("hw_revision");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"hw_revision\")");
    this.options = options;
    JsonAdapter<HwRevision> hwRevisionAdapter = moshi.adapter(HwRevision.class,
        SetsKt.emptySet(), "hwRevision");
    Intrinsics.checkNotNullExpressionValue(hwRevisionAdapter, "moshi.adapter(HwRevision…emptySet(), \"hwRevision\")");
    this.hwRevisionAdapter = hwRevisionAdapter;
  }

  @Override
  public Info fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      HwRevision hwRevision = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            hwRevision = this.hwRevisionAdapter.fromJson(reader);
            if (hwRevision == null) {
              // The error reports both names: the property name hwRevision and the JSON key
              // hw_revision.
              JsonDataException exception = Util.unexpectedNull("hwRevision", "hw_revision", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"hwRevisi…\", \"hw_revision\", reader)");
              throw exception;
            }
            break;
        }
      }
      reader.endObject();
      // A null here can only mean the key never appeared, because an explicit null has already
      // failed inside the loop. So {} fails with a missing-property error.
      if (hwRevision == null) {
        JsonDataException exception = Util.missingProperty("hwRevision", "hw_revision", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"hwRevis…\", \"hw_revision\", reader)");
        throw exception;
      } else {
        return new Info(hwRevision);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Info value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("hw_revision");
    // The value goes out through the HwRevision adapter, so whatever string that adapter writes
    // for a constant is what it reads back.
    this.hwRevisionAdapter.toJson(writer, value_.getHwRevision());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 26 is the 21-character prefix, plus 4 for Info, plus 1 for the parenthesis.
    String result = (new StringBuilder(26)).append("GeneratedJsonAdapter(").append("Info").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

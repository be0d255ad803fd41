/*
 * Converts LocationDescription values to and from JSON objects with address, source, from_cache
 * and place. Every field is optional: the three string keys share one nullable String adapter, and
 * from_cache uses a nullable Boolean adapter. Reading therefore never fails on a missing or null
 * key, and any JSON object, even {}, produces a result with absent keys left null. Writing puts
 * all four keys out in a fixed order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDescriptionJsonAdapter extends JsonAdapter<LocationDescription> {
  public static final int $stable = 8;

  private final JsonReader.Options options;

  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Boxed Boolean, so a missing or null from_cache stays null instead of defaulting to false.
   */
  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  public LocationDescriptionJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("address",
        "source", "from_cache", "place");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"address\", \"source\", …om_cache\",\n      \"place\")");
    this.options = options;
    JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class,
        SetsKt.emptySet(), "address");
    Intrinsics.checkNotNullExpressionValue(nullableStringAdapter, "moshi.adapter(String::cl…   emptySet(), \"address\")");
    this.nullableStringAdapter = nullableStringAdapter;
    JsonAdapter<Boolean> nullableBooleanAdapter = moshi.adapter(Boolean.class,
        SetsKt.emptySet(), "fromCache");
    Intrinsics.checkNotNullExpressionValue(nullableBooleanAdapter, "moshi.adapter(Boolean::c… emptySet(), \"fromCache\")");
    this.nullableBooleanAdapter = nullableBooleanAdapter;
  }

  @Override
  public LocationDescription fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String address = null;
    String source = null;
    Boolean fromCache = null;
    String place = null;
    while (reader.hasNext()) {
      // Indexes follow the order of the Options table: address 0, source 1, from_cache 2, place 3.
      // A -1 means an unknown key, which is skipped along with its value.
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          address = this.nullableStringAdapter.fromJson(reader);
          break;
        case 1:
          source = this.nullableStringAdapter.fromJson(reader);
          break;
        case 2:
          fromCache = this.nullableBooleanAdapter.fromJson(reader);
          break;
        case 3:
          // This is the last case, so without a break it only falls through to the end of the
          // switch.
          place = this.nullableStringAdapter.fromJson(reader);
      }
    }
    reader.endObject();
    // Repeated keys overwrite earlier values, so the last occurrence of each key wins.
    return new LocationDescription(address, source, fromCache, place);
  }

  @Override
  public void toJson(JsonWriter writer, LocationDescription value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("address");
    this.nullableStringAdapter.toJson(writer, value_.getAddress());
    writer.name("source");
    this.nullableStringAdapter.toJson(writer, value_.getSource());
    writer.name("from_cache");
    // A null fromCache goes out as a JSON null, or is dropped with its key if the writer does not
    // serialize nulls.
    this.nullableBooleanAdapter.toJson(writer, value_.getFromCache());
    writer.name("place");
    this.nullableStringAdapter.toJson(writer, value_.getPlace());
    writer.endObject();
  }

  @Override
  public String toString() {
    // 41 is the 21-character prefix, plus 19 for LocationDescription, plus 1 for the parenthesis.
    String result = (new StringBuilder(41)).append("GeneratedJsonAdapter(").append("LocationDescription").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }
}

/*
 * Converts EditTrustedPlaceRequest values to and from JSON objects for Moshi. The constructor
 * builds a key table and asks Moshi once for each field's adapter, and fromJson and toJson reuse
 * those adapters on every call, so no state carries over between calls. Reading accepts keys in
 * any order and skips unknown ones. Required fields are checked twice: for a null value as each
 * key is read, and for absence once the object ends. Writing emits all seven keys in one fixed
 * order.
 */
package com.mirodor.app.backend.servermodels;

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

/** ADAPTER FOR {@link EditTrustedPlaceRequest} in MOSHI */
public final class EditTrustedPlaceRequestJsonAdapter
    extends JsonAdapter<EditTrustedPlaceRequest> {

  /**
   * Key table for selectName. The position of each key here is the case number fromJson switches
   * on, so reordering this list without reordering the cases would put values into the wrong
   * fields.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Long> longAdapter;

  /**
   * Used only for name, and fromJson rejects a null result from it.
   */
  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Integer> intAdapter;

  /**
   * Shared by longitude and latitude, since both are doubles.
   */
  private final JsonAdapter<Double> doubleAdapter;

  private final JsonAdapter<TrustedPlaceEntity.PlaceType> placeTypeAdapter;

  /**
   * Used only for address. fromJson never rejects a null result from it, which is what makes
   * address optional.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  public EditTrustedPlaceRequestJsonAdapter(Moshi moshi) {
    // Throws NullPointerException at once if moshi is null, before any adapter lookup.
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options opts = JsonReader.Options.of(
      "trusted_place_id",
      "name",
      "longitude",
      "latitude",
      "radius",
      "address",
      "type");
    // Each checkNotNullExpressionValue throws NullPointerException with the given text if the
    // value is null; the text only labels that failure.
    Intrinsics.checkNotNullExpressionValue(opts, "of(\"trusted_place_id\", \"…dius\", \"address\", \"type\")");
    this.options = opts;

    // The last argument is the property name given to Moshi for this lookup. It is "id", while the
    // JSON key read and written is "trusted_place_id".
    JsonAdapter defaultValAdapter = moshi.adapter(long.class, SetsKt.emptySet(),
        "id");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
    this.longAdapter = defaultValAdapter;

    defaultValAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "name");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"name\")");
    this.stringAdapter = defaultValAdapter;

    // Requested once and kept in doubleAdapter for both coordinates.
    defaultValAdapter = moshi.adapter(double.class, SetsKt.emptySet(),
        "longitude");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(Double::cl…Set(),\n      \"longitude\")");
    this.doubleAdapter = defaultValAdapter;

    defaultValAdapter = moshi.adapter(int.class, SetsKt.emptySet(),
        "radius");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(Int::class…va, emptySet(), \"radius\")");
    this.intAdapter = defaultValAdapter;

    // Requested with the same String type as stringAdapter; the two differ only in how fromJson
    // treats a null result.
    defaultValAdapter = moshi.adapter(String.class, SetsKt.emptySet(),
        "address");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(String::cl…   emptySet(), \"address\")");
    this.nullableStringAdapter = defaultValAdapter;

    defaultValAdapter = moshi.adapter(TrustedPlaceEntity.PlaceType.class,
        SetsKt.emptySet(), "type");
    Intrinsics.checkNotNullExpressionValue(defaultValAdapter, "moshi.adapter(TrustedPla…java, emptySet(), \"type\")");
    this.placeTypeAdapter = defaultValAdapter;
  }

  @java.lang.Override
  public EditTrustedPlaceRequest fromJson(JsonReader reader) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");

    // beginObject fails if the next token does not start an object, so a JSON array or a bare
    // value is rejected before any field is read.
    reader.beginObject();

    // All locals start as null, so the checks after endObject can tell an absent key from one that
    // was read.
    Long id = null;
    String name = null;
    Double longitude = null;
    Double latitude = null;
    Integer radius = null;
    String address = null;
    TrustedPlaceEntity.PlaceType type = null;
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed. A repeated
      // key simply overwrites the earlier value, so the last one wins.
      switch (reader.selectName(this.options)) {
        case 0:
          // Example: {"trusted_place_id": null} fails right here with a JsonDataException naming
          // both id and trusted_place_id, rather than being reported as missing later.
          id = this.longAdapter.fromJson(reader);
          if (id == null) {
            JsonDataException exception = Util.unexpectedNull("id", "trusted_place_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\",\n   …rusted_place_id\", reader)");
            throw exception;
          }
          break;
        case 1:
          name = this.stringAdapter.fromJson(reader);
          if (name == null) {
            JsonDataException exception = Util.unexpectedNull("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"name\", \"name\",\n            reader)");
            throw exception;
          }
          break;
        case 2:
          longitude = this.doubleAdapter.fromJson(reader);
          if (longitude == null) {
            JsonDataException exception = Util.unexpectedNull("longitude", "longitude", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"longitud…     \"longitude\", reader)");
            throw exception;
          }
          break;
        case 3:
          latitude = this.doubleAdapter.fromJson(reader);
          if (latitude == null) {
            JsonDataException exception = Util.unexpectedNull("latitude", "latitude", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"latitude…      \"latitude\", reader)");
            throw exception;
          }
          break;
        case 4:
          radius = this.intAdapter.fromJson(reader);
          if (radius == null) {
            JsonDataException exception = Util.unexpectedNull("radius", "radius", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"radius\",…ius\",\n            reader)");
            throw exception;
          }
          break;
        case 5:
          // Not null-checked: a JSON null and an absent address both leave address null, and that
          // null reaches the constructor.
          address = this.nullableStringAdapter.fromJson(reader);
          break;
        case 6:
          type = this.placeTypeAdapter.fromJson(reader);
          if (type == null) {
            JsonDataException exception = Util.unexpectedNull("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"type\", \"type\",\n            reader)");
            throw exception;
          }
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    // Required keys are checked in this order, so the first absent one decides the error. An
    // object holding only name and radius reports id, not type.
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "trusted_place_id", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"trusted_place_id\", reader)");
      throw exception;
    }

    if (name == null) {
      JsonDataException exception = Util.missingProperty("name", "name", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"name\", \"name\", reader)");
      throw exception;
    }

    if (longitude == null) {
      JsonDataException exception = Util.missingProperty("longitude", "longitude", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"longitude\", \"longitude\", reader)");
      throw exception;
    }

    if (latitude == null) {
      JsonDataException exception = Util.missingProperty("latitude", "latitude", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"latitude\", \"latitude\", reader)");
      throw exception;
    }

    if (radius == null) {
      JsonDataException exception = Util.missingProperty("radius", "radius", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"radius\", \"radius\", reader)");
      throw exception;
    }

    if (type == null) {
      JsonDataException exception = Util.missingProperty("type", "type", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"type\", \"type\", reader)");
      throw exception;
    }

    // All six required values are non-null here; only address may still be null.
    return new EditTrustedPlaceRequest(
        id,
        (java.lang.String) name,
        (java.lang.Double) longitude,
        (java.lang.Double) latitude,
        (java.lang.Integer) radius,
        address,
        type);
  }

  @java.lang.Override
  public void toJson(JsonWriter writer, EditTrustedPlaceRequest value_) throws java.io.IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null request is refused; callers that need to write JSON null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Keys are written in the same order as options, and all seven are written whatever their
    // values.
    writer.beginObject();
    writer.name("trusted_place_id");
    this.longAdapter.toJson(writer, value_.getId());

    writer.name("name");
    this.stringAdapter.toJson(writer, value_.getName());

    writer.name("longitude");
    this.doubleAdapter.toJson(writer, value_.getLongitude());

    writer.name("latitude");
    this.doubleAdapter.toJson(writer, value_.getLatitude());

    writer.name("radius");
    this.intAdapter.toJson(writer, value_.getRadius());

    writer.name("address");
    // A null address goes through nullableStringAdapter, so whether it appears as null or is left
    // out depends on the writer's serializeNulls setting.
    this.nullableStringAdapter.toJson(writer, value_.getAddress());

    writer.name("type");
    this.placeTypeAdapter.toJson(writer, value_.getType());
    writer.endObject();
  }

  @java.lang.Override
  public java.lang.String toString() {
    // The capacity is the exact result length: 21 for "GeneratedJsonAdapter(", plus 23 for the
    // class name, plus 1 for ')' gives 45 characters.
    int capacity = "GeneratedJsonAdapter(".length() + "EditTrustedPlaceRequest".length() + 1;
    java.lang.String result = new java.lang.StringBuilder(capacity).append("GeneratedJsonAdapter(").append("EditTrustedPlaceRequest").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }
}

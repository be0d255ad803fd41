/*
 * Converts a DisableAlertRequest to and from a JSON object with a required boolean "delivered" and
 * an optional string "mode". fromJson throws JsonDataException for a missing or null "delivered",
 * but leaves "mode" null when it is absent or null. toJson boxes delivered and writes delivered,
 * then mode.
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

/**
 * @noinspection unused
 */
public final class DisableAlertRequestJsonAdapter extends JsonAdapter<DisableAlertRequest> {
  private final JsonReader.Options options;

  /**
   * This adapter is requested for the primitive boolean type, and it is the only adapter here
   * whose result is checked for null and unboxed into the primitive field.
   */
  private final JsonAdapter<Boolean> booleanAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  public DisableAlertRequestJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options options1 = JsonReader.Options.of("delivered", "mode");
    this.options = options1;
    JsonAdapter<Boolean> deliveredAdapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "delivered");
    this.booleanAdapter = deliveredAdapter;
    JsonAdapter<String> modeAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "mode");
    this.nullableStringAdapter = modeAdapter;
  }

  @Override
  public DisableAlertRequest fromJson(JsonReader reader) throws IOException {
    JsonReader jsonReader = reader;
    jsonReader.beginObject();
    // A boxed Boolean is used so that null can mean "not seen yet", which the check after
    // endObject relies on.
    Boolean bool = null;
    String string = null;
    while (true) {
      if (jsonReader.hasNext()) {
        switch (jsonReader.selectName(this.options)) {
          case -1:
            jsonReader.skipName();
            jsonReader.skipValue();
            continue;
          case 0:
            bool = this.booleanAdapter.fromJson(jsonReader);
            if (bool == null) {
              JsonDataException exception = Util.unexpectedNull("delivered", "delivered", jsonReader);
              throw exception;
            }
            continue;
          case 1:
            // There is no null check here, so mode accepts both a JSON null and an absent key.
            string = this.nullableStringAdapter.fromJson(jsonReader);
            continue;
        } 
        continue;
      } 
      break;
    } 
    jsonReader.endObject();
    // For {"mode":"x"} this throws a missing-property error for delivered. Otherwise bool is
    // unboxed for the constructor.
    if (bool == null) {
      JsonDataException exception = Util.missingProperty("delivered", "delivered", jsonReader);
      throw exception;
    } 
    return new DisableAlertRequest(bool.booleanValue(), string);
  }

  @Override
  public void toJson(JsonWriter writer, DisableAlertRequest value_) throws IOException {
    JsonWriter jsonWriter = writer;
    DisableAlertRequest disableAlertRequest = value_;
    if (disableAlertRequest == null)
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."); 
    jsonWriter.beginObject();
    jsonWriter.name("delivered");
    // The primitive getter value is boxed to match the adapter's Boolean type.
    this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(disableAlertRequest.getDelivered()));
    jsonWriter.name("mode");
    this.nullableStringAdapter.toJson(jsonWriter, disableAlertRequest.getMode());
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    // The capacity of 41 is 21 for "GeneratedJsonAdapter(", plus 19 for "DisableAlertRequest",
    // plus 1 for ")".
    String string = (new StringBuilder(41)).append("GeneratedJsonAdapter(").append("DisableAlertRequest").append(')').toString();
    return string;
  }
}

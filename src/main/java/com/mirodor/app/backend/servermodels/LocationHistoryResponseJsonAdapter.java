package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import ky.t0_2;

import sv.c_2;

import wy.p_2;

/**
 * Reads and writes LocationHistoryResponse. Both history and status are required and must be
 * non-null.
 */
public final class LocationHistoryResponseJsonAdapter extends JsonAdapter<LocationHistoryResponse> {
  public static final int $stable = 8;

  private final JsonReader.Options options;

  private final JsonAdapter<List<History>> listOfHistoryAdapter;

  private final JsonAdapter<String> stringAdapter;

  public LocationHistoryResponseJsonAdapter(Moshi moshi) {
    p_2.j(moshi, "moshi");
    // Index 0 is history and 1 is status. The switch cases depend on this order.
    JsonReader.Options options = JsonReader.Options.of("history",
        "status");
    p_2.i(options, "of(\"history\", \"status\")");
    this.options = options;
    // Each element goes through the adapter Moshi supplies for History, so a failure in any entry
    // fails the whole response.
    JsonAdapter<List<History>> listOfHistoryAdapter = moshi.adapter(Types.newParameterizedType(List.class, History.class),
        t0_2.d(), "history");
    p_2.i(listOfHistoryAdapter, "moshi.adapter(Types.newP…tySet(),\n      \"history\")");
    this.listOfHistoryAdapter = listOfHistoryAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class,
        t0_2.d(), "status");
    p_2.i(stringAdapter, "moshi.adapter(String::cl…ptySet(),\n      \"status\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public LocationHistoryResponse fromJson(JsonReader reader) {
    // Catching Throwable and passing it to rethrow lets IOException escape, though fromJson
    // declares no checked exception.
    try {
      p_2.j(reader, "reader");
      reader.beginObject();
      List<History> history = null;
      String status = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            history = this.listOfHistoryAdapter.fromJson(reader);
            // An empty array is accepted. Only null is rejected here.
            if (history == null) {
              JsonDataException exception = c_2.w("history", "history", reader);
              p_2.i(exception, "unexpectedNull(\"history\"…       \"history\", reader)");
              throw exception;
            }
            break;
          case 1:
            status = this.stringAdapter.fromJson(reader);
            if (status == null) {
              JsonDataException exception = c_2.w("status", "status", reader);
              p_2.i(exception, "unexpectedNull(\"status\",…        \"status\", reader)");
              throw exception;
            }
            break;
        }
      }
      reader.endObject();
      // history is checked before status, so with both missing only history is reported.
      if (history == null) {
        JsonDataException exception = c_2.n("history", "history", reader);
        p_2.i(exception, "missingProperty(\"history\", \"history\", reader)");
        throw exception;
      } else if (status == null) {
        JsonDataException exception = c_2.n("status", "status", reader);
        p_2.i(exception, "missingProperty(\"status\", \"status\", reader)");
        throw exception;
      } else {
        return new LocationHistoryResponse(history, status);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, LocationHistoryResponse value_) throws IOException {
    p_2.j(writer, "writer");
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("history");
      this.listOfHistoryAdapter.toJson(writer, value_.getHistory());
      writer.name("status");
      this.stringAdapter.toJson(writer, value_.getStatus());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // Capacity 45 is 21 for "GeneratedJsonAdapter(", plus 23 for "LocationHistoryResponse" and 1
    // for ")".
    String result = (new StringBuilder(45)).append("GeneratedJsonAdapter(").append("LocationHistoryResponse").append(')').toString();
    p_2.i(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

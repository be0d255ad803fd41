/*
 * Converts LocationHistoryResponse values to and from JSON objects holding a history array and a
 * status string, both required. The history list is read and written by a List<History> adapter
 * from Moshi, so each element goes through whatever adapter Moshi holds for History. fromJson
 * skips unknown keys and fails at once on an explicit null. After the object closes, it fails on a
 * missing key, checking history before status.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class LocationHistoryResponseJsonAdapter extends JsonAdapter<LocationHistoryResponse> {
  public static final int $stable = 8;

  private final JsonReader.Options options;

  /**
   * Built from a parameterized List<History> type, so that Moshi resolves the element adapter for
   * History.
   */
  private final JsonAdapter<List<History>> listOfHistoryAdapter;

  private final JsonAdapter<String> stringAdapter;

  public LocationHistoryResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("history",
        "status");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"history\", \"status\")");
    this.options = options;
    JsonAdapter<List<History>> listOfHistoryAdapter = moshi.adapter(Types.newParameterizedType(List.class, History.class),
        SetsKt.emptySet(), "history");
    Intrinsics.checkNotNullExpressionValue(listOfHistoryAdapter, "moshi.adapter(Types.newP…tySet(),\n      \"history\")");
    this.listOfHistoryAdapter = listOfHistoryAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class,
        SetsKt.emptySet(), "status");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…ptySet(),\n      \"status\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public LocationHistoryResponse fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      List<History> history = null;
      String status = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // selectName gives 0 for history, 1 for status, and -1 for anything else, which is
          // skipped along with its value.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            history = this.listOfHistoryAdapter.fromJson(reader);
            // An explicit null history fails here, while an empty array [] is a valid empty list
            // and passes.
            if (history == null) {
              JsonDataException exception = Util.unexpectedNull("history", "history", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"history\"…       \"history\", reader)");
              throw exception;
            }
            break;
          case 1:
            // A repeated status key overwrites the earlier one, so the last value read is the one
            // kept.
            status = this.stringAdapter.fromJson(reader);
            if (status == null) {
              JsonDataException exception = Util.unexpectedNull("status", "status", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"status\",…        \"status\", reader)");
              throw exception;
            }
            break;
        }
      }
      reader.endObject();
      // history is checked first, so an object missing both keys reports history, and one holding
      // only history reports status.
      if (history == null) {
        JsonDataException exception = Util.missingProperty("history", "history", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"history\", \"history\", reader)");
        throw exception;
      } else if (status == null) {
        JsonDataException exception = Util.missingProperty("status", "status", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"status\", \"status\", reader)");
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
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value_ == null) {
      // Refuses a null response; wrap the adapter with nullSafe to allow writing null.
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
    // 45 is the 21-character prefix, plus 23 for LocationHistoryResponse, plus 1 for the
    // parenthesis.
    String result = (new StringBuilder(45)).append("GeneratedJsonAdapter(").append("LocationHistoryResponse").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to an erased T lets a checked exception escape without a throws clause.
    throw (T) thrown;
  }
}

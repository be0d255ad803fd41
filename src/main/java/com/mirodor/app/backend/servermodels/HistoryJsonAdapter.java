/*
 * Converts History records to and from JSON objects carrying connected_to, place, points,
 * time_since, time_to and type. The constructor asks the Moshi instance for one delegate adapter
 * per value type, and the long adapter is shared by both time fields. fromJson and toJson route
 * each key through its delegate. Only place may be null or absent. For every other key, fromJson
 * rejects an explicit null as soon as it is read and, after the object closes, rejects a key that
 * never appeared, in both cases with a JsonDataException naming that key.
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

public final class HistoryJsonAdapter extends JsonAdapter<History> {
  public static final int $stable = 8;

  /**
   * The order of this table gives the selectName indexes used below: connected_to 0, place 1,
   * points 2, time_since 3, time_to 4, type 5.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<List<ConnectedTo>> listOfConnectedToAdapter;

  private final JsonAdapter<Place> nullablePlaceAdapter;

  private final JsonAdapter<List<Point>> listOfPointAdapter;

  /**
   * Built for the primitive long type and used for both time_since and time_to.
   */
  private final JsonAdapter<Long> longAdapter;

  private final JsonAdapter<String> stringAdapter;

  public HistoryJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("connected_to",
        "place", "points", "time_since", "time_to", "type");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"connected_to\", \"plac…ince\", \"time_to\", \"type\")");
    this.options = options;
    JsonAdapter<List<ConnectedTo>> listOfConnectedToAdapter = moshi.adapter(Types.newParameterizedType(List.class, ConnectedTo.class),
        SetsKt.emptySet(), "connected_to");
    Intrinsics.checkNotNullExpressionValue(listOfConnectedToAdapter, "moshi.adapter(Types.newP…ptySet(), \"connected_to\")");
    this.listOfConnectedToAdapter = listOfConnectedToAdapter;
    JsonAdapter<Place> nullablePlaceAdapter = moshi.adapter(Place.class,
        SetsKt.emptySet(), "place");
    Intrinsics.checkNotNullExpressionValue(nullablePlaceAdapter, "moshi.adapter(Place::cla…     emptySet(), \"place\")");
    this.nullablePlaceAdapter = nullablePlaceAdapter;
    JsonAdapter<List<Point>> listOfPointAdapter = moshi.adapter(Types.newParameterizedType(List.class, Point.class),
        SetsKt.emptySet(), "points");
    Intrinsics.checkNotNullExpressionValue(listOfPointAdapter, "moshi.adapter(Types.newP…ptySet(),\n      \"points\")");
    this.listOfPointAdapter = listOfPointAdapter;
    JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE,
        SetsKt.emptySet(), "time_since");
    Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::clas…et(),\n      \"time_since\")");
    this.longAdapter = longAdapter;
    JsonAdapter<String> stringAdapter = moshi.adapter(String.class,
        SetsKt.emptySet(), "type");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…emptySet(),\n      \"type\")");
    this.stringAdapter = stringAdapter;
  }

  @Override
  public History fromJson(JsonReader reader) {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Each local starts as null, which also marks a key as not yet seen for the missing-property
      // checks after the loop. The times are boxed Longs for the same reason.
      List<ConnectedTo> connectedTo = null;
      Place place = null;
      List<Point> points = null;
      Long timeSince = null;
      Long timeTo = null;
      String type = null;
      while (reader.hasNext()) {
        switch (reader.selectName(this.options)) {
          // Keys outside the table are skipped along with their value. A repeated known key
          // overwrites the earlier value.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            connectedTo = this.listOfConnectedToAdapter.fromJson(reader);
            // An explicit JSON null for a required list fails here at once, before the rest of the
            // object is read.
            if (connectedTo == null) {
              JsonDataException exception = Util.unexpectedNull("connected_to", "connected_to", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"connecte…, \"connected_to\", reader)");
              throw exception;
            }
            break;
          case 1:
            // place has no null check, so both a JSON null and an absent key leave it null.
            place = this.nullablePlaceAdapter.fromJson(reader);
            break;
          case 2:
            points = this.listOfPointAdapter.fromJson(reader);
            if (points == null) {
              JsonDataException exception = Util.unexpectedNull("points", "points", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"points\",…        \"points\", reader)");
              throw exception;
            }
            break;
          case 3:
            timeSince = this.longAdapter.fromJson(reader);
            if (timeSince == null) {
              JsonDataException exception = Util.unexpectedNull("time_since", "time_since", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"time_sin…    \"time_since\", reader)");
              throw exception;
            }
            break;
          case 4:
            timeTo = this.longAdapter.fromJson(reader);
            if (timeTo == null) {
              JsonDataException exception = Util.unexpectedNull("time_to", "time_to", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"time_to\"…       \"time_to\", reader)");
              throw exception;
            }
            break;
          case 5:
            type = this.stringAdapter.fromJson(reader);
            if (type == null) {
              JsonDataException exception = Util.unexpectedNull("type", "type", reader);
              Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"type\", \"type\",\n            reader)");
              throw exception;
            }
            break;
        }
      }
      reader.endObject();
      // Missing keys are checked in a fixed order, and the error names the first absent one. For
      // example, an object holding only type fails on connected_to, not on points.
      if (connectedTo == null) {
        JsonDataException exception = Util.missingProperty("connected_to", "connected_to", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"connect…_to\",\n            reader)");
        throw exception;
      } else if (points == null) {
        JsonDataException exception = Util.missingProperty("points", "points", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"points\", \"points\", reader)");
        throw exception;
      } else if (timeSince == null) {
        JsonDataException exception = Util.missingProperty("time_since", "time_since", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"time_si…e\", \"time_since\", reader)");
        throw exception;
      } else {
        // Unboxing happens only after the null check, so it cannot throw a NullPointerException.
        long timeSinceValue = timeSince.longValue();
        if (timeTo == null) {
          JsonDataException exception = Util.missingProperty("time_to", "time_to", reader);
          Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"time_to\", \"time_to\", reader)");
          throw exception;
        } else {
          long timeToValue = timeTo.longValue();
          if (type == null) {
            JsonDataException exception = Util.missingProperty("type", "type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"type\", \"type\", reader)");
            throw exception;
          } else
            return new History(connectedTo, place, points, timeSinceValue, timeToValue, type);
        }
      }
    } catch (Throwable thrown) {
      // rethrow never returns; the throw keyword here only tells the compiler that the block ends.
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, History value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null History is refused; nullable values must go through the nullSafe wrapper named in the
    // message.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    } else {
      writer.beginObject();
      writer.name("connected_to");
      this.listOfConnectedToAdapter.toJson(writer, value_.getConnected_to());
      writer.name("place");
      // A null place is handed to the delegate, which writes a JSON null. Whether the key is kept
      // depends on the writer's serializeNulls setting.
      this.nullablePlaceAdapter.toJson(writer, value_.getPlace());
      writer.name("points");
      this.listOfPointAdapter.toJson(writer, value_.getPoints());
      writer.name("time_since");
      this.longAdapter.toJson(writer, value_.getTime_since());
      writer.name("time_to");
      this.longAdapter.toJson(writer, value_.getTime_to());
      writer.name("type");
      this.stringAdapter.toJson(writer, value_.getType());
      writer.endObject();
    }
  }

  @Override
  public String toString() {
    // 29 is the 21-character prefix, plus 7 for History, plus 1 for the parenthesis.
    String result = (new StringBuilder(29)).append("GeneratedJsonAdapter(").append("History").append(')').toString();
    Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
    return result;
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the cast checks nothing at runtime, and the original throwable, checked or
    // not, reaches the caller as it is.
    throw (T) thrown;
  }
}

/*
 * Converts between a JSON object and a Point made of accuracy, latitude, longitude and a long
 * timestamp. All four values are required and non-null. fromJson reads the keys in any order and
 * rejects a JSON null at once. After the object closes, it checks the four values in the order
 * accuracy, latitude, longitude, timestamp and reports the first one absent. toJson writes all
 * four keys in that same order, boxing each value for the shared adapters.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Set;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class PointJsonAdapter extends JsonAdapter<Point> {

    private final JsonReader.Options options;
    /**
     * One primitive double adapter, obtained through Double.TYPE, serves accuracy, latitude and
     * longitude; the timestamp uses a primitive long adapter.
     */
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<Long> longAdapter;

    public PointJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> emptySet = SetsKt.emptySet();
        // Positions in this table are accuracy 0, latitude 1, longitude 2 and timestamp 3; the
        // nested branches in fromJson test those numbers, so the two must stay in step.
        options = JsonReader.Options.of("accuracy", "latitude", "longitude", "timestamp");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"accuracy\", \"latitude…\"longitude\", \"timestamp\")");
        JsonAdapter<Double> adapter = moshi.adapter(Double.TYPE, emptySet, "accuracy");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Double::cl…ySet(),\n      \"accuracy\")");
        doubleAdapter = adapter;
        JsonAdapter<Long> adapter2 = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "timestamp");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Long::clas…Set(),\n      \"timestamp\")");
        longAdapter = adapter2;
    }

    @Override
    public Point fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null until its key is read, which lets the checks after endObject tell
        // a missing key from a present one.
        Double accuracy = null;
        Double latitude = null;
        Double longitude = null;
        Long timestamp = null;
        while (reader.hasNext()) {
            // The nested tests map the returned position to a field: -1 skips the key, and 0 to 3
            // read the matching value. A repeated key overwrites the value read earlier.
            int selectName = reader.selectName(options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                continue;
                            } else {
                                // The timestamp is read as a long; a null result throws
                                // unexpectedNull naming the timestamp key.
                                timestamp = longAdapter.fromJson(reader);
                                if (timestamp == null) {
                                    JsonDataException unexpectedNull = Util.unexpectedNull("timestamp", "timestamp", reader);
                                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"timestam…     \"timestamp\", reader)");
                                    throw unexpectedNull;
                                }
                            }
                        } else {
                            // Longitude and latitude share the double adapter, and each rejects
                            // null with its own key name.
                            longitude = doubleAdapter.fromJson(reader);
                            if (longitude == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("longitude", "longitude", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"longitud…     \"longitude\", reader)");
                                throw unexpectedNull;
                            }
                        }
                    } else {
                        latitude = doubleAdapter.fromJson(reader);
                        if (latitude == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("latitude", "latitude", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"latitude…      \"latitude\", reader)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    // Accuracy is read with the same double adapter as the coordinates and may not
                    // be null.
                    accuracy = doubleAdapter.fromJson(reader);
                    if (accuracy == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("accuracy", "accuracy", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"accuracy…      \"accuracy\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // An unknown key has both its name and its value skipped, so extra server fields
                // are ignored.
                reader.skipName();
                reader.skipValue();
            }
        }
        // For example, {"latitude":1.5,"longitude":2.5,"timestamp":10} completes the loop but then
        // throws missingProperty for accuracy, because accuracy is checked first.
        reader.endObject();
        if (accuracy != null) {
            // doubleValue cannot throw here because the enclosing test has ruled out null.
            double doubleValue = accuracy.doubleValue();
            if (latitude != null) {
                double doubleValue2 = latitude.doubleValue();
                if (longitude != null) {
                    double doubleValue3 = longitude.doubleValue();
                    if (timestamp != null) {
                        // The arguments follow the Point constructor's order of accuracy,
                        // latitude, longitude, timestamp. The first three are all double, so
                        // swapping latitude and longitude would still compile but would store
                        // transposed coordinates.
                        return new Point(doubleValue, doubleValue2, doubleValue3, timestamp.longValue());
                    }
                    JsonDataException missingProperty = Util.missingProperty("timestamp", "timestamp", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"timestamp\", \"timestamp\", reader)");
                    throw missingProperty;
                }
                JsonDataException missingProperty = Util.missingProperty("longitude", "longitude", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"longitude\", \"longitude\", reader)");
                throw missingProperty;
            }
            JsonDataException missingProperty = Util.missingProperty("latitude", "latitude", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"latitude\", \"latitude\", reader)");
            throw missingProperty;
        }
        JsonDataException missingProperty = Util.missingProperty("accuracy", "accuracy", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"accuracy\", \"accuracy\", reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, Point point) throws IOException {
        // A null Point is refused with NullPointerException; callers that need to write null must
        // wrap this adapter with nullSafe().
        if (point != null) {
            Intrinsics.checkNotNullParameter(writer, "writer");
            writer.beginObject();
            writer.name("accuracy");
            // Double.valueOf boxes each value so the shared double adapter can write it, and the
            // timestamp is boxed the same way with Long.valueOf.
            doubleAdapter.toJson(writer, Double.valueOf(point.getAccuracy()));
            writer.name("latitude");
            doubleAdapter.toJson(writer, Double.valueOf(point.getLatitude()));
            writer.name("longitude");
            doubleAdapter.toJson(writer, Double.valueOf(point.getLongitude()));
            writer.name("timestamp");
            longAdapter.toJson(writer, Long.valueOf(point.getTimestamp()));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity of 27 is the exact output length: 21 characters for
        // "GeneratedJsonAdapter(", 5 for "Point" and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(27);
        sb.append("GeneratedJsonAdapter(");
        sb.append("Point");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}

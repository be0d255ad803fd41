/*
 * Converts between a JSON object holding a single "planned_trips" array and a PlannedTripResponse
 * that wraps a list of PlannedTrip. Each element is read and written by the PlannedTrip adapter
 * that Moshi resolves for the parameterized List type, so one malformed trip fails the whole
 * response. The array is required: a JSON null throws unexpectedNull during the loop, and an
 * absent key throws missingProperty after it.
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

public final class PlannedTripResponseJsonAdapter extends JsonAdapter<PlannedTripResponse> {

    private final JsonReader.Options options;
    /**
     * This is the only value adapter in the class, and fromJson and toJson both delegate the whole
     * array to it.
     */
    private final JsonAdapter<List<PlannedTrip>> listOfPlannedTripAdapter;

    public PlannedTripResponseJsonAdapter(Moshi moshi) {

        options = JsonReader.Options.of("planned_trips");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"planned_trips\")");
        // Types.newParameterizedType builds the List<PlannedTrip> type, so Moshi supplies an
        // adapter that converts each element with the PlannedTrip adapter.
        JsonAdapter<List<PlannedTrip>> adapter = moshi.adapter(Types.newParameterizedType(
                        List.class,
                        PlannedTrip.class
                ),
                SetsKt.emptySet(),
                "plannedTrips"
        );
        Intrinsics.checkNotNullExpressionValue(
                adapter,
                "moshi.adapter(Types.newP…ptySet(), \"plannedTrips\")");
        listOfPlannedTripAdapter = adapter;
    }

    @Override
    public PlannedTripResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<PlannedTrip> plannedTrips = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(options);
            if (selectName != -1) {
                if (selectName == 0) {
                    // An empty array [] is accepted and gives an empty list; only a JSON null is
                    // rejected here. A repeated key replaces the list read earlier.
                    plannedTrips = listOfPlannedTripAdapter.fromJson(reader);
                    if (plannedTrips == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull(
                                "plannedTrips",
                                "planned_trips",
                                reader
                        );
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"plannedT… \"planned_trips\", reader)");
                        throw unexpectedNull;
                    }
                } else {
                    continue;
                }
            } else {
                // An unknown key has both its name and its value skipped, keeping the reader
                // aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }


        reader.endObject();
        // plannedTrips is still null only when the key never appeared, because a null value would
        // already have thrown in the loop. For example, {} ends in missingProperty here.
        if (plannedTrips != null) {
            return new PlannedTripResponse(plannedTrips);
        }
        JsonDataException missingProperty = Util.missingProperty("plannedTrips", "planned_trips", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"planned…ips\",\n            reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, PlannedTripResponse plannedTripResponse) throws IOException {
        // A null response is refused with NullPointerException; callers that need to write null
        // must wrap this adapter with nullSafe().
        if (plannedTripResponse != null) {
            Intrinsics.checkNotNullParameter(writer, "writer");
            writer.beginObject();
            writer.name("planned_trips");
            // The list goes to the list adapter as returned by getPlannedTrips, and each trip is
            // written through the PlannedTrip adapter.
            listOfPlannedTripAdapter.toJson(writer, plannedTripResponse.getPlannedTrips());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity of 41 is the exact output length: 21 characters for
        // "GeneratedJsonAdapter(", 19 for "PlannedTripResponse" and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PlannedTripResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}

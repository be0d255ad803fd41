/*
 * Converts AddOrUpdatePlannedTripRequest objects to and from JSON objects with snake_case keys,
 * using Moshi. The constructor resolves one delegate adapter per distinct value type, and fromJson
 * and toJson both send each key through the delegate for its type. fromJson reads keys in any
 * order into locals, then checks the required ones and builds the request. toJson writes all nine
 * keys in a fixed order. The Options table and the case numbers in fromJson share one index order.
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

public final class AddOrUpdatePlannedTripRequestJsonAdapter extends JsonAdapter<AddOrUpdatePlannedTripRequest> {
    /**
     * Key table matched by selectName. The position of each name is the case number used in
     * fromJson, so reordering or inserting names means renumbering the switch to match.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<CommuteType> commuteTypeAdapter;
    private final JsonAdapter<List<WayPoint>> nullableListOfWayPointAdapter;

    public AddOrUpdatePlannedTripRequestJsonAdapter(Moshi moshi) {
        JsonReader.Options options = JsonReader.Options.of("id", "device_id", "start_place_id", "finish_place_id", "duration", "update_frequency",
                "eta_reminder", "commute_type", "way_points");
        this.options = options;
        // The boxed Long.class adapter is shared by id and finish_place_id, which are both
        // nullable. Long.TYPE below gives the primitive long adapter, used for the required
        // start_place_id.
        JsonAdapter tripIdAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "tripId");
        this.nullableLongAdapter = tripIdAdapter;
        JsonAdapter deviceIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        this.stringAdapter = deviceIdAdapter;
        JsonAdapter startPlaceIdAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "startPlaceId");
        this.longAdapter = startPlaceIdAdapter;
        // One boxed Integer adapter serves duration, update_frequency and eta_reminder.
        JsonAdapter durationAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "duration");
        this.nullableIntAdapter = durationAdapter;
        JsonAdapter commuteTypeAdapter = moshi.adapter(CommuteType.class, SetsKt.emptySet(), "commuteType");
        this.commuteTypeAdapter = commuteTypeAdapter;
        // The parameterized List<WayPoint> type lets Moshi resolve an element adapter for
        // WayPoint. A null list is passed through as is.
        JsonAdapter wayPointsAdapter = moshi.adapter(Types.newParameterizedType(List.class, WayPoint.class), SetsKt.emptySet(), "wayPoints");
        this.nullableListOfWayPointAdapter = wayPointsAdapter;
    }

    @Override
    public AddOrUpdatePlannedTripRequest fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // Every field starts as null, so after the loop a null means the key never appeared. A key
        // that appears twice keeps its last value.
        Long tripId = null;
        String deviceId = null;
        Long startPlaceId = null;
        Long finishPlaceId = null;
        Integer duration = null;
        Integer updateFrequency = null;
        Integer etaReminder = null;
        CommuteType commuteType = null;
        List<WayPoint> wayPoints = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(this.options)) {
                // selectName returns -1 for a key not in the table without consuming it. The name
                // and then its value are skipped, so unknown keys are ignored.
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    tripId = this.nullableLongAdapter.fromJson(jsonReader);
                    break;
                case 1:
                    deviceId = this.stringAdapter.fromJson(jsonReader);
                    // A required key that is present but holds JSON null fails here with
                    // unexpectedNull. This is separate from the missingProperty error raised after
                    // the loop when the key is absent.
                    if (deviceId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("deviceId", "device_id", jsonReader);
                        throw unexpectedNull;
                    }
                    break;
                case 2:
                    startPlaceId = this.longAdapter.fromJson(jsonReader);
                    if (startPlaceId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("startPlaceId", "start_place_id", jsonReader);
                        throw unexpectedNull;
                    }
                    break;
                case 3:
                    finishPlaceId = this.nullableLongAdapter.fromJson(jsonReader);
                    break;
                case 4:
                    duration = this.nullableIntAdapter.fromJson(jsonReader);
                    break;
                case 5:
                    updateFrequency = this.nullableIntAdapter.fromJson(jsonReader);
                    break;
                case 6:
                    etaReminder = this.nullableIntAdapter.fromJson(jsonReader);
                    break;
                case 7:
                    commuteType = this.commuteTypeAdapter.fromJson(jsonReader);
                    if (commuteType == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("commuteType", "commute_type", jsonReader);
                        throw unexpectedNull;
                    }
                    break;
                case 8:
                    wayPoints = this.nullableListOfWayPointAdapter.fromJson(jsonReader);
                    break;
            }
        }
        jsonReader.endObject();
        // Required fields are checked in the order device_id, start_place_id, commute_type, so
        // when several are missing the error names the first of these. For example, an object
        // holding only commute_type reports device_id.
        if (deviceId == null) {
            JsonDataException missingProperty = Util.missingProperty("deviceId", "device_id", jsonReader);
            throw missingProperty;
        } else if (startPlaceId == null) {
            JsonDataException missingProperty = Util.missingProperty("startPlaceId", "start_place_id", jsonReader);
            throw missingProperty;
        } else {
            // Unboxed here because the constructor takes the start place id as a primitive long.
            // The null check above means this unboxing cannot throw.
            long longValue = startPlaceId.longValue();
            if (commuteType != null) {
                return new AddOrUpdatePlannedTripRequest(tripId, deviceId, longValue, finishPlaceId, duration, updateFrequency, etaReminder, commuteType, wayPoints);
            }
            JsonDataException missingProperty = Util.missingProperty("commuteType", "commute_type", jsonReader);
            throw missingProperty;
        }
    }

    @Override
    public void toJson(JsonWriter writer, AddOrUpdatePlannedTripRequest addOrUpdatePlannedTripRequest) throws IOException {
        // A null request is rejected rather than written as JSON null. Callers that need JSON null
        // must use nullSafe(), as the message says.
        if (addOrUpdatePlannedTripRequest != null) {
            writer.beginObject();
            // All nine keys are written every time, in a fixed order. For nullable fields, whether
            // a null value appears in the output depends on the writer's serializeNulls setting.
            writer.name("id");
            this.nullableLongAdapter.toJson(writer, addOrUpdatePlannedTripRequest.getTripId());
            writer.name("device_id");
            this.stringAdapter.toJson(writer, addOrUpdatePlannedTripRequest.getDeviceId());
            writer.name("start_place_id");
            // The primitive start place id is boxed so it can go through the long adapter.
            this.longAdapter.toJson(writer, Long.valueOf(addOrUpdatePlannedTripRequest.getStartPlaceId()));
            writer.name("finish_place_id");
            this.nullableLongAdapter.toJson(writer, addOrUpdatePlannedTripRequest.getFinishPlaceId());
            writer.name("duration");
            this.nullableIntAdapter.toJson(writer, addOrUpdatePlannedTripRequest.getDuration());
            writer.name("update_frequency");
            this.nullableIntAdapter.toJson(writer, addOrUpdatePlannedTripRequest.getUpdateFrequency());
            writer.name("eta_reminder");
            this.nullableIntAdapter.toJson(writer, addOrUpdatePlannedTripRequest.getEtaReminder());
            writer.name("commute_type");
            this.commuteTypeAdapter.toJson(writer, addOrUpdatePlannedTripRequest.getCommuteType());
            writer.name("way_points");
            this.nullableListOfWayPointAdapter.toJson(writer, addOrUpdatePlannedTripRequest.getWayPoints());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 51 is the exact result length: 21 for "GeneratedJsonAdapter(", 29 for the class
        // name and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(51);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AddOrUpdatePlannedTripRequest");
        sb.append(')');
        String description = sb.toString();
        return description;
    }
}

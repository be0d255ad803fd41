/*
 * Converts between a JSON object and a PlannedTrip with fourteen fields keyed by snake_case names.
 * The constructor resolves one adapter per value shape from the given Moshi once. fromJson fills
 * local variables from whichever keys appear, in any order, then checks the required ones and
 * builds the PlannedTrip. toJson writes every field back under the same keys in a fixed order. Six
 * fields are required (id, created_timestamp, updated_timestamp, device_id, start_place_id and
 * commute_type); the other eight may be absent or null.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class PlannedTripJsonAdapter extends JsonAdapter<PlannedTrip> {

    /**
     * Positions in this table are the case labels in fromJson; for example, "way_points" is 11 and
     * "allow_watcher_user_ids" is 13. Reordering the names here without renumbering the cases
     * would read values into the wrong fields.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Long> nullableLongAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<List<WayPoint>> nullableListOfWayPointAdapter;
    private final JsonAdapter<CommuteType> commuteTypeAdapter;
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;

    public PlannedTripJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> emptySet = SetsKt.emptySet();

        options = JsonReader.Options.of(
                "id",
                "created_timestamp",
                "updated_timestamp",
                "user_id",
                "device_id",
                "active_till",
                "start_place_id",
                "finish_place_id",
                "duration",
                "update_frequency",
                "eta_reminder",
                "way_points",
                "commute_type",
                "allow_watcher_user_ids"
        );
        Intrinsics.checkNotNullExpressionValue(
                options,
                "of(\"id\", \"created_timest…\"allow_watcher_user_ids\")");
        // Long.TYPE asks for the primitive long adapter, which is shared by id, both timestamps
        // and start_place_id; finish_place_id uses the boxed Long adapter instead.
        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, emptySet, "id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::class.java, emptySet(), \"id\")");
        longAdapter = adapter;
        // Both String adapters are looked up the same way and differ only in how fromJson treats a
        // null result: user_id and active_till keep it, while device_id rejects it.
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "userId");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl…    emptySet(), \"userId\")");
        nullableStringAdapter = adapter2;
        JsonAdapter<String> adapter3 = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(String::cl…ySet(),\n      \"deviceId\")");
        stringAdapter = adapter3;
        JsonAdapter<Long> adapter4 = moshi.adapter(Long.class, SetsKt.emptySet(), "finishPlaceId");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(Long::clas…tySet(), \"finishPlaceId\")");
        nullableLongAdapter = adapter4;
        JsonAdapter<Integer> adapter5 = moshi.adapter(Integer.class, SetsKt.emptySet(), "duration");
        Intrinsics.checkNotNullExpressionValue(adapter5, "moshi.adapter(Int::class…  emptySet(), \"duration\")");
        nullableIntAdapter = adapter5;
        // Types.newParameterizedType builds the List<WayPoint> type, so Moshi supplies an adapter
        // that converts each element as a WayPoint.
        JsonAdapter<List<WayPoint>> adapter6 = moshi.adapter(Types.newParameterizedType(List.class, WayPoint.class), SetsKt.emptySet(), "waypoints");
        Intrinsics.checkNotNullExpressionValue(adapter6, "moshi.adapter(Types.newP…Set(),\n      \"waypoints\")");
        nullableListOfWayPointAdapter = adapter6;
        JsonAdapter<CommuteType> adapter7 = moshi.adapter(CommuteType.class, SetsKt.emptySet(), "commuteType");
        Intrinsics.checkNotNullExpressionValue(adapter7, "moshi.adapter(CommuteTyp…mptySet(), \"commuteType\")");
        commuteTypeAdapter = adapter7;
        // The same parameterized-type lookup gives the adapter for allow_watcher_user_ids as a
        // list of strings.
        JsonAdapter<List<String>> adapter8 = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "allowedWatcherUserIds");
        Intrinsics.checkNotNullExpressionValue(adapter8, "moshi.adapter(Types.newP… \"allowedWatcherUserIds\")");
        nullableListOfStringAdapter = adapter8;
    }

    @Override
    public PlannedTrip fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every local starts null, so after the loop null means the key never appeared or was read
        // as null; the required ones are tested for this after endObject.
        Long id = null;
        Long createdTimestamp = null;
        Long updatedTimestamp = null;
        Long startPlaceId = null;
        String userId = null;
        String deviceId = null;
        String activeTill = null;
        Long finishPlaceId = null;
        Integer duration = null;
        Integer updateFrequency = null;
        Integer etaReminder = null;
        List<WayPoint> waypoints = null;
        CommuteType commuteType = null;
        List<String> allowedWatcherUserIds = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(options);
            switch (selectName) {
                // An unknown key has both its name and its value skipped, so the next iteration
                // starts at the following key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // Required fields are checked twice. A null read here fails at once with
                    // unexpectedNull, naming both the property and the JSON key. A key that never
                    // appears is caught after the loop with missingProperty instead.
                    id = longAdapter.fromJson(reader);
                    if (id != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"id\", \"id\", reader)");
                        throw unexpectedNull;
                    }
                case 1:
                    createdTimestamp = longAdapter.fromJson(reader);
                    if (createdTimestamp != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("createdTimestamp", "created_timestamp", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"createdT…eated_timestamp\", reader)");
                        throw unexpectedNull;
                    }
                case 2:
                    updatedTimestamp = longAdapter.fromJson(reader);
                    if (updatedTimestamp != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("updatedTimestamp", "updated_timestamp", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"updatedT…dated_timestamp\", reader)");
                        throw unexpectedNull;
                    }
                case 3:
                    // user_id accepts JSON null and stores it unchanged; a repeated key overwrites
                    // the earlier value, as for every field.
                    userId = nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    // device_id goes through the second String adapter and must not come back
                    // null.
                    deviceId = stringAdapter.fromJson(reader);
                    if (deviceId != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("deviceId", "device_id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"deviceId\u2026     \"device_id\", reader)");
                        throw unexpectedNull;
                    }
                case 5:
                    activeTill = nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    // start_place_id is required like id, whereas finish_place_id in the next case
                    // may be null or absent and reaches the constructor as a boxed Long.
                    startPlaceId = longAdapter.fromJson(reader);
                    if (startPlaceId != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("startPlaceId", "start_place_id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"startPla…\"start_place_id\", reader)");
                        throw unexpectedNull;
                    }
                case 7:
                    finishPlaceId = nullableLongAdapter.fromJson(reader);
                    break;
                case 8:
                    // duration, update_frequency and eta_reminder share one nullable Integer
                    // adapter and are passed on as null when absent.
                    duration = nullableIntAdapter.fromJson(reader);
                    break;
                case 9:
                    updateFrequency = nullableIntAdapter.fromJson(reader);
                    break;
                case 10:
                    etaReminder = nullableIntAdapter.fromJson(reader);
                    break;
                case 11:
                    // An absent or null way_points value stays null and is not replaced with an
                    // empty list.
                    waypoints = nullableListOfWayPointAdapter.fromJson(reader);
                    break;
                case 12:
                    // commute_type is parsed by whatever adapter Moshi holds for CommuteType; a
                    // null result fails here.
                    commuteType = commuteTypeAdapter.fromJson(reader);
                    if (commuteType != null) {
                        break;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("commuteType", "commute_type", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"commuteT… \"commute_type\", reader)");
                        throw unexpectedNull;
                    }
                case 13:
                    allowedWatcherUserIds = nullableListOfStringAdapter.fromJson(reader);
                    break;
            }
        }

        // The required fields are tested in the fixed order id, created_timestamp,
        // updated_timestamp, device_id, start_place_id, commute_type, and only the first missing
        // one is reported. For example, {"id":1,"device_id":"d"} passes the loop but throws
        // missingProperty for createdTimestamp, even though start_place_id and commute_type are
        // also absent.
        reader.endObject();
        if (id != null) {
            // Unboxing cannot throw here because the enclosing test has ruled out null; the same
            // holds for the other required longs below.
            long longValue = id;
            if (createdTimestamp != null) {
                long longValue2 = createdTimestamp;
                if (updatedTimestamp != null) {
                    long longValue3 = updatedTimestamp;
                    if (deviceId == null) {
                        JsonDataException missingProperty = Util.missingProperty("deviceId", "device_id", reader);
                        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"deviceId\", \"device_id\", reader)");
                        throw missingProperty;
                    } else if (startPlaceId != null) {
                        long longValue4 = startPlaceId;
                        if (commuteType != null) {
                            // The arguments follow the PlannedTrip constructor's order. Several
                            // neighbours share a type (three longs first, three Integers later),
                            // so a swap here would still compile but would put values into the
                            // wrong fields.
                            return new PlannedTrip(longValue, longValue2, longValue3, userId, deviceId, activeTill, longValue4, finishPlaceId, duration, updateFrequency, etaReminder, waypoints, commuteType, allowedWatcherUserIds);
                        }
                        JsonDataException missingProperty = Util.missingProperty("commuteType", "commute_type", reader);
                        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"commute…ype\",\n            reader)");
                        throw missingProperty;
                    } else {
                        JsonDataException missingProperty = Util.missingProperty("startPlaceId", "start_place_id", reader);
                        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"startPl…_id\",\n            reader)");
                        throw missingProperty;
                    }
                } else {
                    JsonDataException missingProperty = Util.missingProperty("updatedTimestamp", "updated_timestamp", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"updated…dated_timestamp\", reader)");
                    throw missingProperty;
                }
            } else {
                JsonDataException missingProperty = Util.missingProperty("createdTimestamp", "created_timestamp", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"created…eated_timestamp\", reader)");
                throw missingProperty;
            }
        } else {
            JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"id\", reader)");
            throw missingProperty;
        }
    }

    @Override
    public void toJson(JsonWriter writer, PlannedTrip plannedTrip) throws IOException {
        // A null PlannedTrip is refused with NullPointerException; callers that need to write null
        // must wrap this adapter with nullSafe().
        if (plannedTrip != null) {
            Intrinsics.checkNotNullParameter(writer, "writer");
            writer.beginObject();
            writer.name("id");
            // Long.valueOf boxes the value so the shared primitive long adapter can write it; the
            // timestamps and start_place_id below are handled the same way.
            longAdapter.toJson(writer, Long.valueOf(plannedTrip.getId()));
            writer.name("created_timestamp");
            longAdapter.toJson(writer, Long.valueOf(plannedTrip.getCreatedTimestamp()));
            writer.name("updated_timestamp");
            longAdapter.toJson(writer, Long.valueOf(plannedTrip.getUpdatedTimestamp()));
            writer.name("user_id");
            // A null user id is handed to the writer as a JSON null; whether the key then appears
            // depends on the writer's serializeNulls setting. The same applies to each nullable
            // field below.
            nullableStringAdapter.toJson(writer, plannedTrip.getUserId());
            writer.name("device_id");
            stringAdapter.toJson(writer, plannedTrip.getDeviceId());
            writer.name("active_till");
            nullableStringAdapter.toJson(writer, plannedTrip.getActiveTill());
            writer.name("start_place_id");
            longAdapter.toJson(writer, Long.valueOf(plannedTrip.getStartPlaceId()));
            writer.name("finish_place_id");
            nullableLongAdapter.toJson(writer, plannedTrip.getFinishPlaceId());
            writer.name("duration");
            nullableIntAdapter.toJson(writer, plannedTrip.getDuration());
            writer.name("update_frequency");
            nullableIntAdapter.toJson(writer, plannedTrip.getUpdateFrequency());
            writer.name("eta_reminder");
            nullableIntAdapter.toJson(writer, plannedTrip.getEtaReminder());
            writer.name("way_points");
            nullableListOfWayPointAdapter.toJson(writer, plannedTrip.getWaypoints());
            writer.name("commute_type");
            // commute_type is written through the same CommuteType adapter that fromJson uses, so
            // the read and written forms match.
            commuteTypeAdapter.toJson(writer, plannedTrip.getCommuteType());
            writer.name("allow_watcher_user_ids");
            nullableListOfStringAdapter.toJson(writer, plannedTrip.getAllowedWatcherUserIds());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity of 33 is the exact output length: 21 characters for
        // "GeneratedJsonAdapter(", 11 for "PlannedTrip" and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(33);
        sb.append("GeneratedJsonAdapter(");
        sb.append("PlannedTrip");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}

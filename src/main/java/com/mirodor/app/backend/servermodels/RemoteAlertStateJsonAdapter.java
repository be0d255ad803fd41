/*
 * Reads and writes RemoteAlertState as a JSON object with snake_case keys. The constructor gets
 * one delegate adapter from the given Moshi for each value type and builds an Options table of the
 * eleven key names. fromJson maps each key to its position in that table and keeps the value in a
 * boxed local, then checks the required fields once the object is closed. toJson writes all eleven
 * keys in the same order. Eight fields must be present and non-null; timeout,
 * origin_app_instance_id and origin_user_id may be null or missing, and unknown keys are skipped.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteAlertStateJsonAdapter extends JsonAdapter<RemoteAlertState> {
    public static final int $stable = 8;
    /**
     * The position of each name in this table is the index that selectName returns and that the
     * fromJson switch uses, so reordering the names would silently assign values to the wrong
     * fields.
     */
    private final JsonReader.Options options;
    /**
     * Shared by device_id and mode. A null result is rejected by the caller, not by this adapter.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<RemoteAlertStatus> remoteAlertStatusAdapter;
    /**
     * Requested for the primitive Integer.TYPE and used only for alert_id. fromJson still checks
     * its result for null before keeping it.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Long> longAdapter;
    /**
     * Requested for the boxed Integer.class, unlike intAdapter, so a JSON null for timeout can
     * come back as null and is kept rather than rejected.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    /**
     * Shared by origin_app_instance_id and origin_user_id; both accept null.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public RemoteAlertStateJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indexes 0 to 10 follow this order: device_id is 0, timeout is 8 and origin_user_id is
        // 10.
        JsonReader.Options names = JsonReader.Options.of("device_id", "status", "mode", "alert_id", "disabled_at", "activated_at", "delivered_at", "acknowledged_at", "timeout", "origin_app_instance_id", "origin_user_id");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"device_id\", \"status\"…ce_id\", \"origin_user_id\")");
        this.options = names;
        // Each lookup passes an empty annotation set, so Moshi returns its unqualified adapter for
        // the type. The third argument is the property name for that lookup.
        JsonAdapter<String> deviceIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        Intrinsics.checkNotNullExpressionValue(deviceIdAdapter, "moshi.adapter(String::cl…ySet(),\n      \"deviceId\")");
        this.stringAdapter = deviceIdAdapter;
        JsonAdapter<RemoteAlertStatus> statusAdapterLocal = moshi.adapter(RemoteAlertStatus.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(statusAdapterLocal, "moshi.adapter(RemoteAler…va, emptySet(), \"status\")");
        this.remoteAlertStatusAdapter = statusAdapterLocal;
        JsonAdapter<Integer> alertIdAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "alertId");
        Intrinsics.checkNotNullExpressionValue(alertIdAdapter, "moshi.adapter(Int::class…a, emptySet(), \"alertId\")");
        this.intAdapter = alertIdAdapter;
        JsonAdapter<Long> disabledAtAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "disabledAt");
        Intrinsics.checkNotNullExpressionValue(disabledAtAdapter, "moshi.adapter(Long::clas…et(),\n      \"disabledAt\")");
        this.longAdapter = disabledAtAdapter;
        JsonAdapter<Integer> timeoutAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "timeout");
        Intrinsics.checkNotNullExpressionValue(timeoutAdapter, "moshi.adapter(Int::class…   emptySet(), \"timeout\")");
        this.nullableIntAdapter = timeoutAdapter;
        JsonAdapter<String> originAppInstanceIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "originAppInstanceId");
        Intrinsics.checkNotNullExpressionValue(originAppInstanceIdAdapter, "moshi.adapter(String::cl…), \"originAppInstanceId\")");
        this.nullableStringAdapter = originAppInstanceIdAdapter;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public RemoteAlertState fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every field starts as a null box, meaning "not seen yet". The required primitive fields
        // such as alertId and disabledAt stay boxed until the final checks, so a missing key can
        // be told apart from a real value.
        Integer alertId = null;
        Long disabledAt = null;
        String deviceId = null;
        Long activatedAt = null;
        Long deliveredAt = null;
        Long acknowledgedAt = null;
        RemoteAlertStatus status = null;
        String mode = null;
        Integer timeout = null;
        String originAppInstanceId = null;
        String originUserId = null;
        // Keys may come in any order. If a key appears twice, the later value overwrites the
        // earlier one.
        while (true) {
            boolean hasNext = reader.hasNext();
            if (!hasNext) {
                break;
            }
            switch (reader.selectName(this.options)) {
                // An unrecognised key needs both skipName and skipValue to move the reader past
                // the whole entry, including a nested object or array. Otherwise the next
                // hasNext/selectName would land on the value.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                // A required key that is present with a JSON null throws unexpectedNull at once. A
                // required key that never appears is reported later by missingProperty.
                case 0:
                    String parsedDeviceId = this.stringAdapter.fromJson(reader);
                    if (parsedDeviceId != null) {
                        deviceId = parsedDeviceId;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("deviceId", "device_id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"deviceId\"…     \"device_id\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    RemoteAlertStatus parsedStatus = this.remoteAlertStatusAdapter.fromJson(reader);
                    if (parsedStatus != null) {
                        status = parsedStatus;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("status", "status", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"status\", \"status\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 2:
                    String parsedMode = this.stringAdapter.fromJson(reader);
                    if (parsedMode != null) {
                        mode = parsedMode;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("mode", "mode", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"mode\", \"mode\",\n            reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 3:
                    Integer parsedAlertId = this.intAdapter.fromJson(reader);
                    if (parsedAlertId != null) {
                        alertId = parsedAlertId;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("alertId", "alert_id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"alertId\"…      \"alert_id\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 4:
                    Long parsedDisabledAt = this.longAdapter.fromJson(reader);
                    if (parsedDisabledAt != null) {
                        disabledAt = parsedDisabledAt;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("disabledAt", "disabled_at", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"disabled…   \"disabled_at\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 5:
                    Long parsedActivatedAt = this.longAdapter.fromJson(reader);
                    if (parsedActivatedAt != null) {
                        activatedAt = parsedActivatedAt;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("activatedAt", "activated_at", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"activate…  \"activated_at\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 6:
                    Long parsedDeliveredAt = this.longAdapter.fromJson(reader);
                    if (parsedDeliveredAt != null) {
                        deliveredAt = parsedDeliveredAt;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("deliveredAt", "delivered_at", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"delivere…  \"delivered_at\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 7:
                    Long parsedAcknowledgedAt = this.longAdapter.fromJson(reader);
                    if (parsedAcknowledgedAt != null) {
                        acknowledgedAt = parsedAcknowledgedAt;
                    } else {
                        JsonDataException unexpectedNull = Util.unexpectedNull("acknowledgedAt", "acknowledged_at", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"acknowle…acknowledged_at\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                // A null or missing timeout both leave the local null, and no error is raised.
                case 8:
                    timeout = this.nullableIntAdapter.fromJson(reader);
                    break;
                case 9:
                    originAppInstanceId = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 10:
                    originUserId = this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }
        // The object must be fully consumed before validation, so the reader is left after the
        // closing brace even when a missing-property error follows.
        reader.endObject();
        // Required fields are checked in this fixed order: device_id, status, mode, alert_id,
        // disabled_at, activated_at, delivered_at, acknowledged_at. Only the first missing one is
        // reported. For example, an object holding only device_id and mode fails with status
        // missing, even though alert_id is absent too.
        if (deviceId != null) {
            if (status == null) {
                JsonDataException missingProperty = Util.missingProperty("status", "status", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"status\", \"status\", reader)");
                throw missingProperty;
            } else if (mode == null) {
                JsonDataException missingProperty = Util.missingProperty("mode", "mode", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"mode\", \"mode\", reader)");
                throw missingProperty;
            } else if (alertId != null) {
                // Each required number is unboxed only after its null check, so intValue/longValue
                // cannot fail here.
                int alertIdValue = alertId.intValue();
                if (disabledAt != null) {
                    long disabledAtValue = disabledAt.longValue();
                    if (activatedAt != null) {
                        long activatedAtValue = activatedAt.longValue();
                        if (deliveredAt != null) {
                            long deliveredAtValue = deliveredAt.longValue();
                            if (acknowledgedAt != null) {
                                // The three optional values are passed through as they are, and
                                // may be null.
                                return new RemoteAlertState(deviceId, status, mode, alertIdValue, disabledAtValue, activatedAtValue, deliveredAtValue, acknowledgedAt.longValue(), timeout, originAppInstanceId, originUserId);
                            }
                            JsonDataException missingProperty = Util.missingProperty("acknowledgedAt", "acknowledged_at", reader);
                            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"acknowl…acknowledged_at\", reader)");
                            throw missingProperty;
                        }
                        JsonDataException missingProperty = Util.missingProperty("deliveredAt", "delivered_at", reader);
                        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"deliver…_at\",\n            reader)");
                        throw missingProperty;
                    }
                    JsonDataException missingProperty = Util.missingProperty("activatedAt", "activated_at", reader);
                    Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"activat…_at\",\n            reader)");
                    throw missingProperty;
                }
                JsonDataException missingProperty = Util.missingProperty("disabledAt", "disabled_at", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"disable…\", \"disabled_at\", reader)");
                throw missingProperty;
            } else {
                JsonDataException missingProperty = Util.missingProperty("alertId", "alert_id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"alertId\", \"alert_id\", reader)");
                throw missingProperty;
            }
        } else {
            JsonDataException missingProperty = Util.missingProperty("deviceId", "device_id", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"deviceId\", \"device_id\", reader)");
            throw missingProperty;
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, RemoteAlertState value_) throws IOException {
        RemoteAlertState remoteAlertState = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused with NullPointerException. Nullable use has to go through a
        // nullSafe wrapper, as the message says.
        Objects.requireNonNull(remoteAlertState, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("device_id");
        this.stringAdapter.toJson(writer, remoteAlertState.getDeviceId());
        writer.name("status");
        this.remoteAlertStatusAdapter.toJson(writer, remoteAlertState.getStatus());
        writer.name("mode");
        this.stringAdapter.toJson(writer, remoteAlertState.getMode());
        writer.name("alert_id");
        // Primitive getters are boxed to match the delegate adapter's type.
        this.intAdapter.toJson(writer, Integer.valueOf(remoteAlertState.getAlertId()));
        writer.name("disabled_at");
        this.longAdapter.toJson(writer, Long.valueOf(remoteAlertState.getDisabledAt()));
        writer.name("activated_at");
        this.longAdapter.toJson(writer, Long.valueOf(remoteAlertState.getActivatedAt()));
        writer.name("delivered_at");
        this.longAdapter.toJson(writer, Long.valueOf(remoteAlertState.getDeliveredAt()));
        writer.name("acknowledged_at");
        this.longAdapter.toJson(writer, Long.valueOf(remoteAlertState.getAcknowledgedAt()));
        // The key is written every time. A null timeout is handed to the nullable delegate, not
        // dropped here.
        writer.name("timeout");
        this.nullableIntAdapter.toJson(writer, remoteAlertState.getTimeout());
        writer.name("origin_app_instance_id");
        this.nullableStringAdapter.toJson(writer, remoteAlertState.getOriginAppInstanceId());
        writer.name("origin_user_id");
        this.nullableStringAdapter.toJson(writer, remoteAlertState.getOriginUserId());
        writer.endObject();
    }

    public String toString() {
        // The capacity is the exact result length: 21 characters for "GeneratedJsonAdapter(", 16
        // for "RemoteAlertState" and 1 for ")" make 38.
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("RemoteAlertState");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}

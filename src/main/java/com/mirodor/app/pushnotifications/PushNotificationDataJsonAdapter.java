/*
 * Converts PushNotificationData to and from a JSON object with twelve fixed keys, using one Moshi
 * adapter per value type. fromJson reads whichever keys appear into locals and records in an int
 * bitmask which keys it saw. If every key was seen, it calls the public twelve-argument
 * constructor. Otherwise it calls, by reflection, a constructor taking that mask so absent
 * properties can take their defaults. toJson always writes all twelve keys in one fixed order.
 */
package com.mirodor.app.pushnotifications;

import com.mirodor.app.backend.servermodels.RemoteAlertState;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationDataJsonAdapter extends JsonAdapter<PushNotificationData> {
    /**
     * The position of each name in this list is the index selectName returns, the case number in
     * fromJson and the mask bit that case clears, so reordering names means reordering all three.
     */
    private final JsonReader.Options options;

    /**
     * This Boolean adapter serves all three boolean keys, and the String adapter below serves all
     * eight string keys.
     */
    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<RemoteAlertState> remoteAlertStateAdapter;

    /**
     * Built lazily on the first partial read. Concurrent first reads may each look it up and store
     * an equivalent constructor, and volatile makes the stored reference visible across threads.
     */
    private volatile Constructor<PushNotificationData> cachedConstructor;

    public PushNotificationDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("changes_pending", "current_battery_level",
                "device_id", "observed_by_account_id",
                "observed_by_user_name", "change_type",
                "tracking_active_enabled", "change_reason",
                "type", "zendesk_sdk_request_id", "remote_state_update", "remote_state");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"changes_pending\",\n  …_update\", \"remote_state\")");
        this.options = options;
        // The name argument only labels lookup failures; the adapter returned here is reused for
        // every Boolean key, not just changesPending.
        JsonAdapter<Boolean> booleanJsonAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "changesPending");
        Intrinsics.checkNotNullExpressionValue(booleanJsonAdapter, "moshi.adapter(Boolean::c…ySet(), \"changesPending\")");
        this.booleanAdapter = booleanJsonAdapter;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "currentBatteryLevel");
        Intrinsics.checkNotNullExpressionValue(stringJsonAdapter, "moshi.adapter(String::cl…), \"currentBatteryLevel\")");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter<RemoteAlertState> remoteAlertStateJsonAdapter = moshi.adapter(RemoteAlertState.class, SetsKt.emptySet(), "remoteState");
        Intrinsics.checkNotNullExpressionValue(remoteAlertStateJsonAdapter, "moshi.adapter(RemoteAler…mptySet(), \"remoteState\")");
        this.remoteAlertStateAdapter = remoteAlertStateJsonAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, PushNotificationData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null root object is rejected here rather than written as JSON null; callers needing
        // that must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every key is written on every call, in the same order as the options list, whether or
        // not it was present when the object was read.
        writer.beginObject();
        writer.name("changes_pending");
        this.booleanAdapter.toJson(writer, value_.getChangesPending());
        writer.name("current_battery_level");
        this.stringAdapter.toJson(writer, value_.getCurrentBatteryLevel());
        writer.name("device_id");
        this.stringAdapter.toJson(writer, value_.getDeviceId());
        writer.name("observed_by_account_id");
        this.stringAdapter.toJson(writer, value_.getObservedByAccountId());
        writer.name("observed_by_user_name");
        this.stringAdapter.toJson(writer, value_.getObservedByUserName());
        writer.name("change_type");
        this.stringAdapter.toJson(writer, value_.getChangeType());
        writer.name("tracking_active_enabled");
        this.booleanAdapter.toJson(writer, value_.getTrackingActiveEnabled());
        writer.name("change_reason");
        this.stringAdapter.toJson(writer, value_.getChangeReason());
        writer.name("type");
        this.stringAdapter.toJson(writer, value_.getType());
        writer.name("zendesk_sdk_request_id");
        // The JSON key and the getter name differ here; fromJson case 9 must stay paired with the
        // same key.
        this.stringAdapter.toJson(writer, value_.getZendeskTicketId());
        writer.name("remote_state_update");
        this.booleanAdapter.toJson(writer, value_.getRemoteStateUpdate());
        writer.name("remote_state");
        this.remoteAlertStateAdapter.toJson(writer, value_.getRemoteState());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity matches the result exactly: "GeneratedJsonAdapter(" is 21 characters, the
        // class name 20 and ")" 1, for 42.
        StringBuilder sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter").append('(').append("PushNotificationData").append(')');
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @Override
    public PushNotificationData fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // A local left null means either that the key was absent or that its value was JSON
            // null; only mask0 tells the two apart.
            Boolean localChangesPending = null;
            String localCurrentBatteryLevel = null;
            String localDeviceId = null;
            String localObservedByAccountId = null;
            String localObservedByUserName = null;
            String localChangeType = null;
            Boolean localTrackingActiveEnabled = null;
            String localChangeReason = null;
            String localType = null;
            String localZendeskTicketId = null;
            Boolean localRemoteStateUpdate = null;
            RemoteAlertState localRemoteAlertState = null;
            // All bits start set, and each case clears bit i for the key at index i. Set bits left
            // at the end mark the keys that never appeared.
            int mask0 = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // then its whole value must both be skipped to reach the next key.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        // An explicit JSON null still clears the bit, so null is passed on as the
                        // value instead of the property's default.
                        localChangesPending = this.booleanAdapter.fromJson(reader);
                        // -2 is ~1, clearing bit 0; each later constant is ~(1 << i), for example
                        // -33 is ~32 for index 5.
                        mask0 &= -2;
                        continue;
                    case 1:
                        localCurrentBatteryLevel = this.stringAdapter.fromJson(reader);
                        mask0 &= -3;
                        continue;
                    case 2:
                        localDeviceId = this.stringAdapter.fromJson(reader);
                        mask0 &= -5;
                        continue;
                    case 3:
                        localObservedByAccountId = this.stringAdapter.fromJson(reader);
                        mask0 &= -9;
                        continue;
                    case 4:
                        localObservedByUserName = this.stringAdapter.fromJson(reader);
                        mask0 &= -17;
                        continue;
                    case 5:
                        localChangeType = this.stringAdapter.fromJson(reader);
                        mask0 &= -33;
                        continue;
                    case 6:
                        localTrackingActiveEnabled = this.booleanAdapter.fromJson(reader);
                        mask0 &= -65;
                        continue;
                    case 7:
                        localChangeReason = this.stringAdapter.fromJson(reader);
                        mask0 &= -129;
                        continue;
                    case 8:
                        localType = this.stringAdapter.fromJson(reader);
                        mask0 &= -257;
                        continue;
                    case 9:
                        localZendeskTicketId = this.stringAdapter.fromJson(reader);
                        mask0 &= -513;
                        continue;
                    case 10:
                        localRemoteStateUpdate = this.booleanAdapter.fromJson(reader);
                        mask0 &= -1025;
                        continue;
                    case 11:
                        localRemoteAlertState = this.remoteAlertStateAdapter.fromJson(reader);
                        mask0 &= -2049;
                        continue;
                }
                continue;
            }
            reader.endObject();
            // -4096 is ~0xFFF, meaning all twelve low bits were cleared and every key was seen at
            // least once. For {"changes_pending":true,"device_id":"x"} the mask ends at -1 & -2 &
            // -5 = -6, so this branch is skipped.
            if (mask0 == -4096) {
                return new PushNotificationData(
                        localChangesPending,
                        localCurrentBatteryLevel,
                        localDeviceId,
                        localObservedByAccountId,
                        localObservedByUserName,
                        localChangeType,
                        localTrackingActiveEnabled,
                        localChangeReason,
                        localType,
                        localZendeskTicketId,
                        localRemoteStateUpdate,
                        localRemoteAlertState);
            }
            Constructor<PushNotificationData> localConstructor = this.cachedConstructor;
            if (localConstructor == null) {
                // Kotlin's default-arguments constructor takes the twelve property types in
                // declaration order, then the int mask and a DefaultConstructorMarker.
                localConstructor = PushNotificationData.class.getDeclaredConstructor(Boolean.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, String.class, Boolean.class, RemoteAlertState.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.cachedConstructor = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "PushNotificationData::cl…his.constructorRef = it }");
            }
            // mask0 passes the bits of the absent keys; the trailing null fills the marker slot.
            PushNotificationData localInstance = localConstructor.newInstance(localChangesPending, localCurrentBatteryLevel, localDeviceId, localObservedByAccountId, localObservedByUserName, localChangeType, localTrackingActiveEnabled, localChangeReason, localType, localZendeskTicketId, localRemoteStateUpdate, localRemoteAlertState, mask0, null);
            Intrinsics.checkNotNullExpressionValue(localInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return localInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked reflection exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

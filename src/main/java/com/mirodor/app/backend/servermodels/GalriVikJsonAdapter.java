/*
 * Converts between JSON objects with snake_case keys and GalriVik values using Moshi. The
 * constructor builds the list of 18 key names and one delegate adapter per value type. fromJson
 * matches each key by its position in that list and hands its value to the matching delegate. It
 * then checks that every required property arrived before calling the 18-argument GalriVik
 * constructor. toJson writes the same 18 keys back in that fixed order. All fields are final and
 * set once in the constructor, so one instance serves every read and write.
 */
package com.mirodor.app.backend.servermodels;

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;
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

public final class GalriVikJsonAdapter extends JsonAdapter<GalriVik> {
    public static final int $stable = 8;

    /**
     * The key names in the order selectName reports them: address is index 0 and
     * wifi_mode_rssi_connect_limit is index 17. Each case number in fromJson depends on this
     * order, so a new key has to be added both here and to the switch.
     */
    private final JsonReader.Options options;

    /**
     * Used for address, associated_ap_ssid and associated_ap_pass_hash, whose results fromJson
     * keeps even when null. stringAdapter is requested for the same type, but its null results are
     * rejected.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Shared by latitude and longitude.
     */
    private final JsonAdapter<Double> doubleAdapter;

    /**
     * Shared by name, owner_name and owner_id; a null result for any of them makes fromJson throw.
     */
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Float> floatAdapter;

    private final JsonAdapter<Long> longAdapter;

    private final JsonAdapter<TrustedPlaceEntity.PlaceType> placeTypeAdapter;

    private final JsonAdapter<List<AssociatedDevice>> listOfAssociatedDeviceAdapter;

    /**
     * Reads is_owner, which is required; the boxed Boolean it returns is null-checked and unboxed
     * after the loop.
     */
    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Reads associated_ap_invalid, which is optional, so a null result is stored as is.
     */
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    private final JsonAdapter<TrustedPlaceEntity.AssociatedApMode> nullableAssociatedApModeAdapter;

    private final JsonAdapter<TrustedPlaceEntity.AssociatedApSensitivity> nullableAssociatedApSensitivityAdapter;

    /**
     * Shared by both RSSI limit keys. It is requested for the boxed Integer type and its result is
     * stored without a null check, so either limit may end up null.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    /**
     * Resolves every delegate from the given Moshi instance once, so reads and writes do no
     * lookups. Moshi throws here if it has no adapter for one of the types.
     */
    public GalriVikJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Options.of prepares the names once, so selectName can match a key against the whole set
        // and return its index, or -1.
        JsonReader.Options options = JsonReader.Options.of("address", "latitude", "longitude", "name", "radius", "trusted_place_id", "type", "associated_devices", "owner_name", "is_owner", "owner_id", "associated_ap_ssid", "associated_ap_pass_hash", "associated_ap_invalid", "associated_ap_strict_mode", "wifi_mode_sensitivity", "wifi_mode_rssi_disconnect_limit", "wifi_mode_rssi_connect_limit");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"address\", \"latitude\"\u2026mode_rssi_connect_limit\")");
        this.options = options;
        JsonAdapter<String> nullableStringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "address");
        Intrinsics.checkNotNullExpressionValue(nullableStringJsonAdapter, "moshi.adapter(String::cl\u2026   emptySet(), \"address\")");
        this.nullableStringAdapter = nullableStringJsonAdapter;
        // The primitive class is requested, but fromJson receives a boxed Double and still tests
        // it for null.
        JsonAdapter<Double> doubleJsonAdapter = moshi.adapter(double.class, SetsKt.emptySet(), "latitude");
        Intrinsics.checkNotNullExpressionValue(doubleJsonAdapter, "moshi.adapter(Double::cl\u2026ySet(),\n      \"latitude\")");
        this.doubleAdapter = doubleJsonAdapter;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        Intrinsics.checkNotNullExpressionValue(stringJsonAdapter, "moshi.adapter(String::cl\u2026emptySet(),\n      \"name\")");
        this.stringAdapter = stringJsonAdapter;
        JsonAdapter<Float> floatJsonAdapter = moshi.adapter(float.class, SetsKt.emptySet(), "radius");
        Intrinsics.checkNotNullExpressionValue(floatJsonAdapter, "moshi.adapter(Float::cla\u2026ptySet(),\n      \"radius\")");
        this.floatAdapter = floatJsonAdapter;
        JsonAdapter<Long> longJsonAdapter = moshi.adapter(long.class, SetsKt.emptySet(), "trustedPlaceId");
        Intrinsics.checkNotNullExpressionValue(longJsonAdapter, "moshi.adapter(Long::clas\u2026,\n      \"trustedPlaceId\")");
        this.longAdapter = longJsonAdapter;
        JsonAdapter<TrustedPlaceEntity.PlaceType> placeTypeJsonAdapter = moshi.adapter(TrustedPlaceEntity.PlaceType.class, SetsKt.emptySet(), "type");
        Intrinsics.checkNotNullExpressionValue(placeTypeJsonAdapter, "moshi.adapter(TrustedPla\u2026java, emptySet(), \"type\")");
        this.placeTypeAdapter = placeTypeJsonAdapter;
        // Types.newParameterizedType builds List<AssociatedDevice> at run time, because a class
        // literal cannot carry the element type. Moshi then returns a list adapter that reads each
        // element with the AssociatedDevice adapter.
        JsonAdapter<List<AssociatedDevice>> listJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, AssociatedDevice.class), SetsKt.emptySet(), "associatedDevices");
        Intrinsics.checkNotNullExpressionValue(listJsonAdapter, "moshi.adapter(Types.newP\u2026t(), \"associatedDevices\")");
        this.listOfAssociatedDeviceAdapter = listJsonAdapter;
        JsonAdapter<Boolean> booleanJsonAdapter = moshi.adapter(boolean.class, SetsKt.emptySet(), "isOwner");
        Intrinsics.checkNotNullExpressionValue(booleanJsonAdapter, "moshi.adapter(Boolean::c\u2026tySet(),\n      \"isOwner\")");
        this.booleanAdapter = booleanJsonAdapter;
        JsonAdapter<Boolean> nullableBooleanJsonAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "associatedApInvalid");
        Intrinsics.checkNotNullExpressionValue(nullableBooleanJsonAdapter, "moshi.adapter(Boolean::c\u2026), \"associatedApInvalid\")");
        this.nullableBooleanAdapter = nullableBooleanJsonAdapter;
        // The strict-mode and sensitivity enum adapters serve only optional keys, so whatever they
        // return, null included, is kept.
        JsonAdapter<TrustedPlaceEntity.AssociatedApMode> modeJsonAdapter = moshi.adapter(TrustedPlaceEntity.AssociatedApMode.class, SetsKt.emptySet(), "associatedApStrictMode");
        Intrinsics.checkNotNullExpressionValue(modeJsonAdapter, "moshi.adapter(TrustedPla\u2026\"associatedApStrictMode\")");
        this.nullableAssociatedApModeAdapter = modeJsonAdapter;
        JsonAdapter<TrustedPlaceEntity.AssociatedApSensitivity> sensitivityJsonAdapter = moshi.adapter(TrustedPlaceEntity.AssociatedApSensitivity.class, SetsKt.emptySet(), "wifiModeSensitivity");
        Intrinsics.checkNotNullExpressionValue(sensitivityJsonAdapter, "moshi.adapter(TrustedPla\u2026   \"wifiModeSensitivity\")");
        this.nullableAssociatedApSensitivityAdapter = sensitivityJsonAdapter;
        JsonAdapter<Integer> intJsonAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "wifiModeRssiDisconnectLimit");
        Intrinsics.checkNotNullExpressionValue(intJsonAdapter, "moshi.adapter(Int::class\u2026ModeRssiDisconnectLimit\")");
        this.nullableIntAdapter = intJsonAdapter;
    }

    /**
     * Reads one JSON object. Unknown keys are skipped with their values, and a repeated key
     * overwrites the earlier value. A required key fails in two ways: an explicit null throws
     * JsonDataException at once, while a key that never appears throws only after the closing
     * brace is consumed.
     */
    @Override
    public GalriVik fromJson(JsonReader reader) {
        // IOExceptions from the reader are rethrown unchecked
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Every local starts null, so after the loop null means the key was absent. For
            // required keys, a present null has already thrown.
            Double latitude = null;
            Double longitude = null;
            String name = null;
            Float radius = null;
            Long trustedPlaceId = null;
            String ownerName = null;
            Boolean isOwner = null;
            String ownerId = null;
            Boolean associatedApInvalid = null;
            TrustedPlaceEntity.AssociatedApMode associatedApStrictMode = null;
            TrustedPlaceEntity.AssociatedApSensitivity wifiModeSensitivity = null;
            Integer wifiModeRssiDisconnectLimit = null;
            Integer wifiModeRssiConnectLimit = null;
            TrustedPlaceEntity.PlaceType type = null;
            String address = null;
            List<AssociatedDevice> associatedDevices = null;
            String associatedApSsid = null;
            String associatedAPPassHash = null;
            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // -1 means the name is not in options. skipName and skipValue discard both
                    // halves of the pair, so the next iteration starts on a name.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        address = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 1:
                        // For example, {"latitude": null} throws here with both the property and
                        // the JSON name and the reader's path, such as $.latitude.
                        latitude = this.doubleAdapter.fromJson(reader);
                        if (latitude == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("latitude", "latitude", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"latitude\u2026      \"latitude\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 2:
                        longitude = this.doubleAdapter.fromJson(reader);
                        if (longitude == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("longitude", "longitude", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"longitud\u2026     \"longitude\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 3:
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("name", "name",
                                    reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"name\", \"name\",\n            reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 4:
                        radius = this.floatAdapter.fromJson(reader);
                        if (radius == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("radius", "radius",
                                    reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"radius\",\u2026ius\",\n            reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 5:
                        trustedPlaceId = this.longAdapter.fromJson(reader);
                        if (trustedPlaceId == null) {
                            // The property name trustedPlaceId and the JSON key trusted_place_id
                            // differ, and both are passed so the error can name either.
                            JsonDataException unexpectedNull = Util.unexpectedNull("trustedPlaceId", "trusted_place_id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"trustedP\u2026rusted_place_id\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 6:
                        type = this.placeTypeAdapter.fromJson(reader);
                        if (type == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("type", "type",
                                    reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"type\", \"type\",\n            reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 7:
                        // An empty array is accepted; only a null value or an absent key is an
                        // error.
                        associatedDevices = this.listOfAssociatedDeviceAdapter.fromJson(reader);
                        if (associatedDevices == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("associatedDevices", "associated_devices", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"associat\u2026ociated_devices\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 8:
                        ownerName = this.stringAdapter.fromJson(reader);
                        if (ownerName == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("ownerName", "owner_name", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"ownerNam\u2026    \"owner_name\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 9:
                        isOwner = this.booleanAdapter.fromJson(reader);
                        if (isOwner == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("isOwner", "is_owner", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"isOwner\"\u2026      \"is_owner\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    case 10:
                        ownerId = this.stringAdapter.fromJson(reader);
                        if (ownerId == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("ownerId", "owner_id", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"ownerId\"\u2026      \"owner_id\", reader)");
                            throw unexpectedNull;
                        }
                        break;
                    // Cases 11 to 17 are optional: whatever the delegate returns, including null,
                    // is stored with no check.
                    case 11:
                        associatedApSsid = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 12:
                        associatedAPPassHash = this.nullableStringAdapter.fromJson(reader);
                        break;
                    case 13:
                        associatedApInvalid = this.nullableBooleanAdapter.fromJson(reader);
                        break;
                    case 14:
                        associatedApStrictMode = this.nullableAssociatedApModeAdapter.fromJson(reader);
                        break;
                    case 15:
                        wifiModeSensitivity = this.nullableAssociatedApSensitivityAdapter.fromJson(reader);
                        break;
                    case 16:
                        wifiModeRssiDisconnectLimit = this.nullableIntAdapter.fromJson(reader);
                        break;
                    case 17:
                        wifiModeRssiConnectLimit = this.nullableIntAdapter.fromJson(reader);
                        break;
                    default:
                        break;
                }
            }
            // endObject runs before the required checks, so the reader has left the object even
            // when a property turns out to be missing.
            reader.endObject();
            // The checks run in constructor order, so when several keys are missing only the first
            // is reported. For example, an object lacking both latitude and name fails on
            // latitude.
            if (latitude == null) {
                JsonDataException missingProperty = Util.missingProperty("latitude", "latitude", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"latitude\", \"latitude\", reader)");
                throw missingProperty;
            }
            // Unboxing happens only after the null check above, so doubleValue cannot throw
            // NullPointerException here.
            double latitude0 = latitude.doubleValue();
            if (longitude == null) {
                JsonDataException missingProperty = Util.missingProperty("longitude", "longitude", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"longitude\", \"longitude\", reader)");
                throw missingProperty;
            }
            double longitude0 = longitude.doubleValue();
            if (name == null) {
                JsonDataException missingProperty = Util.missingProperty("name", "name", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"name\", \"name\", reader)");
                throw missingProperty;
            }
            if (radius == null) {
                JsonDataException missingProperty = Util.missingProperty("radius", "radius", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"radius\", \"radius\", reader)");
                throw missingProperty;
            }
            float radius0 = radius.floatValue();
            if (trustedPlaceId == null) {
                JsonDataException missingProperty = Util.missingProperty("trustedPlaceId", "trusted_place_id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"trusted\u2026rusted_place_id\", reader)");
                throw missingProperty;
            }
            long trustedPlaceId0 = trustedPlaceId.longValue();
            if (type == null) {
                JsonDataException missingProperty = Util.missingProperty("type", "type", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"type\", \"type\", reader)");
                throw missingProperty;
            }
            if (associatedDevices == null) {
                JsonDataException missingProperty = Util.missingProperty("associatedDevices", "associated_devices", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"associa\u2026ociated_devices\", reader)");
                throw missingProperty;
            }
            if (ownerName == null) {
                JsonDataException missingProperty = Util.missingProperty("ownerName", "owner_name", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"ownerName\", \"owner_name\", reader)");
                throw missingProperty;
            }
            if (isOwner == null) {
                JsonDataException missingProperty = Util.missingProperty("isOwner", "is_owner", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"isOwner\", \"is_owner\", reader)");
                throw missingProperty;
            }
            boolean isOwner0 = isOwner.booleanValue();
            if (ownerId == null) {
                JsonDataException missingProperty = Util.missingProperty("ownerId", "owner_id", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"ownerId\", \"owner_id\", reader)");
                throw missingProperty;
            }
            // The argument order must match the GalriVik constructor. Optional values are
            // passed as read, so they may be null.
            return new GalriVik(address, latitude0, longitude0, name, radius0, trustedPlaceId0, type, associatedDevices, ownerName, isOwner0, ownerId, associatedApSsid, associatedAPPassHash, associatedApInvalid, associatedApStrictMode, wifiModeSensitivity, wifiModeRssiDisconnectLimit, wifiModeRssiConnectLimit);
        } catch (Throwable e) {
            // rethrow always throws, and writing throw in front of the call tells the compiler
            // this path ends. Exceptions from the reader and JsonDataException leave the method as
            // they are.
            throw rethrow(e);
        }
    }

    /**
     * Writes all 18 keys in options order from the value's getters, using the same delegates as
     * fromJson. A null optional property is passed to its delegate as null, and whether that key
     * appears in the output depends on the writer's serializeNulls setting.
     */
    @Override
    public void toJson(JsonWriter writer, GalriVik value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected rather than written as JSON null. Wrapping this adapter with
        // nullSafe() handles null before this method is reached.
        if (value_ == null)
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("address");
        this.nullableStringAdapter.toJson(writer, value_.getAddress());
        writer.name("latitude");
        this.doubleAdapter.toJson(writer, value_.getLatitude());
        writer.name("longitude");
        this.doubleAdapter.toJson(writer, value_.getLongitude());
        writer.name("name");
        this.stringAdapter.toJson(writer, value_.getName());
        writer.name("radius");
        this.floatAdapter.toJson(writer, value_.getRadius());
        writer.name("trusted_place_id");
        this.longAdapter.toJson(writer, value_.getTrustedPlaceId());
        writer.name("type");
        this.placeTypeAdapter.toJson(writer, value_.getType());
        writer.name("associated_devices");
        this.listOfAssociatedDeviceAdapter.toJson(writer, value_.getAssociatedDevices());
        writer.name("owner_name");
        this.stringAdapter.toJson(writer, value_.getOwnerName());
        writer.name("is_owner");
        // isOwner() is boxed with Boolean.valueOf because booleanAdapter is typed on Boolean.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.isOwner()));
        writer.name("owner_id");
        this.stringAdapter.toJson(writer, value_.getOwnerId());
        writer.name("associated_ap_ssid");
        this.nullableStringAdapter.toJson(writer, value_.getAssociatedApSsid());
        writer.name("associated_ap_pass_hash");
        this.nullableStringAdapter.toJson(writer, value_.getAssociatedAPPassHash());
        writer.name("associated_ap_invalid");
        this.nullableBooleanAdapter.toJson(writer, value_.getAssociatedApInvalid());
        writer.name("associated_ap_strict_mode");
        this.nullableAssociatedApModeAdapter.toJson(writer, value_.getAssociatedApStrictMode());
        writer.name("wifi_mode_sensitivity");
        this.nullableAssociatedApSensitivityAdapter.toJson(writer, value_.getWifiModeSensitivity());
        writer.name("wifi_mode_rssi_disconnect_limit");
        this.nullableIntAdapter.toJson(writer, value_.getWifiModeRssiDisconnectLimit());
        writer.name("wifi_mode_rssi_connect_limit");
        this.nullableIntAdapter.toJson(writer, value_.getWifiModeRssiConnectLimit());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for "GalriVik" and 1 for
        // ')'.
        String str = new StringBuilder(35).append("GeneratedJsonAdapter(").append("GalriVik").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
        return str;
    }

    /**
     * The cast to the type variable T is unchecked and erases to Throwable, so the original
     * exception is thrown unchanged. Callers need not declare or catch checked types such as
     * IOException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

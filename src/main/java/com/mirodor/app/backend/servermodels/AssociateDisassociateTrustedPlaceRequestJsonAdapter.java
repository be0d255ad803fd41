/*
 * Converts AssociateDisassociateTrustedPlaceRequest to and from a JSON object holding a numeric
 * trusted_place_id and a string device_id, both required. fromJson collects the two values in any
 * key order, ignores other keys and checks for absent keys after the object ends. toJson writes
 * both keys.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

public final class AssociateDisassociateTrustedPlaceRequestJsonAdapter extends JsonAdapter<AssociateDisassociateTrustedPlaceRequest> {
    private final JsonReader.Options options;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<String> stringAdapter;

    public AssociateDisassociateTrustedPlaceRequestJsonAdapter(Moshi moshi) {
        JsonReader.Options options = JsonReader.Options.of("trusted_place_id", "device_id");
        this.options = options;
        // Long.TYPE gives the primitive long adapter, which matches the request's primitive
        // trusted place id.
        JsonAdapter trustedPlaceIdAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "trustedPlaceId");
        this.longAdapter = trustedPlaceIdAdapter;
        JsonAdapter deviceIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        this.stringAdapter = deviceIdAdapter;
    }

    @Override
    public AssociateDisassociateTrustedPlaceRequest fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // Boxed Long so that null can mark a key not yet seen; the value is unboxed only after
        // that check.
        Long trustedPlaceId = null;
        String deviceId = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // For -1, selectName has not consumed the unknown name, so skipName and skipValue drop
            // the whole pair.
            if (selectName != -1) {
                if (selectName == 0) {
                    trustedPlaceId = this.longAdapter.fromJson(jsonReader);
                    // A key present with JSON null fails here. An absent key is reported
                    // separately after the loop.
                    if (trustedPlaceId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("trustedPlaceId", "trusted_place_id", jsonReader);
                        throw unexpectedNull;
                    }
                } else if (selectName == 1) {
                    deviceId = this.stringAdapter.fromJson(jsonReader);
                    if (deviceId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("deviceId", "device_id", jsonReader);
                        throw unexpectedNull;
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // trusted_place_id is checked before device_id, so an empty object reports
        // trusted_place_id.
        if (trustedPlaceId == null) {
            JsonDataException missingProperty = Util.missingProperty("trustedPlaceId", "trusted_place_id", jsonReader);
            throw missingProperty;
        }
        // Unboxing here cannot throw, since a null value already threw above.
        long longValue = trustedPlaceId.longValue();
        if (deviceId != null) {
            return new AssociateDisassociateTrustedPlaceRequest(longValue, deviceId);
        }
        JsonDataException missingProperty = Util.missingProperty("deviceId", "device_id", jsonReader);
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, AssociateDisassociateTrustedPlaceRequest associateDisassociateTrustedPlaceRequest) throws IOException {
        // A null request throws NullPointerException; wrapping the adapter with nullSafe() allows
        // JSON null.
        if (associateDisassociateTrustedPlaceRequest != null) {
            writer.beginObject();
            writer.name("trusted_place_id");
            // The primitive getter result is boxed to pass through the Long adapter.
            this.longAdapter.toJson(writer, Long.valueOf(associateDisassociateTrustedPlaceRequest.getTrustedPlaceId()));
            writer.name("device_id");
            this.stringAdapter.toJson(writer, associateDisassociateTrustedPlaceRequest.getDeviceId());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 62 is the exact length: 21 for the prefix, 40 for the class name and 1 for the
        // parenthesis.
        StringBuilder sb = new StringBuilder(62);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AssociateDisassociateTrustedPlaceRequest");
        sb.append(')');
        String description = sb.toString();
        return description;
    }
}

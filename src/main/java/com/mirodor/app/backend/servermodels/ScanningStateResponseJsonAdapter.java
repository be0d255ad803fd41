/*
 * Converts between ScanningStateResponse values and JSON objects that hold the keys status and
 * nearby_devices, using Moshi. The constructor gets one String adapter and one List<String>
 * adapter from the given Moshi instance, and fromJson and toJson pass each field through them.
 * When reading, both keys must be present and non-null. When writing, both keys are written in a
 * fixed order.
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

public final class ScanningStateResponseJsonAdapter extends JsonAdapter<ScanningStateResponse> {
    public static final int $stable = 8;
    /**
     * Key table for selectName: index 0 is status and index 1 is nearby_devices. The branches in
     * fromJson depend on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<List<String>> listOfStringAdapter;
    private final JsonAdapter<String> stringAdapter;

    public ScanningStateResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("status", "nearby_devices");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"status\", \"nearby_devices\")");
        this.options = of;
        // The third argument is the Kotlin property name, which Moshi uses in error messages. The
        // empty set means no qualifier annotations.
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…ptySet(),\n      \"status\")");
        this.stringAdapter = adapter;
        // Types.newParameterizedType builds List<String> at runtime, because List.class alone
        // loses its element type to erasure.
        JsonAdapter<List<String>> adapter2 = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "nearbyDevices");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Types.newP…),\n      \"nearbyDevices\")");
        this.listOfStringAdapter = adapter2;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public ScanningStateResponse fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Both fields start as null, so after the loop a null means the key never appeared. If
            // a key repeats, the later value overwrites the earlier one.
            List<String> list = null;
            String str = null;
            while (jsonReader.hasNext()) {
                // selectName returns the matched index from options, or -1 when the name is not
                // one of them.
                int selectName = jsonReader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        str = this.stringAdapter.fromJson(jsonReader);
                        // An explicit JSON null for status fails at once, with the property name
                        // and the JSON name in the message. It is not treated as absent.
                        if (str == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("status", "status", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"status\",…        \"status\", reader)");
                            throw unexpectedNull;
                        }
                    } else if (selectName == 1) {
                        list = this.listOfStringAdapter.fromJson(jsonReader);
                        if (list == null) {
                            JsonDataException unexpectedNull2 = Util.unexpectedNull("nearbyDevices", "nearby_devices", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"nearbyDe…\"nearby_devices\", reader)");
                            throw unexpectedNull2;
                        }
                    } else {
                        continue;
                    }
                } else {
                    // On -1, selectName has not consumed the name, so the name and its whole value
                    // (object, array or scalar) are skipped. Unknown keys are therefore ignored.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // status is checked first, so when both keys are missing the error names status.
            // Example: {"status":"idle"} sets str but leaves list null, so it fails with a
            // missing-property error for nearbyDevices.
            if (str == null) {
                JsonDataException missingProperty = Util.missingProperty("status", "status", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"status\", \"status\", reader)");
                throw missingProperty;
            } else if (list != null) {
                return new ScanningStateResponse(str, list);
            } else {
                JsonDataException missingProperty2 = Util.missingProperty("nearbyDevices", "nearby_devices", jsonReader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"nearbyD…\"nearby_devices\", reader)");
                throw missingProperty2;
            }
        } catch (Throwable undeclared$) {
            // Any exception, including an IOException from the reader, leaves through rethrow$
            // unchanged, because this override declares no checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, ScanningStateResponse scanningStateResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (scanningStateResponse != null) {
            jsonWriter.beginObject();
            // Keys are written in the same order as the options table: status, then
            // nearby_devices.
            jsonWriter.name("status");
            this.stringAdapter.toJson(jsonWriter, scanningStateResponse.getStatus());
            jsonWriter.name("nearby_devices");
            this.listOfStringAdapter.toJson(jsonWriter, scanningStateResponse.getNearbyDevices());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // A capacity of 43 is the exact result length: 21 characters for the prefix, 21 for the
        // type name and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ScanningStateResponse");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) th;
    }
}

/*
 * Converts the JSON wrapper holding a trusted_places array and a status string to and from
 * GalriVikResponse with Moshi. fromJson accepts the two keys in any order, reading the list with
 * the adapter Moshi resolves for GalriVik and the status as a String. Both keys are required and
 * must be non-null. toJson writes them back as trusted_places, then status.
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

public final class GalriVikResponseJsonAdapter extends JsonAdapter<GalriVikResponse> {
    public static final int $stable = 8;

    private final JsonReader.Options options;

    private final JsonAdapter<List<GalriVik>> listOfGalriVikAdapter;

    private final JsonAdapter<String> stringAdapter;

    public GalriVikResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is trusted_places and index 1 is status; the if/else chain in fromJson relies on
        // these positions.
        JsonReader.Options options = JsonReader.Options.of("trusted_places", "status");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"trusted_places\", \"status\")");
        this.options = options;
        // The JSON key trusted_places is bound to the property galriVik, and each list element is
        // read by the adapter Moshi resolves for GalriVik.
        JsonAdapter<List<GalriVik>> jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, GalriVik.class), SetsKt.emptySet(), "galriVik");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(Types.newP\u2026tySet(), \"galriVik\")");
        this.listOfGalriVikAdapter = jsonAdapter;
        JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(stringJsonAdapter, "moshi.adapter(String::cl\u2026ptySet(),\n      \"status\")");
        this.stringAdapter = stringJsonAdapter;
    }

    /**
     * A repeated key overwrites the earlier value, and unknown keys are skipped. An explicit null
     * throws at once, while an absent key throws after endObject. An empty trusted_places array is
     * accepted.
     */
    @Override
    public GalriVikResponse fromJson(JsonReader reader) {
        // IOExceptions from the reader are rethrown unchecked
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            List<GalriVik> galriVik = null;
            String status = null;
            reader.beginObject();
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (selectName != 0) {
                    // The assignment and the null test share one condition: status is read only
                    // when the index is 1, and a null result throws.
                    if (selectName == 1 && (status = this.stringAdapter.fromJson(reader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("status", "status", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"status\",\u2026        \"status\", reader)");
                        throw unexpectedNull;
                    }
                } else if ((galriVik = this.listOfGalriVikAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("galriVik", "trusted_places", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"trustedP\u2026\"trusted_places\", reader)");
                    throw unexpectedNull;
                }
            }
            reader.endObject();
            // trusted_places is checked before status, so an empty object {} is reported as
            // missing trusted_places.
            if (galriVik == null) {
                JsonDataException missingProperty = Util.missingProperty("galriVik", "trusted_places", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"trusted\u2026\"trusted_places\", reader)");
                throw missingProperty;
            }
            if (status == null) {
                JsonDataException missingProperty = Util.missingProperty("status", "status", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"status\", \"status\", reader)");
                throw missingProperty;
            }
            return new GalriVikResponse(galriVik, status);
        } catch (Throwable e) {
            // rethrow passes any exception through unchanged, including an IOException that this
            // method does not declare.
            throw rethrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, GalriVikResponse value_) throws IOException {
        // Rejects a null value, then writes both properties through the same delegates used for
        // reading.
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null)
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("trusted_places");
        this.listOfGalriVikAdapter.toJson(writer, value_.getGalriVik());
        writer.name("status");
        this.stringAdapter.toJson(writer, value_.getStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 43 is the exact length: 21 for "GeneratedJsonAdapter(", 21 for "GalriVikResponse"
        // and 1 for ')'.
        String str = new StringBuilder(43).append("GeneratedJsonAdapter(").append("GalriVikResponse").append(')')
                .toString();
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).\u2026builderAction).toString()");
        return str;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

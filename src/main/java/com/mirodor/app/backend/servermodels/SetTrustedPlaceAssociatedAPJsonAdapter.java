/*
 * Maps SetTrustedPlaceAssociatedAP values to and from a JSON object with five keys, using Moshi.
 * The constructor looks up a long adapter for the place id, one String adapter shared by the SSID
 * and hash fields, and adapters for the two TrustedPlaceEntity enums. fromJson and toJson route
 * each key through its matching adapter. When reading, only trusted_place_id is required; the
 * other four fields may be absent or null and then stay null. When writing, all five keys go out
 * in the options order.
 */
package com.mirodor.app.backend.servermodels;

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class SetTrustedPlaceAssociatedAPJsonAdapter extends JsonAdapter<SetTrustedPlaceAssociatedAP> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<TrustedPlaceEntity.AssociatedApMode> nullableAssociatedApModeAdapter;
    private final JsonAdapter<TrustedPlaceEntity.AssociatedApSensitivity> nullableAssociatedApSensitivityAdapter;
    /**
     * Shared by associated_ap_ssid and associated_ap_pass_hash, since both are plain strings.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Long> longAdapter;

    public SetTrustedPlaceAssociatedAPJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Cases 0 to 4 in fromJson follow this name order, so reordering names here without
        // reordering the cases would put values into the wrong fields.
        JsonReader.Options of = JsonReader.Options.of("trusted_place_id", "associated_ap_ssid", "associated_ap_pass_hash", "associated_ap_strict_type", "wifi_ap_mode_sensitivity");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"trusted_place_id\",\n …ifi_ap_mode_sensitivity\")");
        this.options = of;
        // Long.TYPE is the primitive long class, so this adapter reads a JSON number into a long
        // for trustedPlaceId.
        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "trustedPlaceId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::clas…,\n      \"trustedPlaceId\")");
        this.longAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "ssid");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl…      emptySet(), \"ssid\")");
        this.nullableStringAdapter = adapter2;
        // The accepted JSON form of the mode comes from whatever adapter Moshi provides for
        // AssociatedApMode, not from this class.
        JsonAdapter<TrustedPlaceEntity.AssociatedApMode> adapter3 = moshi.adapter(TrustedPlaceEntity.AssociatedApMode.class, SetsKt.emptySet(), "associatedAPStrictMode");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(TrustedPla…\"associatedAPStrictMode\")");
        this.nullableAssociatedApModeAdapter = adapter3;
        JsonAdapter<TrustedPlaceEntity.AssociatedApSensitivity> adapter4 = moshi.adapter(TrustedPlaceEntity.AssociatedApSensitivity.class, SetsKt.emptySet(), "associatedApSensitivity");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(TrustedPla…associatedApSensitivity\")");
        this.nullableAssociatedApSensitivityAdapter = adapter4;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public SetTrustedPlaceAssociatedAP fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            TrustedPlaceEntity.AssociatedApMode associatedApMode = null;
            TrustedPlaceEntity.AssociatedApSensitivity associatedApSensitivity = null;
            String str = null;
            String str2 = null;
            // The id is held boxed so that null can mean the key was never seen.
            Long l = null;
            while (jsonReader.hasNext()) {
                // -1 covers any key that is not in options.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        // The unmatched name is still pending, so both it and its value are
                        // skipped and the key is ignored.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        l = this.longAdapter.fromJson(jsonReader);
                        // A null id stops parsing at once. The optional fields below accept null
                        // without any check.
                        if (l != null) {
                            break;
                        } else {
                            JsonDataException unexpectedNull = Util.unexpectedNull("trustedPlaceId", "trusted_place_id", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"trustedP…rusted_place_id\", reader)");
                            throw unexpectedNull;
                        }
                    case 1:
                        // An absent SSID and a null SSID both end as null. If the key repeats, the
                        // last value read is kept.
                        str = this.nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 2:
                        str2 = this.nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 3:
                        associatedApMode = this.nullableAssociatedApModeAdapter.fromJson(jsonReader);
                        break;
                    case 4:
                        associatedApSensitivity = this.nullableAssociatedApSensitivityAdapter.fromJson(jsonReader);
                        break;
                }
            }
            jsonReader.endObject();
            // Only the id is checked after the loop. Example: {"trusted_place_id":7} gives id 7
            // with the other four fields null, while {"associated_ap_ssid":"x"} fails with a
            // missing-property error for trustedPlaceId.
            if (l != null) {
                return new SetTrustedPlaceAssociatedAP(l.longValue(), str, str2, associatedApMode, associatedApSensitivity);
            }
            JsonDataException missingProperty = Util.missingProperty("trustedPlaceId", "trusted_place_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"trusted…rusted_place_id\", reader)");
            throw missingProperty;
        } catch (Throwable undeclared$) {
            // Exceptions from the reader or the adapters pass through unchanged.
            throw rethrow$(undeclared$);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, SetTrustedPlaceAssociatedAP setTrustedPlaceAssociatedAP) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (setTrustedPlaceAssociatedAP != null) {
            jsonWriter.beginObject();
            jsonWriter.name("trusted_place_id");
            // The primitive id is boxed because the long adapter takes a Long.
            this.longAdapter.toJson(jsonWriter, Long.valueOf(setTrustedPlaceAssociatedAP.getTrustedPlaceId()));
            jsonWriter.name("associated_ap_ssid");
            // A null optional field is handed straight to its adapter, with no check made here.
            this.nullableStringAdapter.toJson(jsonWriter, setTrustedPlaceAssociatedAP.getSsid());
            jsonWriter.name("associated_ap_pass_hash");
            this.nullableStringAdapter.toJson(jsonWriter, setTrustedPlaceAssociatedAP.getHash());
            jsonWriter.name("associated_ap_strict_type");
            this.nullableAssociatedApModeAdapter.toJson(jsonWriter, setTrustedPlaceAssociatedAP.getAssociatedAPStrictMode());
            jsonWriter.name("wifi_ap_mode_sensitivity");
            this.nullableAssociatedApSensitivityAdapter.toJson(jsonWriter, setTrustedPlaceAssociatedAP.getAssociatedApSensitivity());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // A capacity of 49 is 21 for the prefix, 27 for the type name and 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(49);
        sb.append("GeneratedJsonAdapter(");
        sb.append("SetTrustedPlaceAssociatedAP");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
        throw (T) th;
    }
}

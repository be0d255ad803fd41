/*
 * Converts ActivationInfoResponse to and from a JSON object holding a string status and a nested
 * info object. Parsing of info is handed to the Moshi adapter for Info, obtained once in the
 * constructor. fromJson collects both keys, ignores any others, and builds the response only when
 * both were seen with non-null values. toJson writes the two keys back in the same order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationInfoResponseJsonAdapter extends JsonAdapter<ActivationInfoResponse> {
    public static final int $stable = 8;

    private final JsonAdapter<Info> infoAdapter;

    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public ActivationInfoResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("status", "info");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"status\", \"info\")");
        this.options = readerOptions;
        JsonAdapter<String> statusAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(statusAdapter, "moshi.adapter(String::cl\u2026ptySet(),\n      \"status\")");
        this.stringAdapter = statusAdapter;
        // Whatever rules Info's own adapter applies run inside fromJson and toJson here; this
        // class only adds the requirement that the result is non-null.
        JsonAdapter<Info> infoTypeAdapter = moshi.adapter(Info.class, SetsKt.emptySet(), "info");
        Intrinsics.checkNotNullExpressionValue(infoTypeAdapter, "moshi.adapter(Info::clas\u2026java, emptySet(), \"info\")");
        this.infoAdapter = infoTypeAdapter;
    }

    @Override
    public ActivationInfoResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String status = null;
        Info info = null;
        while (reader.hasNext()) {
            // Index 0 is status and 1 is info, following the order in options; other keys give -1
            // and are skipped along with their value.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                status = (String) this.stringAdapter.fromJson(reader);
                if (status == null) {
                    throw Util.unexpectedNull("status", "status", reader);
                }
            } else if (index == 1) {
                info = (Info) this.infoAdapter.fromJson(reader);
                // A JSON null for info fails here, separately from the missing-property error
                // raised when the key is absent.
                if (info == null) {
                    throw Util.unexpectedNull("info", "info", reader);
                }
            }
        }
        reader.endObject();
        // status is checked before info, so a body with neither key reports status. For
        // {"status":"ok","info":{...}}, the result is an ActivationInfoResponse holding "ok" and
        // the parsed Info.
        if (status == null) {
            throw Util.missingProperty("status", "status", reader);
        } else if (info != null) {
            return new ActivationInfoResponse(status, info);
        } else {
            throw Util.missingProperty("info", "info", reader);
        }
    }

    @Override
    public String toString() {
        // The capacity 44 is the exact length of the label appended below.
        StringBuilder sb = new StringBuilder(44);
        sb.append("GeneratedJsonAdapter(ActivationInfoResponse)");
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    @Override
    public void toJson(JsonWriter writer, ActivationInfoResponse activationInfoResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response object is refused; wrapping this adapter with nullSafe() lets it write
        // JSON null instead.
        if (activationInfoResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("status");
        this.stringAdapter.toJson(writer, activationInfoResponse.getStatus());
        writer.name("info");
        this.infoAdapter.toJson(writer, activationInfoResponse.getInfo());
        writer.endObject();
    }
}

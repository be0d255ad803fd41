/*
 * Reads and writes SOSSetting, whose only JSON key, message, holds an object mapping string keys
 * to SOSMsgMeSetting values; the model property for it is named sosMessage. The constructor
 * requests a Map<String, SOSMsgMeSetting> adapter from Moshi, and both directions delegate the
 * whole map to it. The message key is required and must not be null.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Map;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class SOSSettingJsonAdapter extends JsonAdapter<SOSSetting> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    /**
     * A single map adapter handles both the string keys and the nested SOSMsgMeSetting values.
     */
    private final JsonAdapter<Map<String, SOSMsgMeSetting>> mapOfStringSOSMsgMeSettingAdapter;

    public SOSSettingJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("message");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"message\")");
        this.options = readerOptions;
        // The property name sosMessage and the JSON key message differ here, and the error
        // messages below name both.
        JsonAdapter sosMessageAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, SOSMsgMeSetting.class), SetsKt.emptySet(), "sosMessage");
        Intrinsics.checkNotNullExpressionValue(sosMessageAdapter, "moshi.adapter(Types.newP…emptySet(), \"sosMessage\")");
        this.mapOfStringSOSMsgMeSettingAdapter = sosMessageAdapter;
    }

    @Override
    public SOSSetting fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Map<String, SOSMsgMeSetting> sosMessage = null;
            while (reader.hasNext()) {
                // Index 0 is "message", the only name in options; every other name returns -1 and
                // is skipped.
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        sosMessage = this.mapOfStringSOSMsgMeSettingAdapter.fromJson(reader);
                        // A JSON null map is rejected immediately rather than stored.
                        if (sosMessage == null) {
                            JsonDataException exception = Util.unexpectedNull("sosMessage", "message", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"sosMessage\", \"message\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // An empty map such as {"message":{}} is accepted; only a missing or null message is
            // an error.
            if (sosMessage != null) {
                return new SOSSetting(sosMessage);
            }
            JsonDataException exception = Util.missingProperty("sosMessage", "message", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"sosMessage\", \"message\", reader)");
            throw exception;
        } catch (Throwable runtimeException) {
            // Rethrows any failure unchanged, including checked IOException, without a throws
            // clause.
            throw rethrow(runtimeException);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SOSSetting value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            // Writes the JSON key message, not the property name sosMessage.
            writer.name("message");
            this.mapOfStringSOSMsgMeSettingAdapter.toJson(writer, value_.getSosMessage());
            writer.endObject();
            return;
        }
        // A null setting is refused unless the adapter is wrapped with nullSafe.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(SOSSetting)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Handles SOSSettingPostResponse, whose single required key message holds one SOSMsgMeSetting
 * object rather than the map used by SOSSettingJsonAdapter. The constructor obtains the
 * SOSMsgMeSetting adapter from Moshi, and both directions delegate the nested object to it inside
 * an outer object with one key.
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

import kotlin.jvm.internal.Intrinsics;

public final class SOSSettingPostResponseJsonAdapter extends JsonAdapter<SOSSettingPostResponse> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<SOSMsgMeSetting> sOSMsgMeSettingAdapter;

    public SOSSettingPostResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("message");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"message\")");
        this.options = readerOptions;
        // Fetched once so every read and write reuses the same nested-object adapter.
        JsonAdapter messageAdapter = moshi.adapter(SOSMsgMeSetting.class, SetsKt.emptySet(), "message");
        Intrinsics.checkNotNullExpressionValue(messageAdapter, "moshi.adapter(SOSMsgMeSe…a, emptySet(), \"message\")");
        this.sOSMsgMeSettingAdapter = messageAdapter;
    }

    @Override
    public SOSSettingPostResponse fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            SOSMsgMeSetting message = null;
            while (reader.hasNext()) {
                // Only "message" maps to index 0; any other key gives -1 and is skipped with its
                // value.
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        message = this.sOSMsgMeSettingAdapter.fromJson(reader);
                        // An explicit JSON null for message fails here, before the loop ends.
                        if (message == null) {
                            JsonDataException exception = Util.unexpectedNull("message", "message", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"message\", \"message\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Example: {"message":{...},"extra":1} builds the response from the nested object and
            // ignores extra; {} throws missingProperty.
            if (message != null) {
                return new SOSSettingPostResponse(message);
            }
            JsonDataException exception = Util.missingProperty("message", "message", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"message\", \"message\", reader)");
            throw exception;
        } catch (Throwable runtimeException) {
            // Rethrows any failure unchanged, without a throws clause.
            throw rethrow(runtimeException);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SOSSettingPostResponse value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("message");
            // The nested setting is written by its own adapter inside the outer object.
            this.sOSMsgMeSettingAdapter.toJson(writer, value_.getMessage());
            writer.endObject();
            return;
        }
        // Only the nullSafe wrapper named in the message lets a null response be written.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(SOSSettingPostResponse)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

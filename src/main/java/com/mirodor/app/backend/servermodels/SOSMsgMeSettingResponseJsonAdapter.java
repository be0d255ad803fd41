/*
 * Maps the response form of the SOS message setting, in which all four keys are required and
 * non-null: allow_watcher_user_ids, enabled, mode and msg_me_text. fromJson reads the object into
 * four null-initialised locals and rejects any explicit JSON null as soon as it is read. After
 * endObject it checks each field for absence in a fixed order before building
 * SOSMsgMeSettingResponse. toJson writes the same four keys in the same order. Unlike
 * SOSMsgMeSettingJsonAdapter, this adapter has no alert_mode_enabled key, so that key is skipped
 * on input.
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

public final class SOSMsgMeSettingResponseJsonAdapter extends JsonAdapter<SOSMsgMeSettingResponse> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    /**
     * None of these fields carries a nullable prefix, because fromJson checks every value they
     * read for null.
     */
    private final JsonAdapter<List<String>> listOfStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<SOSTriggerMode> sOSTriggerModeAdapter;
    private final JsonAdapter<String> stringAdapter;

    public SOSMsgMeSettingResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indexes 0 to 3 follow this order: allow_watcher_user_ids, enabled, mode, msg_me_text.
        // The branches in fromJson and the order of the post-loop checks both rely on it.
        JsonReader.Options readerOptions = JsonReader.Options.of("allow_watcher_user_ids", "enabled", "mode", "msg_me_text");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"allow_watcher_user_i…\", \"mode\", \"msg_me_text\")");
        this.options = readerOptions;
        JsonAdapter allowWatcherUserIdsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "allowWatcherUserIds");
        Intrinsics.checkNotNullExpressionValue(allowWatcherUserIdsAdapter, "moshi.adapter(Types.newP…   \"allowWatcherUserIds\")");
        this.listOfStringAdapter = allowWatcherUserIdsAdapter;
        // Boolean.TYPE gives the primitive adapter, matching the non-null enabled flag.
        JsonAdapter enabledAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "enabled");
        Intrinsics.checkNotNullExpressionValue(enabledAdapter, "moshi.adapter(Boolean::c…tySet(),\n      \"enabled\")");
        this.booleanAdapter = enabledAdapter;
        JsonAdapter modeAdapter = moshi.adapter(SOSTriggerMode.class, SetsKt.emptySet(), "mode");
        Intrinsics.checkNotNullExpressionValue(modeAdapter, "moshi.adapter(SOSTrigger…java, emptySet(), \"mode\")");
        this.sOSTriggerModeAdapter = modeAdapter;
        JsonAdapter msgMeTextAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "msgMeText");
        Intrinsics.checkNotNullExpressionValue(msgMeTextAdapter, "moshi.adapter(String::cl…Set(),\n      \"msgMeText\")");
        this.stringAdapter = msgMeTextAdapter;
    }

    @Override
    public SOSMsgMeSettingResponse fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Null here means "not seen yet"; the post-loop checks turn that into a
            // missingProperty error.
            List<String> allowWatcherUserIds = null;
            Boolean enabled = null;
            SOSTriggerMode mode = null;
            String msgMeText = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Reaching this point means index is 3, the last of four names, so
                                // the index test always holds. The assignment inside the condition
                                // stores the text, and the null test rejects a JSON null.
                                if (index == 3 && (msgMeText = this.stringAdapter.fromJson(reader)) == null) {
                                    JsonDataException exception = Util.unexpectedNull("msgMeText", "msg_me_text", reader);
                                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"msgMeTex…   \"msg_me_text\", reader)");
                                    throw exception;
                                }
                            } else {
                                mode = this.sOSTriggerModeAdapter.fromJson(reader);
                                // A JSON null mode is rejected, as is any mode that the enum
                                // adapter returns as null.
                                if (mode == null) {
                                    JsonDataException exception = Util.unexpectedNull("mode", "mode", reader);
                                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"mode\",\n            \"mode\", reader)");
                                    throw exception;
                                }
                            }
                        } else {
                            // An explicit null for enabled is an error here, not a default to
                            // false.
                            enabled = this.booleanAdapter.fromJson(reader);
                            if (enabled == null) {
                                JsonDataException exception = Util.unexpectedNull("enabled", "enabled", reader);
                                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"enabled\"…       \"enabled\", reader)");
                                throw exception;
                            }
                        }
                    } else {
                        // An empty array is accepted; only a JSON null is rejected.
                        allowWatcherUserIds = this.listOfStringAdapter.fromJson(reader);
                        if (allowWatcherUserIds == null) {
                            JsonDataException exception = Util.unexpectedNull("allowWatcherUserIds", "allow_watcher_user_ids", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"allowWat…atcher_user_ids\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    // Unrecognised keys, including alert_mode_enabled, are skipped with their
                    // values.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // The checks run in key order, so only the first missing property is reported:
            // {"enabled":true} fails on allowWatcherUserIds even though mode and msg_me_text are
            // also absent.
            if (allowWatcherUserIds == null) {
                JsonDataException exception = Util.missingProperty("allowWatcherUserIds", "allow_watcher_user_ids", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"allowWa…atcher_user_ids\", reader)");
                throw exception;
            } else if (enabled == null) {
                JsonDataException exception = Util.missingProperty("enabled", "enabled", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"enabled\", \"enabled\", reader)");
                throw exception;
            } else if (mode == null) {
                JsonDataException exception = Util.missingProperty("mode", "mode", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"mode\", \"mode\", reader)");
                throw exception;
            } else if (msgMeText != null) {
                // Example:
                // {"allow_watcher_user_ids":[],"enabled":false,"mode":"DISABLED","msg_me_text":"help"}
                // builds a response with an empty id list and enabled false.
                return new SOSMsgMeSettingResponse(allowWatcherUserIds, enabled.booleanValue(), mode, msgMeText);
            } else {
                JsonDataException exception = Util.missingProperty("msgMeText", "msg_me_text", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"msgMeTe…\", \"msg_me_text\", reader)");
                throw exception;
            }
        } catch (Throwable runtimeException) {
            // Passes any throwable through unchanged, so a JsonDataException reaches the caller as
            // is.
            throw rethrow(runtimeException);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SOSMsgMeSettingResponse value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("allow_watcher_user_ids");
            this.listOfStringAdapter.toJson(writer, value_.getAllowWatcherUserIds());
            writer.name("enabled");
            // The boolean is boxed only so the shared adapter can write it.
            this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getEnabled()));
            writer.name("mode");
            this.sOSTriggerModeAdapter.toJson(writer, value_.getMode());
            writer.name("msg_me_text");
            this.stringAdapter.toJson(writer, value_.getMsgMeText());
            writer.endObject();
            return;
        }
        // Writing a null response requires the nullSafe wrapper named in the message.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(SOSMsgMeSettingResponse)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

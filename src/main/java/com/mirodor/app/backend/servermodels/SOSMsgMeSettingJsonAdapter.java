/*
 * Reads and writes the five-field SOSMsgMeSetting object, mapping snake_case JSON keys such as
 * msg_me_text and allow_watcher_user_ids to camelCase property names. Only enabled is required and
 * non-null. The text, watcher id list, trigger mode and alert flag may be absent or null, and they
 * then reach the constructor as null. Five delegate adapters are fetched from Moshi in the
 * constructor and shared by fromJson and toJson. The order of names in the options table fixes
 * which branch of fromJson handles each key.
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

public final class SOSMsgMeSettingJsonAdapter extends JsonAdapter<SOSMsgMeSetting> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    /**
     * Looked up with Boolean.TYPE, the primitive type, for the required enabled flag;
     * nullableBooleanAdapter uses the boxed Boolean class for the optional alert flag.
     */
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;
    private final JsonAdapter<SOSTriggerMode> nullableSOSTriggerModeAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    public SOSMsgMeSettingJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indexes 0 to 4 follow this order: enabled, msg_me_text, allow_watcher_user_ids, mode,
        // alert_mode_enabled. Reordering the names without changing fromJson would send values to
        // the wrong field.
        JsonReader.Options readerOptions = JsonReader.Options.of("enabled", "msg_me_text", "allow_watcher_user_ids", "mode", "alert_mode_enabled");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"enabled\", \"msg_me_te…e\", \"alert_mode_enabled\")");
        this.options = readerOptions;
        JsonAdapter enabledAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "enabled");
        Intrinsics.checkNotNullExpressionValue(enabledAdapter, "moshi.adapter(Boolean::c…tySet(),\n      \"enabled\")");
        this.booleanAdapter = enabledAdapter;
        JsonAdapter msgMeTextAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "msgMeText");
        Intrinsics.checkNotNullExpressionValue(msgMeTextAdapter, "moshi.adapter(String::cl… emptySet(), \"msgMeText\")");
        this.nullableStringAdapter = msgMeTextAdapter;
        JsonAdapter allowedWatcherUserIdsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "allowedWatcherUserIds");
        Intrinsics.checkNotNullExpressionValue(allowedWatcherUserIdsAdapter, "moshi.adapter(Types.newP… \"allowedWatcherUserIds\")");
        this.nullableListOfStringAdapter = allowedWatcherUserIdsAdapter;
        // The enum adapter maps strings to constants by the @Json names declared on
        // SOSTriggerMode, for example "ENABLE_2_BUTTON_CLICK".
        JsonAdapter modeAdapter = moshi.adapter(SOSTriggerMode.class, SetsKt.emptySet(), "mode");
        Intrinsics.checkNotNullExpressionValue(modeAdapter, "moshi.adapter(SOSTrigger…java, emptySet(), \"mode\")");
        this.nullableSOSTriggerModeAdapter = modeAdapter;
        JsonAdapter alertModeEnabledAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "alertModeEnabled");
        Intrinsics.checkNotNullExpressionValue(alertModeEnabledAdapter, "moshi.adapter(Boolean::c…et(), \"alertModeEnabled\")");
        this.nullableBooleanAdapter = alertModeEnabledAdapter;
    }

    @Override
    public SOSMsgMeSetting fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All locals start null, so after the loop a null enabled means the key never
            // appeared, and the optional fields simply stay null.
            Boolean enabled = null;
            String msgMeText = null;
            List<String> allowedWatcherUserIds = null;
            SOSTriggerMode mode = null;
            Boolean alertModeEnabled = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    // The nested checks act as a switch on index. Only the enabled branch at index
                    // 0 tests for null; the other four branches store a JSON null as it is.
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index == 4) {
                                        alertModeEnabled = this.nullableBooleanAdapter.fromJson(reader);
                                    }
                                } else {
                                    mode = this.nullableSOSTriggerModeAdapter.fromJson(reader);
                                }
                            } else {
                                allowedWatcherUserIds = this.nullableListOfStringAdapter.fromJson(reader);
                            }
                        } else {
                            msgMeText = this.nullableStringAdapter.fromJson(reader);
                        }
                    } else {
                        // A JSON null for enabled fails here with unexpectedNull, which names both
                        // the property and the JSON key.
                        enabled = this.booleanAdapter.fromJson(reader);
                        if (enabled == null) {
                            JsonDataException exception = Util.unexpectedNull("enabled", "enabled", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"enabled\"…       \"enabled\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    // Unknown keys are dropped with their values, so extra fields in the input do
                    // not break parsing.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Example: {"enabled":true,"mode":"DISABLED"} yields enabled true and mode DISABLED,
            // with null text, ids and alert flag. {"mode":"DISABLED"} reaches the missingProperty
            // error for enabled.
            if (enabled != null) {
                return new SOSMsgMeSetting(enabled.booleanValue(), msgMeText, allowedWatcherUserIds, mode, alertModeEnabled);
            }
            JsonDataException exception = Util.missingProperty("enabled", "enabled", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"enabled\", \"enabled\", reader)");
            throw exception;
        } catch (Throwable runtimeException) {
            throw rethrow(runtimeException);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SOSMsgMeSetting value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("enabled");
            // The primitive getter result is boxed so the shared Boolean adapter can write it.
            this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getEnabled()));
            // The optional keys are written even when their values are null; whether such a key
            // survives in the output depends on the writer's serializeNulls setting.
            writer.name("msg_me_text");
            this.nullableStringAdapter.toJson(writer, value_.getMsgMeText());
            writer.name("allow_watcher_user_ids");
            this.nullableListOfStringAdapter.toJson(writer, value_.getAllowedWatcherUserIds());
            writer.name("mode");
            this.nullableSOSTriggerModeAdapter.toJson(writer, value_.getMode());
            writer.name("alert_mode_enabled");
            this.nullableBooleanAdapter.toJson(writer, value_.getAlertModeEnabled());
            writer.endObject();
            return;
        }
        // Only the nullSafe wrapper named in the message lets a null setting be written.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(SOSMsgMeSetting)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

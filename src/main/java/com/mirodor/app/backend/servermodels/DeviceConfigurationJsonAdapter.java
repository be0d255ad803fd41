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

/**
 * JSON adapter for DeviceConfiguration.
 * <p>
 * This class provides the serialization and deserialization logic for the
 * {@link DeviceConfiguration} data class, handling the conversion between Java objects
 * and JSON.
 */
public final class DeviceConfigurationJsonAdapter extends JsonAdapter<DeviceConfiguration> {
    private final JsonReader.Options options;
    private final JsonAdapter<Config> configAdapter;

    /**
     * Constructs a new DeviceConfigurationJsonAdapter.
     *
     * @param moshi The Moshi instance used for the adapter creation.
     */
    public DeviceConfigurationJsonAdapter(Moshi moshi) {
        // "message" is the only key, at index 0. Every other key is skipped in fromJson.
        JsonReader.Options of = JsonReader.Options.of("message");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"message\")");
        this.options = of;
        // The Config value is read and written by whatever adapter this Moshi instance returns for
        // that class.
        JsonAdapter<Config> adapter = moshi.adapter(Config.class, SetsKt.emptySet(), "message");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Config::cl…tySet(),\n      \"message\")");
        this.configAdapter = adapter;
    }

    /**
     * Reads a DeviceConfiguration object from JSON.
     *
     * @param reader The JsonReader instance for reading JSON data.
     * @return A DeviceConfiguration object parsed from the JSON data.
     */
    @Override
    public DeviceConfiguration fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Config config = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        // A JSON null for "message" throws at once. A repeated "message" key keeps
                        // its last value.
                        config = this.configAdapter.fromJson(reader);
                        if (config == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("message", "message", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"message\"…       \"message\", reader)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // "message" is required, so an empty object or one with only unknown keys fails here.
            if (config != null) {
                return new DeviceConfiguration(config);
            }
            JsonDataException missingProperty = Util.missingProperty("message", "message", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"message\", \"message\", reader)");
            throw missingProperty;
        } catch (Throwable thrown) {
            // Exceptions leave unchanged, including an IOException that fromJson does not declare.
            throw rethrow(thrown);
        }
    }

    /**
     * Writes a DeviceConfiguration object as JSON.
     *
     * @param writer            The JsonWriter instance for writing JSON data.
     * @param deviceConfiguration The DeviceConfiguration object to serialize.
     * @throws IOException If an I/O error occurs while writing the JSON data.
     */
    @Override
    public void toJson(JsonWriter writer, DeviceConfiguration deviceConfiguration) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null configuration is rejected rather than written as JSON null. Wrap the adapter with
        // nullSafe() if null must be written.
        if (deviceConfiguration != null) {
            writer.beginObject();
            writer.name("message");
            this.configAdapter.toJson(writer, deviceConfiguration.getMessage());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    /**
     * Returns a string representation of the DeviceConfigurationJsonAdapter.
     *
     * @return A string representation of the DeviceConfigurationJsonAdapter.
     */
    @Override
    public String toString() {
        // 41 is the exact length: "GeneratedJsonAdapter(" is 21 characters, "DeviceConfiguration"
        // is 19, and ")" is 1.
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("DeviceConfiguration");
        sb.append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

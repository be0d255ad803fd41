/*
 * Converts DeviceSubscriptionStatusResponse to and from a JSON object with two required keys,
 * "message" and "status", using Moshi. fromJson accepts the keys in any order and skips unknown
 * ones. It rejects an explicit null at once and reports an absent key after the object closes.
 * toJson writes both keys in a fixed order through the same two delegate adapters.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

public final class DeviceSubscriptionStatusResponseJsonAdapter extends JsonAdapter<DeviceSubscriptionStatusResponse> {
    private final JsonReader.Options options;
    private final JsonAdapter<Message> messageAdapter;
    private final JsonAdapter<String> stringAdapter;

    public DeviceSubscriptionStatusResponseJsonAdapter(Moshi moshi) {
        // Index 0 is "message" and index 1 is "status", matching cases 0 and 1 in fromJson.
        this.options = JsonReader.Options.of("message", "status");
        this.messageAdapter = moshi.adapter(Message.class, SetsKt.emptySet(), "message");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
    }

    @Override
    public DeviceSubscriptionStatusResponse fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Message message = null;
        String status = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // The unmatched name stays unconsumed after selectName, so it must be skipped
                // before its value.
                case -1:
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    message = this.messageAdapter.fromJson(reader);
                    // An explicit JSON null is rejected immediately, naming both the property and
                    // its key.
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader);
                    }
                    break;
                case 1:
                    status = this.stringAdapter.fromJson(reader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // message is checked first, so when both keys are absent the error names message.
        if (message == null) {
            throw Util.missingProperty("message", "message", reader);
        } else if (status != null) {
            return new DeviceSubscriptionStatusResponse(message, status);
        } else {
            throw Util.missingProperty("status", "status", reader);
        }
    }

    @Override
    public void toJson(JsonWriter writer, DeviceSubscriptionStatusResponse response) throws IOException {
        // A null response is refused rather than written as JSON null; the message points to
        // nullSafe().
        if (response == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("message");
        this.messageAdapter.toJson(writer, response.getMessage());
        writer.name("status");
        this.stringAdapter.toJson(writer, response.getStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        // The capacity fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 32 for
        // "DeviceSubscriptionStatusResponse" and 1 for ")", for 54.
        StringBuilder builder = new StringBuilder(54);
        builder.append("GeneratedJsonAdapter(");
        builder.append("DeviceSubscriptionStatusResponse");
        builder.append(')');
        return builder.toString();
    }
}

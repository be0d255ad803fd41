/*
 * Converts between the JSON object {"entries": [...]} and RemoteLogRequest using Moshi's reader
 * and writer. The constructor asks the given Moshi once for a list adapter of RemoteLogEntry and
 * keeps it with a name table. fromJson walks the object's keys, hands the entries array to that
 * adapter and then builds the request, while toJson writes the single key back. The entries key is
 * required and may not be null.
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

public final class RemoteLogRequestJsonAdapter extends JsonAdapter<RemoteLogRequest> {
    public static final int $stable = 8;
    /**
     * Prebuilt name table for selectName; index 0 is "entries", so the branch numbers in fromJson
     * depend on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<List<RemoteLogEntry>> listOfRemoteLogEntryAdapter;

    public RemoteLogRequestJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("entries");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"entries\")");
        this.options = readerOptions;
        // Resolved once here so each fromJson and toJson call reuses the same list adapter instead
        // of looking it up per call.
        JsonAdapter entriesAdapter = moshi.adapter(Types.newParameterizedType(List.class, RemoteLogEntry.class), SetsKt.emptySet(), "entries");
        Intrinsics.checkNotNullExpressionValue(entriesAdapter, "moshi.adapter(Types.newP…   emptySet(), \"entries\")");
        this.listOfRemoteLogEntryAdapter = entriesAdapter;
    }

    @Override
    public RemoteLogRequest fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Stays null until the key is read, which is how the code later tells a missing key
            // from a present one.
            List<RemoteLogEntry> entries = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // selectName returns -1 for any name not in options; such keys are skipped with
                // their whole value, so {"entries":[],"x":1} still parses.
                if (index != -1) {
                    if (index == 0) {
                        entries = this.listOfRemoteLogEntryAdapter.fromJson(reader);
                        // An explicit JSON null is rejected at once as unexpected, which is a
                        // different error from the missing-key error after the loop.
                        if (entries == null) {
                            JsonDataException exception = Util.unexpectedNull("entries", "entries", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"entries\", \"entries\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // If "entries" appears twice the later value wins; an empty object {} falls through to
            // the missing-property error below.
            if (entries != null) {
                return new RemoteLogRequest(entries);
            }
            JsonDataException exception = Util.missingProperty("entries", "entries", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"entries\", \"entries\", reader)");
            throw exception;
        } catch (Throwable runtimeException) {
            throw rethrow(runtimeException);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RemoteLogRequest value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("entries");
            this.listOfRemoteLogEntryAdapter.toJson(writer, value_.getEntries());
            writer.endObject();
            return;
        }
        // A null request is refused; callers that need null support use the nullSafe wrapper named
        // in the message.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        String str = "GeneratedJsonAdapter(RemoteLogRequest)";
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder(capacity).…builderAction).toString()");
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

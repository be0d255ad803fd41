/*
 * Converts an UploadUserPictureResponse to and from a JSON object with two required string
 * members, "status" and "user_picture_url". The constructor builds a name table and one string
 * adapter, and both fromJson and toJson use that adapter for both members. Reading makes one pass
 * over the object: it matches each name against the table, skips unknown names and collects the
 * two values, then checks that both arrived before it builds the response. Writing always emits
 * both names in a fixed order.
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

public final class UploadUserPictureResponseJsonAdapter extends JsonAdapter<UploadUserPictureResponse> {
    public static final int $stable = 8;

    /**
     * Name table for selectName: index 0 is "status" and index 1 is "user_picture_url", and the
     * switch cases in fromJson depend on this order.
     */
    private final JsonReader.Options options;

    /**
     * Shared by both members because they have the same type and no qualifiers.
     */
    private final JsonAdapter<String> stringAdapter;

    public UploadUserPictureResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonReader.Options of = JsonReader.Options.of("status", "user_picture_url");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"status\", \"user_picture_url\")");
        options = of;
        final JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026ptySet(),\n      \"status\")");
        stringAdapter = adapter;
    }

    @Override
    public UploadUserPictureResponse fromJson(JsonReader reader) {

        // The whole body is wrapped so that any Throwable, including the reader's checked
        // IOException, leaves through rethrow unchanged without fromJson having to declare it.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();

            String status = null;
            String userPictureUrl = null;
            while (reader.hasNext()) {
                // selectName returns the matching index in options, or -1 for a name not in the
                // table; in that case the name is still unread, so skipName must consume it before
                // skipValue discards its value, and the unknown member is ignored.
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        status = stringAdapter.fromJson(reader);
                        // An explicit JSON null fails here at once, which is a different case from
                        // an absent member, caught after the loop; a repeated name simply
                        // overwrites the earlier value.
                        if (status == null) {
                            JsonDataException e = Util.unexpectedNull("status", "status", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"status\",\u2026        \"status\", reader)");
                            throw e;
                        }
                        break;
                    case 1:
                        userPictureUrl = stringAdapter.fromJson(reader);
                        if (userPictureUrl == null) {
                            JsonDataException e = Util.unexpectedNull("userPictureUrl", "user_picture_url", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"userPict\u2026ser_picture_url\", reader)");
                            throw e;
                        }
                        break;
                }
            }
            // The closing brace is consumed first, because only once the whole object has been
            // read can a member be judged absent rather than not yet reached.
            reader.endObject();
            // Both members are required: for example {"status":"ok"} leaves userPictureUrl null
            // after the loop and fails below with a missing-property error for user_picture_url.
            if (status == null) {
                JsonDataException e = Util.missingProperty("status", "status", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"status\", \"status\", reader)");
                throw e;
            }
            if (userPictureUrl == null) {
                JsonDataException e = Util.missingProperty("userPictureUrl", "user_picture_url", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"userPic\u2026ser_picture_url\", reader)");
                throw e;
            }

            return new UploadUserPictureResponse(status, userPictureUrl);

        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UploadUserPictureResponse value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // This adapter cannot write a null response; callers must use the nullSafe wrapper, which
        // writes a JSON null instead.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Both names are written every time in this order, whatever order they were read in.
        writer.beginObject();
        writer.name("status");
        stringAdapter.toJson(writer, value_.getStatus());
        writer.name("user_picture_url");
        stringAdapter.toJson(writer, value_.getUserPictureUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 25 for
        // the type name and 1 for the closing parenthesis, so the builder never has to grow.
        int capacity = 47;
        StringBuilder append = new StringBuilder(capacity).append("GeneratedJsonAdapter(");
        String capacity2 = "UploadUserPictureResponse";
        StringBuilder stringBuilder = append.append(capacity2).append(')');
        String builderAction = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).\u2026builderAction).toString()");
        return builderAction;
    }

    /**
     * Throws th as it is; the unchecked cast to the type parameter lets a checked exception escape
     * without a throws clause, and the RuntimeException return type lets callers write throw
     * rethrow(th) so the catch branch visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

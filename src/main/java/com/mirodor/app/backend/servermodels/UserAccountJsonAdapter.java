/*
 * Maps a UserAccount to and from a JSON object holding a nested "user" object and a "status"
 * string, and both members are required. The constructor gets a User adapter from the Moshi
 * instance for the nested object and a string adapter for the status. When fromJson reaches "user"
 * it hands the reader to the User adapter, so the nested object is parsed, and can fail, inside
 * that call. After one pass over the object both fields must be set or reading fails. toJson
 * writes "user" and then "status" through the same two adapters.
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

public final class UserAccountJsonAdapter extends JsonAdapter<UserAccount> {
    public static final int $stable = 8;

    /**
     * Index 0 is "user" and index 1 is "status"; the switch in fromJson relies on this order.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<User> userAdapter;

    public UserAccountJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        final JsonReader.Options of = JsonReader.Options.of("user", "status");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"user\", \"status\")");
        options = of;
        // The nested object is read and written by whatever adapter the Moshi instance returns for
        // User.
        final JsonAdapter<User> adapter = moshi.adapter(User.class, SetsKt.emptySet(), "user");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(User::clas\u2026java, emptySet(), \"user\")");
        userAdapter = adapter;
        final JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "status");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl\u2026ptySet(),\n      \"status\")");
        stringAdapter = adapter2;
    }

    @Override
    public UserAccount fromJson(JsonReader reader) {

        // Any Throwable, including the reader's checked IOException and a JsonDataException raised
        // by the nested User adapter, leaves through rethrow unchanged.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            User user = null;
            String status = null;
            while (reader.hasNext()) {
                // -1 means the name is not in options and is still unread; skipName and then
                // skipValue drop it together with its whole value, even when that value is a
                // nested object or array.
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        user = userAdapter.fromJson(reader);
                        // A literal null for "user" fails here at once, while a missing "user" is
                        // only detected after the loop.
                        if (user == null) {
                            JsonDataException e = Util.unexpectedNull("user", "user", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"user\", \"user\",\n            reader)");
                            throw e;
                        }
                        break;
                    case 1:
                        status = stringAdapter.fromJson(reader);
                        if (status == null) {
                            JsonDataException e = Util.unexpectedNull("status", "status", reader);
                            Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"status\",\u2026        \"status\", reader)");
                            throw e;
                        }
                        break;
                }
            }
            // Consumes the closing brace before the required-field checks, so those checks see
            // every member the object had.
            reader.endObject();
            // The checks run in field order, so when both members are absent the error names user;
            // for example {"status":"active"} gets here with user null and fails for user.
            if (user == null) {
                JsonDataException e = Util.missingProperty("user", "user", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"user\", \"user\", reader)");
                throw e;
            }
            if (status == null) {
                JsonDataException e = Util.missingProperty("status", "status", reader);
                Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"status\", \"status\", reader)");
                throw e;
            }

            return new UserAccount(user, status);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void toJson(JsonWriter writer, UserAccount value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null account cannot be written directly; callers must wrap this adapter with nullSafe
        // to emit a JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // The nested user is written first, through the User adapter, followed by status.
        writer.beginObject();
        writer.name("user");
        userAdapter.toJson(writer, value_.getUser());
        writer.name("status");
        stringAdapter.toJson(writer, value_.getStatus());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 33 is 21 for "GeneratedJsonAdapter(" plus 11 for "UserAccount" plus 1 for ")", the exact
        // length of the result.
        int capacity = 33;
        StringBuilder append = new StringBuilder(capacity).append("GeneratedJsonAdapter(");
        String capacity2 = "UserAccount";
        StringBuilder stringBuilder = append.append(capacity2).append(')');
        String builderAction = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).\u2026builderAction).toString()");
        return builderAction;
    }

    /**
     * Throws th unchanged; the generic cast lets checked exceptions pass without a throws clause,
     * and the return type lets call sites use throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

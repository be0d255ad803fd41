/*
 * Helpers that read JSON while returning null for the common failures. One is a Moshi parse that
 * turns an IOException into null; the other is a key lookup that returns null when the key is
 * absent.
 */
package app.settings;

import java.io.IOException;

import org.json.JSONObject;

public final class JsonUtils {

    public static final <T> T fromJsonOrNull(com.squareup.moshi.JsonAdapter<T> adapter, String jsonString) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonString, "jsonString");

        try {
            // Malformed JSON throws an IOException subclass and becomes null. JsonDataException is
            // unchecked, so a well-formed document of the wrong shape still throws.
            return adapter.fromJson(jsonString);
        } catch (IOException e) {
            // Suppress the exception and return null
            return null;
        }
    }

    public static final String getStringOrNull(JSONObject jsonObject, String name) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonObject, "<this>");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "key");
            // has() guards the lookup, so a missing key yields null instead of a JSONException.
            return jsonObject.has(name) ? jsonObject.getString(name) : null;
        } catch (Throwable thrown) {
            // Exceptions pass through rethrowUnchecked unchanged, which lets a checked
            // JSONException escape without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is and the
        // declared return value is never produced.
        throw (T) thrown;
    }
}

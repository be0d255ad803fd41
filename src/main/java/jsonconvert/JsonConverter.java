package jsonconvert;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * Writes a value as JSON text and reads it back, through the Moshi adapter of the value's class
 * (the generated one for a @JsonClass model). A text that is not valid JSON for the class reads
 * as null.
 */
public final class JsonConverter {
    private final Moshi moshi;

    public JsonConverter() {
        this(new Moshi.Builder().build());
    }

    public JsonConverter(Moshi moshi) {
        this.moshi = moshi;
    }

    @SuppressWarnings("unchecked")
    public <T> String toJson(T value) {
        JsonAdapter<T> adapter = (JsonAdapter<T>) moshi.adapter(value.getClass());
        return adapter.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        try {
            return moshi.adapter(type).fromJson(json);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}

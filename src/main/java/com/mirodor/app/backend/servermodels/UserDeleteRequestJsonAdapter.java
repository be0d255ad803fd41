/*
 * Converts a UserDeleteRequest to and from a JSON object with a single optional "user_id" string,
 * which maps to the id property. Reading never fails because of the id: a missing user_id and a
 * JSON null both produce a request whose id is null. fromJson declares IOException directly and
 * has no rethrow wrapper.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UserDeleteRequestJsonAdapter extends JsonAdapter<UserDeleteRequest> {
	public static final int $stable = 8;

	private final JsonAdapter<String> nullableStringAdapter;

	private final JsonReader.Options options;

	public UserDeleteRequestJsonAdapter(Moshi moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		// A one-entry table, so selectName returns 0 for "user_id" and -1 for any other name.
		final JsonReader.Options of = JsonReader.Options.of("user_id");
		Intrinsics.checkNotNullExpressionValue(of, "of(\"user_id\")");
		options = of;
		final JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
		Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026,\n      emptySet(), \"id\")");
		nullableStringAdapter = adapter;
	}

	@Override
	public UserDeleteRequest fromJson(JsonReader reader) throws IOException {
		Intrinsics.checkNotNullParameter(reader, "reader");
		reader.beginObject();
		String id = null;
		while (reader.hasNext()) {
			// Unknown names are consumed and their values skipped, so {"user_id":"a","x":1} still
			// yields id "a".
			switch (reader.selectName(options)) {
				case -1:
					reader.skipName();
					reader.skipValue();
					break;
				case 0:
					// No null check here: a JSON null stores null, and a repeated user_id keeps
					// the last value read.
					id = nullableStringAdapter.fromJson(reader);
					break;
			}
		}
		reader.endObject();

		// id is still null when user_id never appeared, for example for {}.
		return new UserDeleteRequest(id);
	}

	@Override
	public void toJson(JsonWriter writer, UserDeleteRequest value_) throws IOException {
		Intrinsics.checkNotNullParameter(writer, "writer");
		// Writing a null request throws; callers must use nullSafe for that.
		if (value_ == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		}
		writer.beginObject();
		writer.name("user_id");
		nullableStringAdapter.toJson(writer, value_.getId());
		writer.endObject();
	}

	@Override
	public String toString() {
		// 39 is 21 for "GeneratedJsonAdapter(" plus 17 for "UserDeleteRequest" plus 1 for ")".
		int capacity = 39;
		StringBuilder append = new StringBuilder(capacity).append("GeneratedJsonAdapter(");
		String capacity2 = "UserDeleteRequest";
		StringBuilder stringBuilder = append.append(capacity2).append(')');
		String builderAction = stringBuilder.toString();
		Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).\u2026builderAction).toString()");
		return builderAction;
	}
}

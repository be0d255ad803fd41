/*
 * Reads and writes a User as a JSON object of nine members, mapping the snake_case JSON names to
 * the model's properties. Four adapters are built once in the constructor and shared across
 * members: a list adapter for subscriptions, a string adapter for the required strings, a boolean
 * adapter for the two flags, and a second string adapter for the optional photo URL and profile
 * role. fromJson makes one pass, storing each recognised value in a local and rejecting explicit
 * nulls for required members. It then checks that every required member was present before calling
 * the User constructor. toJson writes all nine names in the table's order.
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

public final class UserJsonAdapter extends JsonAdapter<User> {
	public static final int $stable = 8;

	/**
	 * Shared by parental_consent and watching_only.
	 */
	private final JsonAdapter<Boolean> booleanAdapter;

	/**
	 * Reads subscriptions, which may be absent or null; its result is never null-checked.
	 */
	private final JsonAdapter<List<SubscriptionList>> nullableListOfSubscriptionListAdapter;

	/**
	 * Used for photo_url and profile_role, whose values are kept even when they are null.
	 */
	private final JsonAdapter<String> nullableStringAdapter;

	/**
	 * The table order defines the switch indices in fromJson: 0 subscriptions, 1 user_id, 2 name,
	 * 3 parental_consent, 4 phone_number, 5 photo_url, 6 email, 7 profile_role, 8 watching_only;
	 * inserting a name shifts every later case.
	 */
	private final JsonReader.Options options;

	/**
	 * Used for user_id, name, phone_number and email, each of which must be a non-null string.
	 */
	private final JsonAdapter<String> stringAdapter;

	public UserJsonAdapter(Moshi moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		final JsonReader.Options of = JsonReader.Options.of("subscriptions", "user_id", "name", "parental_consent", "phone_number", "photo_url", "email", "profile_role", "watching_only");
		Intrinsics.checkNotNullExpressionValue(of, "of(\"subscriptions\", \"use\u2026\",\n      \"watching_only\")");
		options = of;
		// Types.newParameterizedType builds the List<SubscriptionList> type at run time, because a
		// class literal cannot carry a generic argument.
		final JsonAdapter<List<SubscriptionList>> adapter = moshi.adapter(Types.newParameterizedType(List.class, SubscriptionList.class), SetsKt.emptySet(), "subscriptions");
		Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP\u2026tySet(), \"subscriptions\")");
		nullableListOfSubscriptionListAdapter = adapter;
		final JsonAdapter<String> adapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "userId");
		Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl\u2026ptySet(),\n      \"userId\")");
		stringAdapter = adapter2;
		// Boolean.TYPE is the primitive boolean class, which matches the model's non-nullable
		// flags that toJson boxes with Boolean.valueOf.
		final JsonAdapter<Boolean> adapter3 = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "parentalConsent");
		Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Boolean::c\u2026\n      \"parentalConsent\")");
		booleanAdapter = adapter3;
		final JsonAdapter<String> adapter4 = moshi.adapter(String.class, SetsKt.emptySet(), "photoUrl");
		Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(String::cl\u2026  emptySet(), \"photoUrl\")");
		nullableStringAdapter = adapter4;
	}

	@Override
	public User fromJson(JsonReader reader) {

		try {
			Intrinsics.checkNotNullParameter(reader, "reader");
			reader.beginObject();
			// Every local starts null so that null after the loop means the member never appeared;
			// the flags use boxed Boolean for the same reason, since a primitive could not show
			// absence.
			List<SubscriptionList> subscriptions = null;
			String userId = null;
			String name = null;
			Boolean parentalConsent = null;
			String phoneNumber = null;
			String photoUrl = null;
			String email = null;
			String profileRole = null;
			Boolean watchingOnly = null;
			while (reader.hasNext()) {
				switch (reader.selectName(options)) {
					case -1:
						reader.skipName();
						reader.skipValue();
						break;
					// subscriptions is optional: when it is absent or null the local stays null
					// and is passed on as it is.
					case 0:
						subscriptions = nullableListOfSubscriptionListAdapter.fromJson(reader);
						break;
					case 1:
						// A required string fails at once on a JSON null; an absent one is left
						// for the checks after the loop.
						userId = stringAdapter.fromJson(reader);
						if (userId == null) {
							JsonDataException e = Util.unexpectedNull("userId", "user_id", reader);
							Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"userId\",\u2026       \"user_id\", reader)");
							throw e;
						}
						break;
					case 2:
						name = stringAdapter.fromJson(reader);
						if (name == null) {
							JsonDataException e = Util.unexpectedNull("name", "name",
									reader);
							Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"name\", \"name\",\n            reader)");
							throw e;
						}
						break;
					case 3:
						parentalConsent = booleanAdapter.fromJson(reader);
						if (parentalConsent == null) {
							JsonDataException e = Util.unexpectedNull("parentalConsent", "parental_consent", reader);
							Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"parental\u2026arental_consent\", reader)");
							throw e;
						}
						break;
					case 4:
						phoneNumber = stringAdapter.fromJson(reader);
						if (phoneNumber == null) {
							JsonDataException e = Util.unexpectedNull("phoneNumber", "phone_number", reader);
							Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"phoneNum\u2026, \"phone_number\", reader)");
							throw e;
						}
						break;
					// photo_url, like profile_role in case 7, accepts null and may also be
					// missing.
					case 5:
						photoUrl = nullableStringAdapter.fromJson(reader);
						break;
					case 6:
						email = stringAdapter.fromJson(reader);
						if (email == null) {
							JsonDataException e = Util.unexpectedNull("email", "email", reader);
							Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"email\", \u2026ail\",\n            reader)");
							throw e;
						}
						break;
					case 7:
						profileRole = nullableStringAdapter.fromJson(reader);
						break;
					case 8:
						watchingOnly = booleanAdapter.fromJson(reader);
						if (watchingOnly == null) {
							JsonDataException e = Util.unexpectedNull("watchingOnly", "watching_only", reader);
							Intrinsics.checkNotNullExpressionValue(e, "unexpectedNull(\"watching\u2026 \"watching_only\", reader)");
							throw e;
						}
						break;
				}
			}
			reader.endObject();
			// The checks run in this order and stop at the first failure:
			// {"user_id":"u1","name":"A"} passes the first two and fails with a missing-property
			// error for parental_consent, even though phone_number, email and watching_only are
			// also absent.
			if (userId == null) {
				JsonDataException e = Util.missingProperty("userId", "user_id", reader);
				Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"userId\", \"user_id\", reader)");
				throw e;
			}
			if (name == null) {
				JsonDataException e = Util.missingProperty("name", "name", reader);
				Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"name\", \"name\", reader)");
				throw e;
			}
			if (parentalConsent == null) {
				JsonDataException e = Util.missingProperty("parentalConsent", "parental_consent", reader);
				Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"parenta\u2026arental_consent\", reader)");
				throw e;
			}
			// Unboxing cannot throw here because null was rejected just above; the same holds for
			// watchingOnly2.
			boolean parentalConsent2 = parentalConsent;
			if (phoneNumber == null) {
				JsonDataException e = Util.missingProperty("phoneNumber", "phone_number", reader);
				Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"phoneNu\u2026ber\",\n            reader)");
				throw e;
			}
			if (email == null) {
				JsonDataException e = Util.missingProperty("email", "email", reader);
				Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"email\", \"email\", reader)");
				throw e;
			}
			if (watchingOnly == null) {
				JsonDataException e = Util.missingProperty("watchingOnly", "watching_only", reader);
				Intrinsics.checkNotNullExpressionValue(e, "missingProperty(\"watchin\u2026nly\",\n            reader)");
				throw e;
			}
			boolean watchingOnly2 = watchingOnly;
			// The optional subscriptions, photoUrl and profileRole may still be null at this
			// point.
			return new User(subscriptions, userId, name, parentalConsent2, phoneNumber, photoUrl, email, profileRole,
					watchingOnly2);
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	@Override
	public void toJson(JsonWriter writer, User value_) throws IOException {
		Intrinsics.checkNotNullParameter(writer, "writer");
		// A null user cannot be written by this adapter; callers must wrap it with nullSafe.
		if (value_ == null) {
			throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
		}
		// All nine names are written every time; for an optional member the null value goes to its
		// adapter rather than the name being skipped here.
		writer.beginObject();
		writer.name("subscriptions");
		nullableListOfSubscriptionListAdapter.toJson(writer, value_.getSubscriptions());
		writer.name("user_id");
		stringAdapter.toJson(writer, value_.getUserId());
		writer.name("name");
		stringAdapter.toJson(writer, value_.getName());
		writer.name("parental_consent");
		// The model's flags are primitive, so they are boxed before going to the Boolean adapter.
		booleanAdapter.toJson(writer, Boolean.valueOf(value_.getParentalConsent()));
		writer.name("phone_number");
		stringAdapter.toJson(writer, value_.getPhoneNumber());
		writer.name("photo_url");
		nullableStringAdapter.toJson(writer, value_.getPhotoUrl());
		writer.name("email");
		stringAdapter.toJson(writer, value_.getEmail());
		writer.name("profile_role");
		nullableStringAdapter.toJson(writer, value_.getProfileRole());
		writer.name("watching_only");
		booleanAdapter.toJson(writer, Boolean.valueOf(value_.getWatchingOnly()));
		writer.endObject();
	}

	@Override
	public String toString() {
		// 26 is 21 for "GeneratedJsonAdapter(" plus 4 for "User" plus 1 for ")".
		int capacity = 26;
		StringBuilder append = new StringBuilder(capacity).append("GeneratedJsonAdapter(");
		String capacity2 = "User";
		StringBuilder stringBuilder = append.append(capacity2).append(')');
		String builderAction = stringBuilder.toString();
		Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).\u2026builderAction).toString()");
		return builderAction;
	}

	/**
	 * Throws th unchanged; the cast to the type parameter lets checked exceptions escape
	 * undeclared, and the return type lets callers write throw rethrow(th).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}
}

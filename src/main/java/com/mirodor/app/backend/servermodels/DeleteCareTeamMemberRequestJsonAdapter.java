/*
 * Converts between a DeleteCareTeamMemberRequest and a JSON object holding one required long under
 * "care_team_member_id". The constructor resolves the primitive long adapter once. fromJson reads
 * that key, skips any other, and rejects both a null value and an absent key. toJson writes the
 * single key back.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteCareTeamMemberRequestJsonAdapter extends JsonAdapter<DeleteCareTeamMemberRequest> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    /**
     * Resolved from Long.TYPE, the primitive adapter; fromJson still rejects a null result
     * explicitly.
     */
    private final JsonAdapter<Long> longAdapter;

    public DeleteCareTeamMemberRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("care_team_member_id");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"care_team_member_id\")");
        this.options = options;
        JsonAdapter<Long> adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "careTeamMemberId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Long::clas\u2026      \"careTeamMemberId\")");
        this.longAdapter = adapter;
    }

    /**
     * For {"care_team_member_id": 7, "note": "x"} the note is skipped and the result holds 7. A
     * second occurrence of the key overwrites the first.
     */
    @Override
    public DeleteCareTeamMemberRequest fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long careTeamMemberId = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    careTeamMemberId = this.longAdapter.fromJson(reader);
                    // An explicit null is reported at once, with the property name, the JSON key
                    // and the reader's path.
                    if (careTeamMemberId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("careTeamMemberId", "care_team_member_id", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"careTeam\u2026_team_member_id\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absence is known only once the object is closed, so {} reaches this check and fails with
        // missingProperty instead of returning.
        if (careTeamMemberId != null) {
            // The boxed value is unboxed here because the request takes a primitive long.
            return new DeleteCareTeamMemberRequest(careTeamMemberId.longValue());
        }
        JsonDataException missingProperty = Util.missingProperty("careTeamMemberId", "care_team_member_id", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"careTea\u2026_team_member_id\", reader)");
        throw missingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, DeleteCareTeamMemberRequest deleteCareTeamMemberRequest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is refused; wrap the adapter with nullSafe() to write null.
        if (deleteCareTeamMemberRequest == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("care_team_member_id");
        // The getter's primitive long is boxed to match the adapter's Long type.
        this.longAdapter.toJson(writer, Long.valueOf(deleteCareTeamMemberRequest.getCareTeamMemberId()));
        writer.endObject();
    }

    @Override
    public String toString() {
        String result;
        StringBuilder builder = new StringBuilder(49);
        builder.append("GeneratedJsonAdapter(");
        builder.append("DeleteCareTeamMemberRequest");
        builder.append(')');
        result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }
}

/*
 * Converts AssociateCareTeamMemberRequest to and from a two-key JSON object with Moshi; both keys
 * are required and neither may be null. fromJson reads keys in any order into locals and validates
 * them after the object ends. toJson writes both keys in a fixed order.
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

public final class AssociateCareTeamMemberRequestJsonAdapter extends JsonAdapter<AssociateCareTeamMemberRequest> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public AssociateCareTeamMemberRequestJsonAdapter(Moshi moshi) {
        // Index 0 is care_member_team_id and index 1 is device_ids. fromJson compares the
        // selectName result against these indexes.
        JsonReader.Options options = JsonReader.Options.of("care_member_team_id", "device_ids");
        this.options = options;
        JsonAdapter careTeamMemberIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "careTeamMemberId");
        this.stringAdapter = careTeamMemberIdAdapter;
        // The List<String> type makes Moshi build a list adapter with a String element adapter.
        JsonAdapter deviceIdsAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "deviceIds");
        this.listOfStringAdapter = deviceIdsAdapter;
    }

    @Override
    public AssociateCareTeamMemberRequest fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String careTeamMemberId = null;
        List<String> deviceIds = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 marks an unknown key, which selectName leaves unconsumed. Both the name and the
            // value are then skipped, so extra keys are ignored.
            if (selectName != -1) {
                if (selectName == 0) {
                    careTeamMemberId = this.stringAdapter.fromJson(jsonReader);
                    if (careTeamMemberId == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("careTeamMemberId", "care_member_team_id", jsonReader);
                        throw unexpectedNull;
                    }
                } else if (selectName == 1 && (deviceIds = this.listOfStringAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("deviceIds", "device_ids", jsonReader);
                    throw unexpectedNull;
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // After the object closes, a key that was never seen leaves its local null and raises
        // missingProperty. care_member_team_id is checked first, so {} reports
        // care_member_team_id.
        if (careTeamMemberId == null) {
            JsonDataException missingProperty = Util.missingProperty("careTeamMemberId", "care_member_team_id", jsonReader);
            throw missingProperty;
        } else if (deviceIds != null) {
            return new AssociateCareTeamMemberRequest(careTeamMemberId, deviceIds);
        } else {
            JsonDataException missingProperty = Util.missingProperty("deviceIds", "device_ids", jsonReader);
            throw missingProperty;
        }
    }

    @Override
    public void toJson(JsonWriter writer, AssociateCareTeamMemberRequest associateCareTeamMemberRequest) throws IOException {
        // A null request throws NullPointerException instead of being written as JSON null.
        if (associateCareTeamMemberRequest != null) {
            writer.beginObject();
            writer.name("care_member_team_id");
            this.stringAdapter.toJson(writer, associateCareTeamMemberRequest.getCareTeamMemberId());
            writer.name("device_ids");
            this.listOfStringAdapter.toJson(writer, associateCareTeamMemberRequest.getDeviceIds());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 52 is the exact length: 21 for the prefix, 30 for the class name and 1 for the
        // parenthesis.
        StringBuilder sb = new StringBuilder(52);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AssociateCareTeamMemberRequest");
        sb.append(')');
        String description = sb.toString();
        return description;
    }
}

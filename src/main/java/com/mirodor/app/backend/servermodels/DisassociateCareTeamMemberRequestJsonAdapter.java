/*
 * Converts a DisassociateCareTeamMemberRequest to and from a JSON object whose single required
 * key, "care_team_member_association_ids", holds a list of longs. The code calls this property
 * deviceIds, so error messages name both deviceIds and the JSON key. Reading throws
 * JsonDataException when the key is missing or null. Writing emits only that one key.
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

/**
 * @noinspection unused
 */
public final class DisassociateCareTeamMemberRequestJsonAdapter extends JsonAdapter<DisassociateCareTeamMemberRequest> {
  private final JsonReader.Options options;

  private final JsonAdapter<List<Long>> listOfLongAdapter;

  public DisassociateCareTeamMemberRequestJsonAdapter(Moshi moshi) {
    super();
    JsonReader.Options options1 = JsonReader.Options.of("care_team_member_association_ids");
    this.options = options1;
    // Types.newParameterizedType builds the full type so that Moshi resolves an adapter for
    // List<Long> rather than for a raw List.
    JsonAdapter<List<Long>> listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Long.class), SetsKt.emptySet(), "deviceIds");
    this.listOfLongAdapter = listAdapter;
  }

  @Override
  public DisassociateCareTeamMemberRequest fromJson(JsonReader reader) throws IOException {
    JsonReader jsonReader = reader;
    jsonReader.beginObject();
    List<Long> list = null;
    while (true) {
      if (jsonReader.hasNext()) {
        // With a single option, selectName returns only 0 or -1, and the index != 0 branch just
        // continues the loop.
        int index = jsonReader.selectName(this.options);
        if (index != -1) {
          if (index != 0)
            continue; 
          List<Long> list1 = this.listOfLongAdapter.fromJson(jsonReader);
          // Repeated keys overwrite one another, so the last non-null list wins. A null at any
          // occurrence throws.
          if (list1 != null) {
            list = list1;
            continue;
          } 
          JsonDataException exception = Util.unexpectedNull("deviceIds", "care_team_member_association_ids", jsonReader);
          throw exception;
        } 
        jsonReader.skipName();
        jsonReader.skipValue();
        continue;
      } 
      break;
    } 
    jsonReader.endObject();
    // An object with no matching key, such as {}, ends here with a missing-property error.
    if (list == null) {
      JsonDataException exception = Util.missingProperty("deviceIds", "care_team_member_association_ids", jsonReader);
      throw exception;
    } 
    return new DisassociateCareTeamMemberRequest(list);
  }

  @Override
  public void toJson(JsonWriter writer, DisassociateCareTeamMemberRequest value_) throws IOException {
    JsonWriter jsonWriter = writer;
    DisassociateCareTeamMemberRequest disassociateCareTeamMemberRequest = value_;
    if (disassociateCareTeamMemberRequest == null)
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."); 
    jsonWriter.beginObject();
    jsonWriter.name("care_team_member_association_ids");
    // The list goes to the list adapter as it is, so an empty list is written as [].
    this.listOfLongAdapter.toJson(jsonWriter, disassociateCareTeamMemberRequest.getDeviceIds());
    jsonWriter.endObject();
  }

  @Override
  public String toString() {
    String string = (new StringBuilder(55)).append("GeneratedJsonAdapter(").append("DisassociateCareTeamMemberRequest").append(')').toString();
    return string;
  }
}

/*
 * Converts a CreateCareTeamRequest to and from a JSON object that holds a phone number under
 * care_team_member_phone_number and a list of strings under device_ids. The constructor requests a
 * list adapter for the parameterized type List<String> along with a string adapter, and every call
 * reuses both. Both keys are required on read. A null value fails inside the loop, and an absent
 * key fails once the object is closed.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

public final class CreateCareTeamRequestJsonAdapter extends JsonAdapter<CreateCareTeamRequest> {
   public static final int $stable = 8;
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<List<String>> listOfStringAdapter;

   public CreateCareTeamRequestJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of("care_team_member_phone_number", "device_ids");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "phoneNumber");
      this.stringAdapter = adapter;
      // Types.newParameterizedType builds the List<String> type at runtime, so Moshi returns an
      // adapter for a list of strings rather than for a raw list.
      adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "deviceIds");
      this.listOfStringAdapter = adapter;
   }

   @Override
   public CreateCareTeamRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String phoneNumber = null;
      // Holds the list the adapter produced. An empty JSON array gives an empty list, which passes
      // both null checks.
      List<String> deviceIds = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               phoneNumber = this.stringAdapter.fromJson(reader);
               if (phoneNumber == null) {
                  JsonDataException exception = Util.unexpectedNull("phoneNumber", "care_team_member_phone_number", reader);
                  throw exception;
               }
               break;
            // This is the final case, so control leaves the switch after the null check without
            // needing a break.
            case 1:
               deviceIds = this.listOfStringAdapter.fromJson(reader);
               if (deviceIds == null) {
                  JsonDataException exception = Util.unexpectedNull("deviceIds", "device_ids", reader);
                  throw exception;
               }
         }
      }

      reader.endObject();
      // The phone number is checked before device_ids, so an empty object {} reports
      // care_team_member_phone_number as missing.
      if (phoneNumber == null) {
         JsonDataException exception = Util.missingProperty("phoneNumber", "care_team_member_phone_number", reader);
         throw exception;
      } else if (deviceIds == null) {
         JsonDataException exception = Util.missingProperty("deviceIds", "device_ids", reader);
         throw exception;
      } else {
         return new CreateCareTeamRequest(phoneNumber, deviceIds);
      }
   }

   @Override
   public void toJson(JsonWriter writer, CreateCareTeamRequest value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("care_team_member_phone_number");
         this.stringAdapter.toJson(writer, value_.getPhoneNumber());
         writer.name("device_ids");
         this.listOfStringAdapter.toJson(writer, value_.getDeviceIds());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The capacity of 43 is 21 for "GeneratedJsonAdapter(" plus 21 for "CreateCareTeamRequest"
      // plus 1 for ")".
      String description = (new StringBuilder(43)).append("GeneratedJsonAdapter(").append("CreateCareTeamRequest").append(')').toString();
      return description;
   }
}

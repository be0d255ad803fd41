/*
 * Converts a CreateGalriVikResponse to and from a JSON object with a numeric trusted_place_id and
 * a string status. It uses a long adapter and a string adapter, both obtained once from Moshi.
 * fromJson reads keys in any order and skips unknown ones. It fails with a JsonDataException when
 * either key holds null or is absent. toJson writes both keys from the getters.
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

public final class CreateGalriVikResponseJsonAdapter extends JsonAdapter<CreateGalriVikResponse> {
   public static final int $stable = 8;
   private final JsonReader.Options options;
   /**
    * Requested for Long.TYPE, so the id it reads is unboxed into a primitive long before the
    * response is built.
    */
   private final JsonAdapter<Long> longAdapter;
   private final JsonAdapter<String> stringAdapter;

   public CreateGalriVikResponseJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of("trusted_place_id", "status");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "trustedPlaceId");
      this.longAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
      this.stringAdapter = adapter;
   }

   @Override
   public CreateGalriVikResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Long trustedPlaceId = null;
      String status = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               // continue restarts the loop right after an unknown pair is skipped. It has the
               // same effect as break here, because nothing follows the switch inside the loop.
               continue;
            case 0:
               trustedPlaceId = this.longAdapter.fromJson(reader);
               // A trusted_place_id that is present but null fails here, before any other key is
               // read.
               if (trustedPlaceId == null) {
                  JsonDataException exception = Util.unexpectedNull("trustedPlaceId", "trusted_place_id", reader);
                  throw exception;
               }
               break;
            case 1:
               status = this.stringAdapter.fromJson(reader);
               if (status == null) {
                  JsonDataException exception = Util.unexpectedNull("status", "status", reader);
                  throw exception;
               }
         }
      }

      reader.endObject();
      // trusted_place_id is checked first, so an empty object {} reports trusted_place_id as
      // missing rather than status.
      if (trustedPlaceId == null) {
         JsonDataException exception = Util.missingProperty("trustedPlaceId", "trusted_place_id", reader);
         throw exception;
      } else {
         // The unboxing runs only after the null check above, so it cannot throw.
         long trustedPlaceIdLong = trustedPlaceId;
         if (status == null) {
            JsonDataException exception = Util.missingProperty("status", "status", reader);
            throw exception;
         } else {
            return new CreateGalriVikResponse(trustedPlaceIdLong, status);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, CreateGalriVikResponse value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("trusted_place_id");
         this.longAdapter.toJson(writer, value_.getTrustedPlaceId());
         writer.name("status");
         this.stringAdapter.toJson(writer, value_.getStatus());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 49 = 21 for "GeneratedJsonAdapter(" + 27 for "CreateGalriVikResponse" + 1 for ")".
      String description = (new StringBuilder(49)).append("GeneratedJsonAdapter(").append("CreateGalriVikResponse").append(')').toString();
      return description;
   }
}

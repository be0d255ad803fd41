/*
 * Converts between a PhoneNumberChangeRequest and a JSON object with one required string key,
 * new_phone_number, using Moshi's String adapter. fromJson skips unknown keys and fails if the
 * number is null or absent, and toJson writes it back under the same key. The number's content is
 * not validated here.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Set;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

public final class PhoneNumberChangeRequestJsonAdapter extends JsonAdapter<PhoneNumberChangeRequest> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public PhoneNumberChangeRequestJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of("new_phone_number");
      this.options = names;
      Set annotations = SetsKt.emptySet();
      JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, annotations, "newPhoneNumber");
      this.stringAdapter = stringJsonAdapter;
   }

   @Override
   public PhoneNumberChangeRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String newPhoneNumber = null;

      while(reader.hasNext()) {
         // selectName yields 0 for new_phone_number and -1 otherwise. Case 0 breaks to the read
         // below, and the other cases continue the loop.
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
            continue;
         case 0:
            break;
         default:
            continue;
         }

         newPhoneNumber = this.stringAdapter.fromJson(reader);
         // An explicit null fails here, but an empty string "" is accepted as a number.
         if (newPhoneNumber == null) {
            JsonDataException exception = Util.unexpectedNull("newPhoneNumber", "new_phone_number", reader);
            throw exception;
         }
      }

      reader.endObject();
      // A null here means the key never appeared, so it is reported as missingProperty rather than
      // unexpectedNull.
      if (newPhoneNumber == null) {
         JsonDataException exception = Util.missingProperty("newPhoneNumber", "new_phone_number", reader);
         throw exception;
      } else {
         return new PhoneNumberChangeRequest(newPhoneNumber);
      }
   }

   @Override
   public void toJson(JsonWriter writer, PhoneNumberChangeRequest value) throws IOException {
      // Null input is rejected; use nullSafe() to allow writing null.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("new_phone_number");
         this.stringAdapter.toJson(writer, value.getNewPhoneNumber());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 46 is 21 for "GeneratedJsonAdapter(" plus 24 for "PhoneNumberChangeRequest" plus
      // 1 for ")".
      StringBuilder builder = new StringBuilder(46);
      String name = "PhoneNumberChangeRequest";
      builder.append("GeneratedJsonAdapter(");
      builder.append(name);
      builder.append(')');
      String result = builder.toString();
      return result;
   }

}

/*
 * Maps a JSON object with the keys name, photo_url and user_id to a ConnectedTo value and back,
 * using Moshi string adapters fetched once in the constructor. fromJson collects each recognised
 * key into a local and discards unknown keys. After the object ends, it requires name and user_id
 * but lets photo_url stay null. toJson writes the three keys in a fixed order from the getters.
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

public final class ConnectedToJsonAdapter extends JsonAdapter<ConnectedTo> {
   public static final int $stable = 8;
   private final JsonReader.Options options;
   /**
    * Shared by the name and user_id keys. These keys are required because of the null checks in
    * fromJson, not because of anything in the adapter.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<String> nullableStringAdapter;

   public ConnectedToJsonAdapter(Moshi moshi) {
      super();
      // selectName returns indexes 0, 1 and 2 in this order, and those indexes drive the switch
      // cases in fromJson.
      JsonReader.Options names = JsonReader.Options.of("name", "photo_url", "user_id");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "photo_url");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public ConnectedTo fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      String photo_url = null;
      String user_id = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // An unknown key is dropped together with its value, so extra fields in the input do
            // not make parsing fail.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               name = this.stringAdapter.fromJson(reader);
               if (name == null) {
                  JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                  throw exception;
               }
               break;
            case 1:
               // There is no null check here. A JSON null and an absent photo_url both leave the
               // local null, and it reaches the constructor as null.
               photo_url = this.nullableStringAdapter.fromJson(reader);
               break;
            case 2:
               user_id = this.stringAdapter.fromJson(reader);
               if (user_id == null) {
                  JsonDataException exception = Util.unexpectedNull("user_id", "user_id", reader);
                  throw exception;
               }
               break;
         }
      }

      reader.endObject();
      // name is checked before user_id, so an object that lacks both reports name as missing.
      if (name == null) {
         JsonDataException exception = Util.missingProperty("name", "name", reader);
         throw exception;
      } else if (user_id == null) {
         JsonDataException exception = Util.missingProperty("user_id", "user_id", reader);
         throw exception;
      } else {
         return new ConnectedTo(name, photo_url, user_id);
      }
   }

   @Override
   public void toJson(JsonWriter writer, ConnectedTo value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.name("photo_url");
         this.nullableStringAdapter.toJson(writer, value_.getPhoto_url());
         writer.name("user_id");
         this.stringAdapter.toJson(writer, value_.getUser_id());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      String description = (new StringBuilder(33)).append("GeneratedJsonAdapter(").append("ConnectedTo").append(')').toString();
      return description;
   }
}

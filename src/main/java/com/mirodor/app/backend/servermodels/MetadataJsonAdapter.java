/*
 * Converts between a Metadata and a JSON object of eight optional keys, seven strings and one
 * string list, using Moshi. The constructor resolves one nullable String adapter, shared by all
 * seven string keys, and one List<String> adapter. fromJson fills locals from whichever keys
 * appear, in any order, and toJson writes all eight keys in a fixed order. No key is required, so
 * an empty object {} yields a Metadata whose fields are all null.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class MetadataJsonAdapter extends JsonAdapter<Metadata> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<List<String>> nullableListOfStringAdapter;

   public MetadataJsonAdapter(Moshi moshi) {
      super();
      // Each name's position is its case number in fromJson: eventName is 0, options is 1, and so
      // on up to deviceId at 7.
      JsonReader.Options names = JsonReader.Options.of("eventName", "options", "priority", "team", "title", "userFeedback", "prompt", "deviceId");
      this.options = names;
      Set annotations = SetsKt.emptySet();
      JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, annotations, "eventName");
      this.nullableStringAdapter = stringJsonAdapter;
      annotations = SetsKt.emptySet();
      // Types.newParameterizedType builds the List<String> type at runtime so Moshi can pick an
      // adapter that reads a JSON array of strings.
      JsonAdapter<List<String>> listJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), annotations, "options");
      this.nullableListOfStringAdapter = listJsonAdapter;
   }

   @Override
   public Metadata fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String eventName = null;
      List<String> options = null;
      String priority = null;
      String team = null;
      String title = null;
      String userFeedback = null;
      String prompt = null;
      String deviceId = null;

      // No value is checked for null and no key is required after the loop, so an explicit null
      // and an absent key both end up as null; a repeated key keeps its last value.
      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         // skipValue skips a nested array or object whole, so an unknown structured value does not
         // derail the loop.
         case -1:
            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            eventName = this.nullableStringAdapter.fromJson(reader);
            break;
         case 1:
            options = this.nullableListOfStringAdapter.fromJson(reader);
            break;
         case 2:
            priority = this.nullableStringAdapter.fromJson(reader);
            break;
         case 3:
            team = this.nullableStringAdapter.fromJson(reader);
            break;
         case 4:
            title = this.nullableStringAdapter.fromJson(reader);
            break;
         case 5:
            userFeedback = this.nullableStringAdapter.fromJson(reader);
            break;
         case 6:
            prompt = this.nullableStringAdapter.fromJson(reader);
            break;
         case 7:
            deviceId = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      return new Metadata(eventName, options, priority, team, title, userFeedback, prompt, deviceId);
   }

   @Override
   public void toJson(JsonWriter writer, Metadata value) throws IOException {
      // Null input is rejected; wrap the adapter with nullSafe() to write a null Metadata.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("eventName");
         this.nullableStringAdapter.toJson(writer, value.getEventName());
         writer.name("options");
         this.nullableListOfStringAdapter.toJson(writer, value.getOptions());
         writer.name("priority");
         this.nullableStringAdapter.toJson(writer, value.getPriority());
         writer.name("team");
         this.nullableStringAdapter.toJson(writer, value.getTeam());
         writer.name("title");
         this.nullableStringAdapter.toJson(writer, value.getTitle());
         writer.name("userFeedback");
         this.nullableStringAdapter.toJson(writer, value.getUserFeedback());
         writer.name("prompt");
         this.nullableStringAdapter.toJson(writer, value.getPrompt());
         writer.name("deviceId");
         this.nullableStringAdapter.toJson(writer, value.getDeviceId());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 30 is 21 for "GeneratedJsonAdapter(" plus 8 for "Metadata" plus 1 for ")".
      StringBuilder builder = new StringBuilder(30);
      String name = "Metadata";
      builder.append("GeneratedJsonAdapter(");
      builder.append(name);
      builder.append(')');
      String result = builder.toString();
      return result;
   }

}

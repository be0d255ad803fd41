/*
 * Converts between a NotificationHistory and a JSON object whose single required key, history,
 * holds an array of DeviceActivityMessage objects. The constructor obtains a
 * List<DeviceActivityMessage> adapter from Moshi, and that adapter decides how each element is
 * read and written. fromJson fails if history is null or absent, and toJson writes the list under
 * the same key.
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
import java.util.Set;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

public final class NotificationHistoryJsonAdapter extends JsonAdapter<NotificationHistory> {
   private final JsonReader.Options options;
   private final JsonAdapter<List<DeviceActivityMessage>> listOfDeviceActivityMessageAdapter;

   public NotificationHistoryJsonAdapter(Moshi moshi) {
      super();
      JsonReader.Options names = JsonReader.Options.of("history");
      this.options = names;
      Set annotations = SetsKt.emptySet();
      JsonAdapter<List<DeviceActivityMessage>> listJsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, DeviceActivityMessage.class), annotations, "history");
      this.listOfDeviceActivityMessageAdapter = listJsonAdapter;
   }

   @Override
   public NotificationHistory fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      List<DeviceActivityMessage> history = null;

      while(reader.hasNext()) {
         // With one name, selectName yields 0 for history or -1 for anything else. Case 0 breaks
         // out of the switch to read the list below, while the other cases continue the loop and
         // skip that read.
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

         history = this.listOfDeviceActivityMessageAdapter.fromJson(reader);
         // An explicit null is reported as unexpectedNull; an empty array [] is accepted and gives
         // an empty list.
         if (history == null) {
            JsonDataException exception = Util.unexpectedNull("history", "history", reader);
            throw exception;
         }
      }

      reader.endObject();
      // History is still null here only when no history key appeared at all.
      if (history == null) {
         JsonDataException exception = Util.missingProperty("history", "history", reader);
         throw exception;
      } else {
         return new NotificationHistory(history);
      }
   }

   @Override
   public void toJson(JsonWriter writer, NotificationHistory value) throws IOException {
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("history");
         this.listOfDeviceActivityMessageAdapter.toJson(writer, value.getHistory());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 41 is 21 for "GeneratedJsonAdapter(" plus 19 for "NotificationHistory" plus 1 for
      // ")".
      StringBuilder builder = new StringBuilder(41);
      String name = "NotificationHistory";
      builder.append("GeneratedJsonAdapter(");
      builder.append(name);
      builder.append(')');
      String result = builder.toString();
      return result;
   }

}

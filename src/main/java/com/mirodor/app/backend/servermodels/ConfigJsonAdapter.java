/*
 * Converts between a JSON object with the keys changes_pending, device_id and sos_mode and a
 * Config value. The constructor fetches Moshi adapters for one boolean and two strings, and every
 * call reuses them. fromJson gathers each known key into a local and skips any other key. Only
 * after the object closes does it require changes_pending and device_id, so key order in the input
 * does not matter. toJson writes the three keys in a fixed order from the Config getters.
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

public final class ConfigJsonAdapter extends JsonAdapter<Config> {
   public static final int $stable = 8;
   private final JsonReader.Options options;
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<String> nullableStringAdapter;

   public ConfigJsonAdapter(Moshi moshi) {
      super();
      // selectName reports these names as indexes 0, 1 and 2, in this order, and the switch cases
      // in fromJson are numbered to match.
      JsonReader.Options names = JsonReader.Options.of("changes_pending", "device_id", "sos_mode");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "changesPending");
      this.booleanAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
      this.stringAdapter = adapter;
      // This adapter is built the same way as the device id adapter. sos_mode is optional only
      // because fromJson does not reject a null result from it.
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "sosMode");
      this.nullableStringAdapter = adapter;
   }

   @Override
   public Config fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Boxed locals start as null, so null after the loop means the key never appeared. A
      // repeated key simply overwrites the earlier value.
      Boolean changesPending = null;
      String deviceId = null;
      String sosMode = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            // selectName gives -1 for any name outside options, such as an extra "version" key.
            // Both the name and its whole value, even a nested object, are skipped so the reader
            // stays on the next name/value pair.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               changesPending = this.booleanAdapter.fromJson(reader);
               // A key that is present with a null value fails here through unexpectedNull, an
               // error separate from the missing-key error raised after the loop.
               if (changesPending == null) {
                  JsonDataException exception = Util.unexpectedNull("changesPending", "changes_pending", reader);
                  throw exception;
               }
               break;
            case 1:
               deviceId = this.stringAdapter.fromJson(reader);
               if (deviceId == null) {
                  JsonDataException exception = Util.unexpectedNull("deviceId", "device_id", reader);
                  throw exception;
               }
               break;
            case 2:
               sosMode = this.nullableStringAdapter.fromJson(reader);
               break;
         }
      }

      reader.endObject();
      // Missing keys are checked as changes_pending, then device_id. An object lacking both
      // reports only changes_pending.
      if (changesPending == null) {
         JsonDataException exception = Util.missingProperty("changesPending", "changes_pending", reader);
         throw exception;
      } else {
         // Unboxing happens only after the null check above, so it cannot throw.
         boolean changesPendingValue = changesPending;
         if (deviceId == null) {
            JsonDataException exception = Util.missingProperty("deviceId", "device_id", reader);
            throw exception;
         } else {
            return new Config(changesPendingValue, deviceId, sosMode);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Config value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("changes_pending");
         this.booleanAdapter.toJson(writer, value_.getChangesPending());
         writer.name("device_id");
         this.stringAdapter.toJson(writer, value_.getDeviceId());
         writer.name("sos_mode");
         this.nullableStringAdapter.toJson(writer, value_.getSosMode());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // The capacity of 28 is 21 for "GeneratedJsonAdapter(" plus 6 for "Config" plus 1 for ")",
      // so the builder never has to grow.
      String description = (new StringBuilder(28)).append("GeneratedJsonAdapter(").append("Config").append(')').toString();
      return description;
   }
}

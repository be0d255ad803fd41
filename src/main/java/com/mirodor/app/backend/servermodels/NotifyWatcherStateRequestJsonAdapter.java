/*
 * Converts between a NotifyWatcherStateRequest and a JSON object holding a device id, a battery
 * level, a connection state and a charging flag, using Moshi. The constructor gets one String
 * adapter, used for both device_id and connection_state, plus an int adapter and a boolean
 * adapter. fromJson requires all four keys and rejects an explicit null in any of them. toJson
 * writes the four values back under the same keys.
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

public final class NotifyWatcherStateRequestJsonAdapter extends JsonAdapter<NotifyWatcherStateRequest> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<Boolean> booleanAdapter;

   public NotifyWatcherStateRequestJsonAdapter(Moshi moshi) {
      super();
      // Positions here are the case numbers in fromJson: device_id is 0, device_battery_level 1,
      // connection_state 2 and is_charging 3.
      JsonReader.Options names = JsonReader.Options.of("device_id", "device_battery_level", "connection_state", "is_charging");
      this.options = names;
      Set annotations = SetsKt.emptySet();
      JsonAdapter<String> stringJsonAdapter = moshi.adapter(String.class, annotations, "device_id");
      this.stringAdapter = stringJsonAdapter;
      annotations = SetsKt.emptySet();
      // Integer.TYPE asks Moshi for its int adapter. No range check is applied to the level here,
      // so any int the reader accepts, even a negative one, passes through.
      JsonAdapter<Integer> intJsonAdapter = moshi.adapter(Integer.TYPE, annotations, "batteryLevel");
      this.intAdapter = intJsonAdapter;
      annotations = SetsKt.emptySet();
      JsonAdapter<Boolean> booleanJsonAdapter = moshi.adapter(Boolean.TYPE, annotations, "isCharging");
      this.booleanAdapter = booleanJsonAdapter;
   }

   @Override
   public NotifyWatcherStateRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String deviceId = null;
      // Boxed locals let null mean "not seen yet" until the checks after the loop.
      Integer batteryLevel = null;
      String connectionState = null;
      Boolean isCharging = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            deviceId = this.stringAdapter.fromJson(reader);
            // Each key is null-checked as soon as it is read, so an explicit null fails here with
            // unexpectedNull instead of reaching the missing-key checks.
            if (deviceId == null) {
               JsonDataException exception = Util.unexpectedNull("device_id", "device_id", reader);
               throw exception;
            }
            break;
         case 1:
            batteryLevel = this.intAdapter.fromJson(reader);
            if (batteryLevel == null) {
               JsonDataException exception = Util.unexpectedNull("batteryLevel", "device_battery_level", reader);
               throw exception;
            }
            break;
         case 2:
            connectionState = this.stringAdapter.fromJson(reader);
            if (connectionState == null) {
               JsonDataException exception = Util.unexpectedNull("connectionState", "connection_state", reader);
               throw exception;
            }
            break;
         case 3:
            isCharging = this.booleanAdapter.fromJson(reader);
            if (isCharging == null) {
               JsonDataException exception = Util.unexpectedNull("isCharging", "is_charging", reader);
               throw exception;
            }
         }
      }

      reader.endObject();
      // Missing keys are checked in the order device_id, battery level, connection state,
      // charging, so only the first absent one is reported. For example, an object with only
      // is_charging fails on device_id.
      if (deviceId == null) {
         JsonDataException exception = Util.missingProperty("device_id", "device_id", reader);
         throw exception;
      } else if (batteryLevel == null) {
         JsonDataException exception = Util.missingProperty("batteryLevel", "device_battery_level", reader);
         throw exception;
      } else {
         // Unboxing happens only once the value is known to be non-null.
         int batteryLevelValue = batteryLevel.intValue();
         if (connectionState == null) {
            JsonDataException exception = Util.missingProperty("connectionState", "connection_state", reader);
            throw exception;
         } else if (isCharging == null) {
            JsonDataException exception = Util.missingProperty("isCharging", "is_charging", reader);
            throw exception;
         } else {
            boolean charging = isCharging.booleanValue();
            return new NotifyWatcherStateRequest(deviceId, batteryLevelValue, connectionState, charging);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, NotifyWatcherStateRequest value) throws IOException {
      // Null input is rejected; wrap with nullSafe() if a null request must be written.
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("device_id");
         this.stringAdapter.toJson(writer, value.getDevice_id());
         writer.name("device_battery_level");
         this.intAdapter.toJson(writer, Integer.valueOf(value.getBatteryLevel()));
         writer.name("connection_state");
         this.stringAdapter.toJson(writer, value.getConnectionState());
         writer.name("is_charging");
         this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isCharging()));
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 47 is 21 for "GeneratedJsonAdapter(" plus 25 for "NotifyWatcherStateRequest" plus
      // 1 for ")".
      StringBuilder builder = new StringBuilder(47);
      String name = "NotifyWatcherStateRequest";
      builder.append("GeneratedJsonAdapter(");
      builder.append(name);
      builder.append(')');
      String result = builder.toString();
      return result;
   }

}

/*
 * Converts between a JSON object and DeviceLocationData.EmergencyMode using Moshi, reading and
 * writing ten snake_case keys. The constructor looks up one delegate adapter per value type and
 * keeps it, and both fromJson and toJson route every value through those delegates. Reading stores
 * each known key in a local, skips unknown keys, and then checks that the six required values were
 * all seen before calling the ten-argument constructor. Writing emits all ten keys in a fixed
 * order.
 */
package com.mirodor.app.model.data;

import com.mirodor.app.backend.servermodels.EmergencyContact;
import com.mirodor.app.backend.servermodels.Status;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceLocationData_EmergencyModeJsonAdapter extends JsonAdapter<DeviceLocationData.EmergencyMode> {

   /**
    * Key names in the order that gives selectName its indexes 0 to 9. The switch in fromJson
    * depends on this order, so adding or moving a name means renumbering the cases.
    */
   private final JsonReader.Options options;

   /**
    * Used by the three long keys activated_at, disabled_at and psap_contacted_at, and looked up
    * for the primitive long type.
    */
   private final JsonAdapter<Long> longAdapter;

   /**
    * Used by the four optional string keys, whose results are stored without a null check.
    */
   private final JsonAdapter<String> stringAdapter;

   private final JsonAdapter<List<EmergencyContact>> contactsAdapter;

   /**
    * Has the same String type as stringAdapter but is kept separate for device_id, the only string
    * key that fromJson rejects when null.
    */
   private final JsonAdapter<String> deviceIdAdapter;

   private final JsonAdapter<Status> statusAdapter;

   public DeviceLocationData_EmergencyModeJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("activated_at", "activated_by", "alarm_id", "contacts", "device_id", "disabled_at", "pin", "psap_contacted_at", "status", "updated_by");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"activated_at\", \"acti\u2026tus\",\n      \"updated_by\")");
      this.options = options;
      JsonAdapter longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "activated_at");
      Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::clas\u2026(),\n      \"activated_at\")");
      this.longAdapter = longAdapter;
      JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "activated_by");
      Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl\u2026ptySet(), \"activated_by\")");
      this.stringAdapter = stringAdapter;
      // Types.newParameterizedType builds List<EmergencyContact>, so Moshi returns a list adapter
      // that reads each element through the EmergencyContact adapter.
      JsonAdapter contactsAdapter = moshi.adapter(Types.newParameterizedType(List.class, EmergencyContact.class), SetsKt.emptySet(), "contacts");
      Intrinsics.checkNotNullExpressionValue(contactsAdapter, "moshi.adapter(Types.newP\u2026  emptySet(), \"contacts\")");
      this.contactsAdapter = contactsAdapter;
      JsonAdapter deviceIdAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "device_id");
      Intrinsics.checkNotNullExpressionValue(deviceIdAdapter, "moshi.adapter(String::cl\u2026Set(),\n      \"device_id\")");
      this.deviceIdAdapter = deviceIdAdapter;
      JsonAdapter statusAdapter = moshi.adapter(Status.class, SetsKt.emptySet(), "status");
      Intrinsics.checkNotNullExpressionValue(statusAdapter, "moshi.adapter(Status::cl\u2026ptySet(),\n      \"status\")");
      this.statusAdapter = statusAdapter;
   }

   @Override
   public DeviceLocationData.EmergencyMode fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Boxed locals start as null, so after the loop a null means the key never appeared. A key
      // that is present with a JSON null value is caught inside the loop instead.
      Long activatedAt = null;
      Long disabledAt = null;
      Long psapContactedAt = null;
      String activatedBy = null;
      String alarmId = null;
      List contacts = null;
      String deviceId = null;
      String pin = null;
      Status status = null;
      String updatedBy = null;
      while(reader.hasNext()) {
         // selectName returns the index of a matching name in options, or -1 for any other key.
         // When a key repeats, each read overwrites the previous one, so the last occurrence wins.
         switch(reader.selectName(this.options)) {
            // An unknown key is dropped together with its whole value, whether that value is
            // nested or not.
            case -1: {
               reader.skipName();
               reader.skipValue();
               break;
            }
            case 0: {
               Long value = (Long)this.longAdapter.fromJson(reader);
               // An explicit null for a required key fails here with unexpectedNull. This is a
               // different error from the missingProperty raised after the loop when the key is
               // absent.
               if(value == null) {
                  throw Util.unexpectedNull("activated_at", "activated_at", reader);
               }
               activatedAt = value;
               break;
            }
            case 1: {
               // activated_by, alarm_id, pin and updated_by accept null: whatever the adapter
               // returns is kept, and a missing key also leaves null.
               activatedBy = (String)this.stringAdapter.fromJson(reader);
               break;
            }
            case 2: {
               alarmId = (String)this.stringAdapter.fromJson(reader);
               break;
            }
            case 3: {
               contacts = (List)this.contactsAdapter.fromJson(reader);
               if(contacts == null) {
                  throw Util.unexpectedNull("contacts", "contacts", reader);
               }
               break;
            }
            case 4: {
               String value = (String)this.deviceIdAdapter.fromJson(reader);
               if(value == null) {
                  throw Util.unexpectedNull("device_id", "device_id", reader);
               }
               deviceId = value;
               break;
            }
            case 5: {
               Long value = (Long)this.longAdapter.fromJson(reader);
               if(value == null) {
                  throw Util.unexpectedNull("disabled_at", "disabled_at", reader);
               }
               disabledAt = value;
               break;
            }
            case 6: {
               pin = (String)this.stringAdapter.fromJson(reader);
               break;
            }
            case 7: {
               Long value = (Long)this.longAdapter.fromJson(reader);
               if(value == null) {
                  throw Util.unexpectedNull("psap_contacted_at", "psap_contacted_at", reader);
               }
               psapContactedAt = value;
               break;
            }
            case 8: {
               Status value = (Status)this.statusAdapter.fromJson(reader);
               if(value == null) {
                  throw Util.unexpectedNull("status", "status", reader);
               }
               status = value;
               break;
            }
            case 9: {
               updatedBy = (String)this.stringAdapter.fromJson(reader);
            }
         }
      }
      reader.endObject();
      // Required keys are checked in a fixed order, and only the first absent one is reported. For
      // example, an object lacking both contacts and status fails on contacts.
      if(activatedAt == null) {
         throw Util.missingProperty("activated_at", "activated_at", reader);
      }
      // Unboxing happens only after the null check above, so it cannot throw here.
      long activatedAtValue = (long)activatedAt;
      if(contacts == null) {
         throw Util.missingProperty("contacts", "contacts", reader);
      }
      if(deviceId == null) {
         throw Util.missingProperty("device_id", "device_id", reader);
      }
      if(disabledAt == null) {
         throw Util.missingProperty("disabled_at", "disabled_at", reader);
      }
      long disabledAtValue = (long)disabledAt;
      if(psapContactedAt == null) {
         throw Util.missingProperty("psap_contacted_at", "psap_contacted_at", reader);
      }
      long psapContactedAtValue = (long)psapContactedAt;
      if(status == null) {
         throw Util.missingProperty("status", "status", reader);
      }
      // The argument order follows the constructor rather than the check order above. The optional
      // strings are passed through even when null.
      return new DeviceLocationData.EmergencyMode(activatedAtValue, activatedBy, alarmId, contacts, deviceId, disabledAtValue, pin, psapContactedAtValue, status, updatedBy);
   }

   @Override
   public String toString() {
      // 54 is the exact length of the result: 21 characters of prefix, 32 for the type name and 1
      // for the closing parenthesis.
      StringBuilder builder = new StringBuilder(54);
      builder.append("GeneratedJsonAdapter(");
      builder.append("DeviceLocationData.EmergencyMode");
      builder.append(')');
      String s = builder.toString();
      Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
      return s;
   }

   @Override
   public void toJson(JsonWriter writer, DeviceLocationData.EmergencyMode mode) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null object is rejected rather than written as JSON null, so a caller that needs null
      // output must wrap this adapter with nullSafe().
      if(mode == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      // All ten keys are written in the options order. Optional strings are handed to
      // stringAdapter even when null, which leaves the output for a null to that adapter and the
      // writer's settings.
      writer.name("activated_at");
      // The primitive getters are boxed with Long.valueOf to match the JsonAdapter<Long> delegate.
      this.longAdapter.toJson(writer, Long.valueOf(mode.getActivatedAt()));
      writer.name("activated_by");
      this.stringAdapter.toJson(writer, mode.getActivatedBy());
      writer.name("alarm_id");
      this.stringAdapter.toJson(writer, mode.getAlarmId());
      writer.name("contacts");
      this.contactsAdapter.toJson(writer, mode.getContacts());
      writer.name("device_id");
      this.deviceIdAdapter.toJson(writer, mode.getDeviceId());
      writer.name("disabled_at");
      this.longAdapter.toJson(writer, Long.valueOf(mode.getDisabledAt()));
      writer.name("pin");
      this.stringAdapter.toJson(writer, mode.getPin());
      writer.name("psap_contacted_at");
      this.longAdapter.toJson(writer, Long.valueOf(mode.getPsapContactedAt()));
      writer.name("status");
      this.statusAdapter.toJson(writer, mode.getStatus());
      writer.name("updated_by");
      this.stringAdapter.toJson(writer, mode.getUpdatedBy());
      writer.endObject();
   }
}

/*
 * Converts between a JSON object of ten string keys and DisplayPushNotificationData using Moshi,
 * with one shared String adapter for every value. fromJson records which keys it saw in an int
 * bitmask. When all ten appear it calls the plain constructor; otherwise it calls a
 * defaults-applying constructor found by reflection and cached in a volatile field. Unknown keys
 * are skipped, no key is required, and toJson writes all ten keys in a fixed order.
 */
package com.mirodor.app.pushnotifications;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayPushNotificationDataJsonAdapter extends JsonAdapter<DisplayPushNotificationData> {

   /**
    * Positions 0 to 9 of these names are both the switch cases in fromJson and the bit numbers
    * cleared in the mask, so reordering the names shifts both.
    */
   private final JsonReader.Options options;

   private final JsonAdapter<String> stringAdapter;

   /**
    * Filled on the first read that lacks a key. The field is volatile so other threads see the
    * cached constructor, and two threads racing can at most repeat the lookup.
    */
   private volatile Constructor<DisplayPushNotificationData> constructorRef;

   public DisplayPushNotificationDataJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("url", "trigger_event", "campaign_id", "device_id", "type", "mirodor_nickname", "mirodor_device_id", "invitee_name", "response", "zendesk_sdk_request_id");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"url\", \"trigger_event\u2026\"zendesk_sdk_request_id\")");
      this.options = options;
      JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "url");
      Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl\u2026\n      emptySet(), \"url\")");
      this.stringAdapter = stringAdapter;
   }

   @Override
   public DisplayPushNotificationData fromJson(JsonReader reader) throws IOException {
      try {
         // Each property read clears its bit; all ten read leaves -1024.
         int mask = -1;
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         String url = null;
         String triggerEvent = null;
         String campaignId = null;
         String deviceId = null;
         String type = null;
         String mirodorNickname = null;
         String mirodorDeviceId = null;
         String inviteeName = null;
         String response = null;
         String zendeskTicketId = null;
         while(reader.hasNext()) {
            switch(reader.selectName(this.options)) {
               case -1: {
                  reader.skipName();
                  reader.skipValue();
                  break;
               }
               case 0: {
                  // -2 is ~1, which clears bit 0, and each later case clears bit n with ~(1 << n),
                  // for example -513 for bit 9. A key given as JSON null still clears its bit, so
                  // null is passed instead of the default.
                  mask &= -2;
                  url = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 1: {
                  mask &= -3;
                  triggerEvent = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 2: {
                  mask &= -5;
                  campaignId = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 3: {
                  mask &= -9;
                  deviceId = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 4: {
                  mask &= -17;
                  type = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 5: {
                  mask &= -33;
                  mirodorNickname = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 6: {
                  mask &= -65;
                  mirodorDeviceId = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 7: {
                  mask &= -129;
                  inviteeName = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 8: {
                  mask &= -257;
                  response = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 9: {
                  mask &= -513;
                  zendeskTicketId = (String)this.stringAdapter.fromJson(reader);
               }
            }
         }
         reader.endObject();
         // 0xFFFFFC00 is the -1024 left when all ten bits are cleared; any remaining low bit means
         // a key was absent.
         if(mask == 0xFFFFFC00) {
            return new DisplayPushNotificationData(url, triggerEvent, campaignId, deviceId, type, mirodorNickname, mirodorDeviceId, inviteeName, response, zendeskTicketId);
         }
         // Missing properties: use the synthetic constructor that applies the defaults.
         Constructor constructor = this.constructorRef;
         if(constructor == null) {
            // The signature is the ten String parameters, then the int mask, then the marker
            // class, and the marker argument is always passed as null.
            Constructor created = DisplayPushNotificationData.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = created;
            Intrinsics.checkNotNullExpressionValue(created, "DisplayPushNotificationD\u2026his.constructorRef = it }");
            constructor = created;
         }
         // Set bits tell the constructor which parameters to replace with their declared defaults.
         // For example, a payload with only url and type gives -1 & -2 & -17 = -18, which leaves
         // bits 1 to 3 and 5 to 9 set, so those eight properties take their defaults.
         Object instance = constructor.newInstance(url, triggerEvent, campaignId, deviceId, type, mirodorNickname, mirodorDeviceId, inviteeName, response, zendeskTicketId, Integer.valueOf(mask), null);
         Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
         return (DisplayPushNotificationData)instance;
      } catch (Throwable thrown) {
         // Reflection failures such as NoSuchMethodException or InvocationTargetException pass
         // through here unchanged, even though fromJson declares only IOException.
         throw rethrow(thrown);
      }
   }

   @Override
   public String toString() {
      // 49 is the exact length of the result: the 21-character prefix, the 27-character type name
      // and the closing parenthesis.
      StringBuilder builder = new StringBuilder(49);
      builder.append("GeneratedJsonAdapter(");
      builder.append("DisplayPushNotificationData");
      builder.append(')');
      String s = builder.toString();
      Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
      return s;
   }

   @Override
   public void toJson(JsonWriter writer, DisplayPushNotificationData data) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null input is rejected, so the adapter must be wrapped with nullSafe() to emit a JSON null
      // instead.
      if(data == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("url");
      this.stringAdapter.toJson(writer, data.getUrl());
      writer.name("trigger_event");
      // Some getter names differ from their keys: trigger_event comes from getInAppTriggerEvent
      // and the last key from the ticket-id getter, so a rename must keep each key paired with its
      // getter.
      this.stringAdapter.toJson(writer, data.getInAppTriggerEvent());
      writer.name("campaign_id");
      this.stringAdapter.toJson(writer, data.getCampaignId());
      writer.name("device_id");
      this.stringAdapter.toJson(writer, data.getDeviceId());
      writer.name("type");
      this.stringAdapter.toJson(writer, data.getType());
      writer.name("mirodor_nickname");
      this.stringAdapter.toJson(writer, data.getMirodorNickname());
      writer.name("mirodor_device_id");
      this.stringAdapter.toJson(writer, data.getMirodorDeviceId());
      writer.name("invitee_name");
      this.stringAdapter.toJson(writer, data.getInviteeName());
      writer.name("response");
      this.stringAdapter.toJson(writer, data.getResponse());
      writer.name("zendesk_sdk_request_id");
      this.stringAdapter.toJson(writer, data.getZendeskTicketId());
      writer.endObject();
   }

   // Rethrows any throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

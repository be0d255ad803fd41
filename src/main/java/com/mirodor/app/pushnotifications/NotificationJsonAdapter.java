/*
 * Converts between a JSON object with title, body, sound and tag and a Notification using Moshi,
 * with one String adapter for all four values. fromJson tracks seen keys in a bitmask and calls
 * the plain constructor when all four appear. Otherwise it calls a reflected defaults-applying
 * constructor cached in a volatile field. toJson writes the four keys in the same order every
 * time.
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

public final class NotificationJsonAdapter extends JsonAdapter<Notification> {

   private final JsonReader.Options options;

   private final JsonAdapter<String> stringAdapter;

   /**
    * Looked up on the first read that lacks a key and reused afterwards; threads racing on it can
    * at most repeat the lookup.
    */
   private volatile Constructor<Notification> constructorRef;

   public NotificationJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of("title", "body", "sound", "tag");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"title\", \"body\", \"sound\", \"tag\")");
      this.options = options;
      JsonAdapter stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "title");
      Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl\u2026     emptySet(), \"title\")");
      this.stringAdapter = stringAdapter;
   }

   @Override
   public Notification fromJson(JsonReader reader) throws IOException {
      try {
         // Each property read clears its bit; all four read leaves -16.
         int mask = -1;
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         String title = null;
         String body = null;
         String sound = null;
         String tag = null;
         while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch(index) {
               case 0: {
                  // Bit n is cleared with ~(1 << n), giving -2, -3, -5 and -9 for title, body,
                  // sound and tag. A key present as JSON null still clears its bit, so null
                  // replaces the default.
                  mask &= -2;
                  title = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 1: {
                  mask &= -3;
                  body = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 2: {
                  mask &= -5;
                  sound = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               case 3: {
                  mask &= -9;
                  tag = (String)this.stringAdapter.fromJson(reader);
                  break;
               }
               // With four names, selectName yields only 0 to 3 or -1, so -1 is the only value
               // that reaches this branch, and the unknown key and its value are skipped.
               default: {
                  if(index == -1) {
                     reader.skipName();
                     reader.skipValue();
                     break;
                  }
               }
            }
         }
         reader.endObject();
         // 0xFFFFFFF0 equals the -16 left when all four bits are cleared.
         if(mask == 0xFFFFFFF0) {
            return new Notification(title, body, sound, tag);
         }
         // Missing properties: use the synthetic constructor that applies the defaults.
         Constructor constructor = this.constructorRef;
         if(constructor == null) {
            // The parameters are the four Strings, the int mask and the marker class, for which
            // null is passed below.
            constructor = Notification.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
            this.constructorRef = constructor;
            Intrinsics.checkNotNullExpressionValue(constructor, "Notification::class.java\u2026his.constructorRef = it }");
         }
         // For example, a payload with only title and tag gives -1 & -2 & -9 = -10, which leaves
         // bits 1 and 2 set, so body and sound take their declared defaults.
         Object instance = constructor.newInstance(title, body, sound, tag, Integer.valueOf(mask), null);
         Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
         return (Notification)instance;
      } catch (Throwable thrown) {
         // Reflection exceptions pass through unchanged, although fromJson declares only
         // IOException.
         throw rethrow(thrown);
      }
   }

   @Override
   public String toString() {
      // 34 is the exact length of the result: 21 for the prefix, 12 for Notification and 1 for the
      // closing parenthesis.
      StringBuilder builder = new StringBuilder(34);
      builder.append("GeneratedJsonAdapter(");
      builder.append("Notification");
      builder.append(')');
      String s = builder.toString();
      Intrinsics.checkNotNullExpressionValue(s, "StringBuilder(capacity).\u2026builderAction).toString()");
      return s;
   }

   @Override
   public void toJson(JsonWriter writer, Notification notification) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null Notification is refused; wrap the adapter with nullSafe() to write a JSON null.
      if(notification == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
      writer.beginObject();
      writer.name("title");
      this.stringAdapter.toJson(writer, notification.getTitle());
      writer.name("body");
      this.stringAdapter.toJson(writer, notification.getBody());
      writer.name("sound");
      this.stringAdapter.toJson(writer, notification.getSound());
      writer.name("tag");
      this.stringAdapter.toJson(writer, notification.getTag());
      writer.endObject();
   }

   // Rethrows any throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

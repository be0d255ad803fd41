/*
 * Converts between SupplementalNotificationSettings values and JSON objects with the keys
 * email_enabled, sms_enabled, email_allowed and sms_allowed, using Moshi. Every property is
 * optional. A single nullable Boolean adapter serves all four keys, and fromJson raises no
 * missing-property or null errors of its own. toJson writes each key through that same adapter, in
 * the table's order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SupplementalNotificationSettingsJsonAdapter extends JsonAdapter<SupplementalNotificationSettings> {
   public static final int $stable = 8;
   private final JsonReader.Options options;
   private final JsonAdapter<Boolean> nullableBooleanAdapter;

   public SupplementalNotificationSettingsJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options readerOptions = JsonReader.Options.of("email_enabled", "sms_enabled", "email_allowed", "sms_allowed");
      Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"email_enabled\", \"sms…_allowed\", \"sms_allowed\")");
      this.options = readerOptions;
      // The boxed Boolean.class type is requested, and fromJson stores each result as is, so a
      // null read for a key is kept as null rather than rejected.
      JsonAdapter adapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "emailEnabled");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::c…ptySet(), \"emailEnabled\")");
      this.nullableBooleanAdapter = adapter;
   }

   @Override
   public SupplementalNotificationSettings fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Boolean emailEnabled = null;
      Boolean smsEnabled = null;
      Boolean emailAllowed = null;
      Boolean smsAllowed = null;

      while(true) {
         boolean hasNext = reader.hasNext();
         if (!hasNext) {
            reader.endObject();
            // Any subset of the keys is accepted. An empty object {} gives settings with all four
            // values null, and a key sent as null cannot be told apart from one left out.
            return new SupplementalNotificationSettings(emailEnabled, smsEnabled, emailAllowed, smsAllowed);
         }

         // Positions 0 to 3 follow the key table; unknown keys are skipped with their values, and
         // a repeated key keeps its last value.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            emailEnabled = this.nullableBooleanAdapter.fromJson(reader);
            break;
         case 1:
            smsEnabled = this.nullableBooleanAdapter.fromJson(reader);
            break;
         case 2:
            emailAllowed = this.nullableBooleanAdapter.fromJson(reader);
            break;
         case 3:
            smsAllowed = this.nullableBooleanAdapter.fromJson(reader);
         }
      }
   }

   @Override
   public String toString() {
      String result = new StringBuilder(54).append("GeneratedJsonAdapter(").append("SupplementalNotificationSettings")
            .append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }

   @Override
   public void toJson(JsonWriter writer, SupplementalNotificationSettings settings) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // All four keys are written in table order, and a null property is passed to the Boolean
      // adapter rather than skipped here.
      if (settings != null) {
         writer.beginObject();
         writer.name("email_enabled");
         this.nullableBooleanAdapter.toJson(writer, settings.getEmailEnabled());
         writer.name("sms_enabled");
         this.nullableBooleanAdapter.toJson(writer, settings.getSmsEnabled());
         writer.name("email_allowed");
         this.nullableBooleanAdapter.toJson(writer, settings.getEmailAllowed());
         writer.name("sms_allowed");
         this.nullableBooleanAdapter.toJson(writer, settings.getSmsAllowed());
         writer.endObject();
      } else {
         // Passing null settings throws, so a nullable value must go through this adapter's
         // nullSafe wrapper.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }
}

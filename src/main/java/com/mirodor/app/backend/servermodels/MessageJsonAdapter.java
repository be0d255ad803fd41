/*
 * Converts between a Message and a JSON object with the keys active_subscription,
 * subscription_owner and hint, using Moshi. The constructor asks the supplied Moshi for a boolean
 * adapter and a Hint adapter once, and fromJson and toJson reuse them on every call. fromJson
 * reads keys in any order and skips unknown ones. It fails with a JsonDataException when either
 * boolean is null or absent, while hint may be null or absent. toJson writes all three keys back.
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

public final class MessageJsonAdapter extends JsonAdapter<Message> {
   private final JsonReader.Options options;
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonAdapter<Hint> nullableHintAdapter;

   public MessageJsonAdapter(Moshi moshi) {
      super();
      // The order of these names fixes the indexes that selectName returns in fromJson, so
      // reordering them means renumbering the switch cases.
      JsonReader.Options names = JsonReader.Options.of("active_subscription", "subscription_owner", "hint");
      this.options = names;
      Set annotations = SetsKt.emptySet();
      // One boolean adapter serves both active_subscription and subscription_owner.
      JsonAdapter<Boolean> booleanJsonAdapter = moshi.adapter(Boolean.TYPE, annotations, "isActiveSubscription");
      this.booleanAdapter = booleanJsonAdapter;
      annotations = SetsKt.emptySet();
      JsonAdapter<Hint> hintJsonAdapter = moshi.adapter(Hint.class, annotations, "hint");
      this.nullableHintAdapter = hintJsonAdapter;
   }

   @Override
   public Message fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Locals start null so that, after the loop, a null means the key never appeared; a repeated
      // key simply overwrites the earlier value.
      Boolean isActiveSubscription = null;
      Boolean isSubscriptionOwner = null;
      Hint hint = null;

      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            isActiveSubscription = this.booleanAdapter.fromJson(reader);
            // An explicit JSON null is reported here as unexpectedNull, which is a separate error
            // from the missingProperty raised after the loop when the key is absent.
            if (isActiveSubscription == null) {
               JsonDataException exception = Util.unexpectedNull("isActiveSubscription", "active_subscription", reader);
               throw exception;
            }
            break;
         case 1:
            isSubscriptionOwner = this.booleanAdapter.fromJson(reader);
            if (isSubscriptionOwner == null) {
               JsonDataException exception = Util.unexpectedNull("isSubscriptionOwner", "subscription_owner", reader);
               throw exception;
            }
            break;
         case 2:
            // There is no null check here: a null or missing hint reaches Message as null.
            hint = this.nullableHintAdapter.fromJson(reader);
         }
      }

      reader.endObject();
      // The booleans are checked in order, so an object lacking both keys reports
      // active_subscription first.
      if (isActiveSubscription == null) {
         JsonDataException exception = Util.missingProperty("isActiveSubscription", "active_subscription", reader);
         throw exception;
      } else {
         boolean activeSubscription = isActiveSubscription.booleanValue();
         if (isSubscriptionOwner == null) {
            JsonDataException exception = Util.missingProperty("isSubscriptionOwner", "subscription_owner", reader);
            throw exception;
         } else {
            boolean subscriptionOwner = isSubscriptionOwner.booleanValue();
            return new Message(activeSubscription, subscriptionOwner, hint);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Message value) throws IOException {
      // Null input is rejected; callers that need null handling wrap the adapter with nullSafe().
      if (value == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("active_subscription");
         this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isActiveSubscription()));
         writer.name("subscription_owner");
         this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isSubscriptionOwner()));
         // Whether a null hint appears as an explicit null in the output depends on the writer's
         // serializeNulls setting.
         writer.name("hint");
         this.nullableHintAdapter.toJson(writer, value.getHint());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // Capacity 29 is exactly the result length: 21 characters for "GeneratedJsonAdapter(", 7 for
      // "Message" and 1 for ")".
      StringBuilder builder = new StringBuilder(29);
      String name = "Message";
      builder.append("GeneratedJsonAdapter(");
      builder.append(name);
      builder.append(')');
      String result = builder.toString();
      return result;
   }

}

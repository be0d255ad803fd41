/*
 * Converts between SubscriptionList values and JSON objects keyed subscription_id, is_gift, is_pet
 * and service_tiers, using Moshi. The constructor gets three adapters from the Moshi instance: one
 * for the String, one boolean adapter shared by both flags, and one for the list of strings.
 * fromJson and toJson both reuse them. Reading requires subscription_id and both flags to be
 * present and non-null, while service_tiers is optional and may be null. Writing emits all four
 * keys in the same order as the key table.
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

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionListJsonAdapter extends JsonAdapter<SubscriptionList> {
   public static final int $stable = 8;
   private final JsonAdapter<Boolean> booleanAdapter;
   private final JsonAdapter<List<String>> nullableListOfStringAdapter;
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public SubscriptionListJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Positions 0 to 3 in this table are the case labels in fromJson, so the table and the
      // switch must change together.
      JsonReader.Options readerOptions = JsonReader.Options.of("subscription_id", "is_gift", "is_pet", "service_tiers");
      Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"subscription_id\", \"i…is_pet\", \"service_tiers\")");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "subscriptionId");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…,\n      \"subscriptionId\")");
      this.stringAdapter = adapter;
      // Boolean.TYPE asks for the primitive boolean adapter. Its results land in the boxed locals
      // of fromJson and are unboxed into giftValue and petValue when the SubscriptionList is
      // built.
      adapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isGift");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Boolean::c…ptySet(),\n      \"isGift\")");
      this.booleanAdapter = adapter;
      // Types.newParameterizedType builds the List<String> type so Moshi can supply a collection
      // adapter with a String element adapter.
      adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "serviceTiers");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…(),\n      \"serviceTiers\")");
      this.nullableListOfStringAdapter = adapter;
   }

   @Override
   public SubscriptionList fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String subscriptionId = null;
      // Boxed Booleans are used so that null can mean "key not seen". A plain boolean would
      // default to false and hide a missing is_gift or is_pet.
      Boolean isGift = null;
      Boolean isPet = null;
      List<String> serviceTiers = null;

      // One exception variable is shared by every failure branch, and each branch assigns it and
      // throws it at once.
      JsonDataException exception;
      while(true) {
         boolean hasNext = reader.hasNext();
         if (!hasNext) {
            reader.endObject();
            // Required keys are checked in the order subscription_id, is_gift, is_pet, and only
            // the first missing one is reported. For example,
            // {"subscription_id":"a","is_pet":true} fails on isGift.
            // {"subscription_id":"a","is_gift":false,"is_pet":true} succeeds, with serviceTiers
            // null.
            if (subscriptionId != null) {
               boolean giftValue;
               if (isGift != null) {
                  giftValue = isGift;
               } else {
                  exception = Util.missingProperty("isGift", "is_gift", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"isGift\", \"is_gift\", reader)");
                  throw exception;
               }

               if (isPet != null) {
                  boolean petValue = isPet;
                  return new SubscriptionList(subscriptionId, giftValue, petValue, serviceTiers);
               }

               exception = Util.missingProperty("isPet", "is_pet", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"isPet\", \"is_pet\", reader)");
               throw exception;
            }

            exception = Util.missingProperty("subscriptionId", "subscription_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"subscri…subscription_id\", reader)");
            throw exception;
         }

         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            subscriptionId = this.stringAdapter.fromJson(reader);
            if (subscriptionId == null) {
               exception = Util.unexpectedNull("subscriptionId", "subscription_id", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"subscrip…subscription_id\", reader)");
               throw exception;
            }
            break;
         case 1:
            isGift = this.booleanAdapter.fromJson(reader);
            if (isGift == null) {
               exception = Util.unexpectedNull("isGift", "is_gift", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"isGift\",…       \"is_gift\", reader)");
               throw exception;
            }
            break;
         case 2:
            isPet = this.booleanAdapter.fromJson(reader);
            if (isPet == null) {
               exception = Util.unexpectedNull("isPet", "is_pet", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"isPet\", …pet\",\n            reader)");
               throw exception;
            }
            break;
         case 3:
            // There is no null check here, so a JSON null and an absent service_tiers both leave
            // serviceTiers null and cannot be told apart after parsing.
            serviceTiers = this.nullableListOfStringAdapter.fromJson(reader);
         }
      }
   }

   @Override
   public String toString() {
      String result = new StringBuilder(38).append("GeneratedJsonAdapter(").append("SubscriptionList").append(')')
            .toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }

   @Override
   public void toJson(JsonWriter writer, SubscriptionList subscriptionList) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (subscriptionList != null) {
         writer.beginObject();
         writer.name("subscription_id");
         this.stringAdapter.toJson(writer, subscriptionList.getSubscriptionId());
         writer.name("is_gift");
         this.booleanAdapter.toJson(writer, subscriptionList.isGift());
         writer.name("is_pet");
         this.booleanAdapter.toJson(writer, subscriptionList.isPet());
         // service_tiers is written even when the list is null; the null is handed to the list
         // adapter rather than the key being skipped here.
         writer.name("service_tiers");
         this.nullableListOfStringAdapter.toJson(writer, subscriptionList.getServiceTiers());
         writer.endObject();
      } else {
         // Passing null throws, so callers holding a nullable SubscriptionList must use this
         // adapter's nullSafe wrapper.
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }
}

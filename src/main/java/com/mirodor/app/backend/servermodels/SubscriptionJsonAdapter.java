/*
 * Converts between Subscription values and JSON objects with the keys subscription_id, card and
 * payment_method, using Moshi. The constructor builds the key table once and asks the Moshi
 * instance for one child adapter per property. fromJson walks the object key by key and hands each
 * known value to its child adapter. It builds a Subscription only after the closing brace, and
 * only if all three values were found. toJson writes the same three keys in a fixed order through
 * the same child adapters, so a value read in and written back keeps its key names.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionJsonAdapter extends JsonAdapter<Subscription> {
   public static final int $stable = 8;
   private final JsonAdapter<Card> cardAdapter;
   private final JsonAdapter<PaymentMethod> paymentMethodAdapter;
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public SubscriptionJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // selectName returns positions in this table: 0 for subscription_id, 1 for card, 2 for
      // payment_method. The switch in fromJson depends on this order, so adding or reordering a
      // key means changing both.
      JsonReader.Options readerOptions = JsonReader.Options.of("subscription_id", "card", "payment_method");
      Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"subscription_id\", \"c…,\n      \"payment_method\")");
      this.options = readerOptions;
      // The third argument is the property name Moshi uses in messages about this adapter, and the
      // empty set means no qualifier annotations.
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "subscriptionId");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…,\n      \"subscriptionId\")");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Card.class, SetsKt.emptySet(), "card");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Card::clas…java, emptySet(), \"card\")");
      this.cardAdapter = adapter;
      adapter = moshi.adapter(PaymentMethod.class, SetsKt.emptySet(), "paymentMethod");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(PaymentMet…tySet(), \"paymentMethod\")");
      this.paymentMethodAdapter = adapter;
   }

   @Override
   public Subscription fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // All three start as null so the end-of-object checks can tell a key that never appeared
      // from one that was read.
      String subscriptionId = null;
      Card card = null;
      PaymentMethod paymentMethod = null;

      while(true) {
         boolean hasNext = reader.hasNext();
         if (!hasNext) {
            // The object is closed before the presence checks, so a missing key is reported only
            // after the whole object has been consumed. The checks run in declaration order, so
            // for {"card":{…}} the error names subscriptionId even though payment_method is also
            // absent.
            reader.endObject();
            if (subscriptionId != null) {
               if (card != null) {
                  if (paymentMethod != null) {
                     return new Subscription(subscriptionId, card, paymentMethod);
                  } else {
                     JsonDataException exception = Util.missingProperty("paymentMethod", "payment_method", reader);
                     Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"payment…\"payment_method\", reader)");
                     throw exception;
                  }
               } else {
                  JsonDataException exception = Util.missingProperty("card", "card", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"card\", \"card\", reader)");
                  throw exception;
               }
            } else {
               JsonDataException exception = Util.missingProperty("subscriptionId", "subscription_id", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"subscri…subscription_id\", reader)");
               throw exception;
            }
         }

         // A key outside the table gives -1, and its name and value are both skipped, so extra
         // fields are ignored. A key seen twice is read twice, and the later value wins.
         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            subscriptionId = this.stringAdapter.fromJson(reader);
            // A JSON null for a required property fails at once, with the JSON key and the reader
            // path, instead of waiting for the missing-property check.
            if (subscriptionId == null) {
               JsonDataException exception = Util.unexpectedNull("subscriptionId", "subscription_id", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"subscrip…subscription_id\", reader)");
               throw exception;
            }
            break;
         case 1:
            card = this.cardAdapter.fromJson(reader);
            if (card == null) {
               JsonDataException exception = Util.unexpectedNull("card", "card", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"card\", \"card\",\n            reader)");
               throw exception;
            }
            break;
         case 2:
            paymentMethod = this.paymentMethodAdapter.fromJson(reader);
            if (paymentMethod == null) {
               JsonDataException exception = Util.unexpectedNull("paymentMethod", "payment_method", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"paymentM…\"payment_method\", reader)");
               throw exception;
            }
         }
      }
   }

   @Override
   public String toString() {
      // Produces GeneratedJsonAdapter(Subscription); the number passed to the builder only sizes
      // its buffer.
      String result = new StringBuilder(34).append("GeneratedJsonAdapter(").append("Subscription").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }

   @Override
   public void toJson(JsonWriter writer, Subscription subscription) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Passing null throws, so callers holding a nullable Subscription need this adapter's
      // nullSafe wrapper.
      if (subscription != null) {
         writer.beginObject();
         writer.name("subscription_id");
         this.stringAdapter.toJson(writer, subscription.getSubscriptionId());
         writer.name("card");
         this.cardAdapter.toJson(writer, subscription.getCard());
         writer.name("payment_method");
         this.paymentMethodAdapter.toJson(writer, subscription.getPaymentMethod());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }
}

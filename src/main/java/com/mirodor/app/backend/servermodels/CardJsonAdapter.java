/*
 * Converts Card objects to and from Moshi JSON with six snake_case keys, all of them required. The
 * constructor looks up an Int, a String and a CardType adapter once. fromJson and toJson share
 * these adapters along with the options table that indexes the read switch. Reading rejects a null
 * result for any key as soon as it is read and skips unknown keys; after the object closes it
 * checks that each key was present before building the Card. Writing emits the six keys in options
 * order and rejects a null Card.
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

public final class CardJsonAdapter extends JsonAdapter<Card> {
    /**
     * Indexes 0 to 5 here are the case numbers in fromJson. expiry_year comes last at index 5 even
     * though it pairs with expiry_month at index 0, so the switch must follow this list rather
     * than any grouping by meaning.
     */
    private final JsonReader.Options options;

    /**
     * Looked up for the primitive int type and shared by expiry_month and expiry_year, which the
     * Card constructor later receives as unboxed ints.
     */
    private final JsonAdapter<Integer> intAdapter;

    /**
     * One String adapter serves last4, last_name and first_name.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Delegates card_type to Moshi's enum adapter for CardType, which maps each JSON string to the
     * constant with the same name.
     */
    private final JsonAdapter<CardType> cardTypeAdapter;

    public CardJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("expiry_month", "last4", "last_name", "card_type", "first_name", "expiry_year");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"expiry_month\", \"last\u2026rst_name\", \"expiry_year\")");
        this.options = options;
        JsonAdapter<Integer> jsonAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "expiryMonth");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter, "moshi.adapter(Int::class\u2026t(),\n      \"expiryMonth\")");
        this.intAdapter = jsonAdapter;
        JsonAdapter<String> jsonAdapter2 = moshi.adapter(String.class, SetsKt.emptySet(), "last4");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter2, "moshi.adapter(String::cl\u2026mptySet(),\n      \"last4\")");
        this.stringAdapter = jsonAdapter2;
        JsonAdapter<CardType> jsonAdapter3 = moshi.adapter(CardType.class, SetsKt.emptySet(), "cardType");
        Intrinsics.checkNotNullExpressionValue(jsonAdapter3, "moshi.adapter(CardType::\u2026  emptySet(), \"cardType\")");
        this.cardTypeAdapter = jsonAdapter3;
    }

    @Override
    public Card fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // These start as null so that absence can be told apart from a value read; a zero read is
        // non-null and passes the presence checks.
        Integer expiryMonth = null;
        Integer expiryYear = null;
        String last4 = null;
        String lastName = null;
        CardType cardType = null;
        String firstName = null;
        // Each case reassigns its local, so a repeated key keeps its last value.
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 marks a key outside options. selectName leaves that name unread, so the name
                // and its value are skipped to keep the reader in step.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    // Each of the six cases throws at once on a null result, naming the property,
                    // the JSON key and the reader path, because no Card field accepts null.
                    expiryMonth = this.intAdapter.fromJson(reader);
                    if (expiryMonth != null) {
                        continue;
                    } else {
                        JsonDataException w = Util.unexpectedNull("expiryMonth", "expiry_month", reader);
                        Intrinsics.checkNotNullExpressionValue(w, "unexpectedNull(\"expiryMo\u2026  \"expiry_month\", reader)");
                        throw w;
                    }
                case 1:
                    last4 = this.stringAdapter.fromJson(reader);
                    if (last4 != null) {
                        continue;
                    } else {
                        JsonDataException w = Util.unexpectedNull("last4", "last4", reader);
                        Intrinsics.checkNotNullExpressionValue(w, "unexpectedNull(\"last4\", \u2026st4\",\n            reader)");
                        throw w;
                    }
                case 2:
                    lastName = this.stringAdapter.fromJson(reader);
                    if (lastName != null) {
                        continue;
                    } else {
                        JsonDataException w = Util.unexpectedNull("lastName", "last_name", reader);
                        Intrinsics.checkNotNullExpressionValue(w, "unexpectedNull(\"lastName\u2026     \"last_name\", reader)");
                        throw w;
                    }
                case 3:
                    cardType = this.cardTypeAdapter.fromJson(reader);
                    if (cardType != null) {
                        continue;
                    } else {
                        JsonDataException w = Util.unexpectedNull("cardType", "card_type", reader);
                        Intrinsics.checkNotNullExpressionValue(w, "unexpectedNull(\"cardType\u2026     \"card_type\", reader)");
                        throw w;
                    }
                case 4:
                    firstName = this.stringAdapter.fromJson(reader);
                    if (firstName != null) {
                        continue;
                    } else {
                        JsonDataException w = Util.unexpectedNull("firstName", "first_name", reader);
                        Intrinsics.checkNotNullExpressionValue(w, "unexpectedNull(\"firstNam\u2026    \"first_name\", reader)");
                        throw w;
                    }
                case 5:
                    expiryYear = this.intAdapter.fromJson(reader);
                    if (expiryYear != null) {
                        continue;
                    } else {
                        JsonDataException w = Util.unexpectedNull("expiryYear", "expiry_year", reader);
                        Intrinsics.checkNotNullExpressionValue(w, "unexpectedNull(\"expiryYe\u2026   \"expiry_year\", reader)");
                        throw w;
                    }
                default:
                    break;
            }
        }
        // The object is fully consumed before the presence checks below run.
        reader.endObject();
        // Presence is checked in the order expiry_month, last4, last_name, card_type, first_name,
        // expiry_year, and only the first missing key is reported. For example, an object holding
        // only last4 fails naming expiryMonth.
        if (expiryMonth != null) {
            // expiryMonth is unboxed early because it is already known to be non-null here, and
            // the remaining checks are nested inside this branch.
            int intValue = expiryMonth.intValue();
            if (last4 != null) {
                if (lastName != null) {
                    if (cardType != null) {
                        if (firstName != null) {
                            if (expiryYear != null) {
                                // Arguments are passed in options order, which is also the
                                // parameter order of this Card constructor call.
                                return new Card(intValue, last4, lastName, cardType, firstName, expiryYear.intValue());
                            }
                            JsonDataException n = Util.missingProperty("expiryYear", "expiry_year", reader);
                            Intrinsics.checkNotNullExpressionValue(n, "missingProperty(\"expiryY\u2026\", \"expiry_year\", reader)");
                            throw n;
                        }
                        JsonDataException n2 = Util.missingProperty("firstName", "first_name", reader);
                        Intrinsics.checkNotNullExpressionValue(n2, "missingProperty(\"firstName\", \"first_name\", reader)");
                        throw n2;
                    }
                    JsonDataException n3 = Util.missingProperty("cardType", "card_type", reader);
                    Intrinsics.checkNotNullExpressionValue(n3, "missingProperty(\"cardType\", \"card_type\", reader)");
                    throw n3;
                }
                JsonDataException n4 = Util.missingProperty("lastName", "last_name", reader);
                Intrinsics.checkNotNullExpressionValue(n4, "missingProperty(\"lastName\", \"last_name\", reader)");
                throw n4;
            }
            JsonDataException n5 = Util.missingProperty("last4", "last4", reader);
            Intrinsics.checkNotNullExpressionValue(n5, "missingProperty(\"last4\", \"last4\", reader)");
            throw n5;
        }
        JsonDataException n6 = Util.missingProperty("expiryMonth", "expiry_month", reader);
        Intrinsics.checkNotNullExpressionValue(n6, "missingProperty(\"expiryM\u2026nth\",\n            reader)");
        throw n6;
    }

    @Override
    public void toJson(JsonWriter writer, Card value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ != null) {
            writer.beginObject();
            writer.name("expiry_month");
            // Both int fields are boxed so they can go through the shared Integer adapter.
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getExpiryMonth()));
            writer.name("last4");
            this.stringAdapter.toJson(writer, value_.getLast4());
            writer.name("last_name");
            this.stringAdapter.toJson(writer, value_.getLastName());
            writer.name("card_type");
            this.cardTypeAdapter.toJson(writer, value_.getCardType());
            writer.name("first_name");
            this.stringAdapter.toJson(writer, value_.getFirstName());
            writer.name("expiry_year");
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getExpiryYear()));
            writer.endObject();
            return;
        }
        // A null Card is not written as JSON null; the nullSafe() wrapper named in the message is
        // needed for that.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 26 is the exact result length: 21 for "GeneratedJsonAdapter(", 4 for "Card" and
        // 1 for the closing parenthesis.
        String sb = new StringBuilder(26).append("GeneratedJsonAdapter(").append("Card").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).\u2026builderAction).toString()");
        return sb;
    }
}

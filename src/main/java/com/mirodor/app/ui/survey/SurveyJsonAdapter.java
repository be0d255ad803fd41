/*
 * Reads and writes a Survey as a JSON object with five keys, all required and non-null. The
 * constructor resolves one String adapter and one int adapter from Moshi and shares each across
 * the fields of its type. fromJson gathers values into locals while scanning keys, rejects an
 * explicit null at once, and only after the closing brace checks that every key appeared before
 * building the Survey. toJson writes the same five keys in a fixed order.
 */
package com.mirodor.app.ui.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyJsonAdapter extends JsonAdapter<Survey> {
    /**
     * Key order here fixes the indices fromJson branches on: 0 campaign_id, 1 expiration_in_days,
     * 2 name, 3 reminder_in_days, 4 reminder_event_name.
     */
    private final JsonReader.Options options;

    /**
     * Shared by all three String keys, though it is looked up under the campaign_id name.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Requested for primitive int; reads come back boxed, so fromJson can use null to mean the key
     * has not been seen yet.
     */
    private final JsonAdapter<Integer> intAdapter;

    public SurveyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("campaign_id", "expiration_in_days", "name", "reminder_in_days",
                "reminder_event_name");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"campaign_id\",\n      \u2026\", \"reminder_event_name\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "campaign_id");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026t(),\n      \"campaign_id\")");
        this.stringAdapter = adapter;
        JsonAdapter<Integer> integerAdapter = moshi.adapter(int.class, SetsKt.emptySet(), "expiration_in_days");
        Intrinsics.checkNotNullExpressionValue(integerAdapter, "moshi.adapter(Int::class\u2026    \"expiration_in_days\")");
        this.intAdapter = integerAdapter;
    }

    @Override
    public Survey fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The input must start with an object; any other token makes beginObject throw.
        reader.beginObject();
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent.
        Integer expirationInDays = null;
        Integer reminderInDays = null;
        String campaignId = null;
        String name = null;
        String reminderEventName = null;
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not listed there.
            int index = reader.selectName(this.options);
            if (index != -1) {
                JsonDataException error;
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    reminderEventName = this.stringAdapter.fromJson(reader);
                                    // A null read is rejected here with an error naming the key,
                                    // rather than being treated as absent.
                                    if (reminderEventName == null) {
                                        error = Util.unexpectedNull("reminder_event_name",
                                                "reminder_event_name", reader);
                                        Intrinsics.checkNotNullExpressionValue(error,
                                                "unexpectedNull(\"reminder\u2026nder_event_name\", reader)");
                                        throw error;
                                    }
                                }
                            } else {
                                reminderInDays = this.intAdapter.fromJson(reader);
                                if (reminderInDays == null) {
                                    error = Util.unexpectedNull("reminder_in_days", "reminder_in_days", reader);
                                    Intrinsics.checkNotNullExpressionValue(error,
                                            "unexpectedNull(\"reminder\u2026eminder_in_days\", reader)");
                                    throw error;
                                }
                            }
                        } else {
                            name = this.stringAdapter.fromJson(reader);
                            if (name == null) {
                                error = Util.unexpectedNull("name", "name", reader);
                                Intrinsics.checkNotNullExpressionValue(error,
                                        "unexpectedNull(\"name\", \"name\",\n            reader)");
                                throw error;
                            }
                        }
                    } else {
                        // No range check is made, so zero or negative day counts are accepted as
                        // given.
                        expirationInDays = this.intAdapter.fromJson(reader);
                        if (expirationInDays == null) {
                            error = Util.unexpectedNull("expiration_in_days", "expiration_in_days", reader);
                            Intrinsics.checkNotNullExpressionValue(error,
                                    "unexpectedNull(\"expirati\u2026iration_in_days\", reader)");
                            throw error;
                        }
                    }
                } else {
                    campaignId = this.stringAdapter.fromJson(reader);
                    if (campaignId == null) {
                        error = Util.unexpectedNull("campaign_id", "campaign_id", reader);
                        Intrinsics.checkNotNullExpressionValue(error,
                                "unexpectedNull(\"campaign\u2026\", \"campaign_id\", reader)");
                        throw error;
                    }
                }
            } else {
                // Unknown keys are consumed name and value together, so extra fields in the
                // payload are ignored.
                reader.skipName();
                reader.skipValue();
            }
        }
        // endObject runs before validation, so a missing key is reported with the reader
        // positioned after the object.
        reader.endObject();
        // Missing keys are checked in a fixed order and only the first is reported:
        // {"campaign_id":"c","name":"n"} fails on expiration_in_days, not on name.
        if (campaignId == null) {
            JsonDataException missingCampaignId = Util.missingProperty("campaign_id", "campaign_id", reader);
            Intrinsics.checkNotNullExpressionValue(missingCampaignId,
                    "missingProperty(\"campaig\u2026_id\",\n            reader)");
            throw missingCampaignId;
        } else if (expirationInDays == null) {
            JsonDataException missingExpiration = Util.missingProperty("expiration_in_days",
                    "expiration_in_days", reader);
            Intrinsics.checkNotNullExpressionValue(missingExpiration,
                    "missingProperty(\"expirat\u2026iration_in_days\", reader)");
            throw missingExpiration;
        } else {
            int intValue = expirationInDays.intValue();
            if (name == null) {
                JsonDataException missingName = Util.missingProperty("name", "name", reader);
                Intrinsics.checkNotNullExpressionValue(missingName, "missingProperty(\"name\", \"name\", reader)");
                throw missingName;
            } else if (reminderInDays == null) {
                JsonDataException missingReminderDays = Util.missingProperty("reminder_in_days",
                        "reminder_in_days", reader);
                Intrinsics.checkNotNullExpressionValue(missingReminderDays,
                        "missingProperty(\"reminde\u2026eminder_in_days\", reader)");
                throw missingReminderDays;
            } else {
                int reminderDaysValue = reminderInDays.intValue();
                if (reminderEventName != null) {
                    // Positional order must match Survey's constructor: campaign id, expiration
                    // days, name, reminder days, event name.
                    return new Survey(campaignId, intValue, name, reminderDaysValue, reminderEventName);
                }
                JsonDataException missingEventName = Util.missingProperty("reminder_event_name",
                        "reminder_event_name", reader);
                Intrinsics.checkNotNullExpressionValue(missingEventName,
                        "missingProperty(\"reminde\u2026nder_event_name\", reader)");
                throw missingEventName;
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Survey survey) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null Survey is not written as JSON null; it throws, and callers needing nulls must
        // wrap the adapter with nullSafe().
        if (survey != null) {
            writer.beginObject();
            writer.name("campaign_id");
            this.stringAdapter.toJson(writer, survey.getCampaign_id());
            writer.name("expiration_in_days");
            // The int getters are boxed to fit intAdapter's Integer type.
            this.intAdapter.toJson(writer, Integer.valueOf(survey.getExpiration_in_days()));
            writer.name("name");
            this.stringAdapter.toJson(writer, survey.getName());
            writer.name("reminder_in_days");
            this.intAdapter.toJson(writer, Integer.valueOf(survey.getReminder_in_days()));
            writer.name("reminder_event_name");
            this.stringAdapter.toJson(writer, survey.getReminder_event_name());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // Capacity 28 is the exact result length: 21 characters of prefix, 6 for Survey and 1
        // closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder(28);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("Survey");
        stringBuilder.append(')');
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}

/*
 * Converts SurveyModel to and from a JSON object with keys campaignId, surveyLink, timestamp and
 * reminderSent. Unlike the Survey adapter, no key is required: fromJson copies whatever it finds
 * into locals, skips unknown keys and builds the model with null for anything absent, so it never
 * rejects a well-formed object for missing data. toJson writes all four keys in the same order
 * every time.
 */
package com.mirodor.app.ui.survey;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyModelJsonAdapter extends JsonAdapter<SurveyModel> {
    /**
     * Index order used by fromJson: 0 campaignId, 1 surveyLink, 2 timestamp, 3 reminderSent.
     */
    private final JsonReader.Options options;

    /**
     * Shared by campaignId and surveyLink.
     */
    private final JsonAdapter<String> stringAdapter;

    /**
     * Boxed Long and Boolean are requested, matching the nullable fields they fill.
     */
    private final JsonAdapter<Long> longAdapter;

    private final JsonAdapter<Boolean> booleanAdapter;

    public SurveyModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("campaignId", "surveyLink", "timestamp", "reminderSent");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"campaignId\", \"survey\u2026mestamp\", \"reminderSent\")");
        this.options = of;
        JsonAdapter<String> adapter = moshi.adapter(String.class, SetsKt.emptySet(), "campaignId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026emptySet(), \"campaignId\")");
        this.stringAdapter = adapter;
        JsonAdapter<Long> timestampAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "timestamp");
        Intrinsics.checkNotNullExpressionValue(timestampAdapter, "moshi.adapter(Long::clas\u2026 emptySet(), \"timestamp\")");
        this.longAdapter = timestampAdapter;
        JsonAdapter<Boolean> reminderSentAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "reminderSent");
        Intrinsics.checkNotNullExpressionValue(reminderSentAdapter,
                "moshi.adapter(Boolean::c\u2026ptySet(), \"reminderSent\")");
        this.booleanAdapter = reminderSentAdapter;
    }

    @Override
    public SurveyModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Anything other than an object at the current position makes beginObject throw.
        reader.beginObject();
        String campaignId = null;
        String surveyLink = null;
        Long timestamp = null;
        Boolean reminderSent = null;
        // Whatever each adapter returns, null included, is stored without a check, and a repeated
        // key keeps its last value.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                reminderSent = this.booleanAdapter.fromJson(reader);
                            }
                        } else {
                            timestamp = this.longAdapter.fromJson(reader);
                        }
                    } else {
                        surveyLink = this.stringAdapter.fromJson(reader);
                    }
                } else {
                    campaignId = this.stringAdapter.fromJson(reader);
                }
            } else {
                // Keys not in options are consumed name and value together and ignored.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"campaignId":"a","extra":1} yields SurveyModel(campaignId=a, surveyLink=null,
        // timestamp=null, reminderSent=null).
        return new SurveyModel(campaignId, surveyLink, timestamp, reminderSent);
    }

    @Override
    public void toJson(JsonWriter writer, SurveyModel surveyModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null model throws instead of writing JSON null; wrap the adapter with nullSafe() where
        // nulls must be written.
        if (surveyModel != null) {
            writer.beginObject();
            writer.name("campaignId");
            // Null field values are passed straight to the field adapters, and how they appear in
            // output is up to those adapters and the writer.
            this.stringAdapter.toJson(writer, surveyModel.getCampaignId());
            writer.name("surveyLink");
            this.stringAdapter.toJson(writer, surveyModel.getSurveyLink());
            writer.name("timestamp");
            this.longAdapter.toJson(writer, surveyModel.getTimestamp());
            writer.name("reminderSent");
            this.booleanAdapter.toJson(writer, surveyModel.getReminderSent());
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 33 is the exact length: 21-character prefix, 11 for SurveyModel, 1 closing parenthesis.
        StringBuilder stringBuilder = new StringBuilder(33);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("SurveyModel");
        stringBuilder.append(')');
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}

/*
 * Reads and writes SurveyRemoteConfigModel as a JSON object with a single required key, surveys,
 * holding an array of Survey objects. The list adapter comes from Moshi for List<Survey>, so each
 * element is read and written by whatever adapter Moshi supplies for Survey, and any exception
 * there ends the whole read. fromJson ignores other keys and rejects a null or absent surveys
 * value.
 */
package com.mirodor.app.ui.survey;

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

public final class SurveyRemoteConfigModelJsonAdapter extends JsonAdapter<SurveyRemoteConfigModel> {
    private final JsonReader.Options options;

    private final JsonAdapter<List<Survey>> surveyListAdapter;

    public SurveyRemoteConfigModelJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("surveys");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"surveys\")");
        this.options = of;
        // Types.newParameterizedType builds the List<Survey> type at runtime, since a class
        // literal cannot carry the element type.
        JsonAdapter<List<Survey>> adapter = moshi.adapter(Types.newParameterizedType(List.class, Survey.class),
                SetsKt.emptySet(), "surveys");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP\u2026tySet(),\n      \"surveys\")");
        this.surveyListAdapter = adapter;
    }

    @Override
    public SurveyRemoteConfigModel fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<Survey> surveys = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // An empty array is accepted and gives an empty list; a repeated surveys key
                    // keeps the last array.
                    surveys = this.surveyListAdapter.fromJson(reader);
                    // "surveys": null fails here with unexpectedNull, an error distinct from the
                    // missing-key one below.
                    if (surveys == null) {
                        JsonDataException error = Util.unexpectedNull("surveys", "surveys", reader);
                        Intrinsics.checkNotNullExpressionValue(error,
                                "unexpectedNull(\"surveys\"\u2026       \"surveys\", reader)");
                        throw error;
                    }
                }
            } else {
                // Unknown keys are skipped, so {"surveys":[],"version":2} reads the same as
                // {"surveys":[]}.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // surveys can still be null here only when the key never appeared, because an explicit
        // null already threw.
        if (surveys != null) {
            return new SurveyRemoteConfigModel(surveys);
        }
        JsonDataException missing = Util.missingProperty("surveys", "surveys", reader);
        Intrinsics.checkNotNullExpressionValue(missing, "missingProperty(\"surveys\", \"surveys\", reader)");
        throw missing;
    }

    @Override
    public void toJson(JsonWriter writer, SurveyRemoteConfigModel surveyRemoteConfigModel) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (surveyRemoteConfigModel != null) {
            writer.beginObject();
            writer.name("surveys");
            // Elements are written in list order through the same list adapter.
            this.surveyListAdapter.toJson(writer, surveyRemoteConfigModel.getSurveys());
            writer.endObject();
            return;
        }
        // A null model throws rather than emitting JSON null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 45 is the exact length: 21-character prefix, 23 for SurveyRemoteConfigModel, 1 closing
        // parenthesis.
        StringBuilder stringBuilder = new StringBuilder(45);
        stringBuilder.append("GeneratedJsonAdapter(");
        stringBuilder.append("SurveyRemoteConfigModel");
        stringBuilder.append(')');
        String string = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).\u2026builderAction).toString()");
        return string;
    }
}

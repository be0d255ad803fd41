/*
 * Reads and writes SurveyHandler.SurveyViewModel as a JSON object with a "title" string and a
 * "show" boolean. The constructor resolves one Moshi adapter per field and a name table. fromJson
 * walks the object's names against that table, and toJson writes both fields in a fixed order.
 */
package com.mirodor.app.handlers;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Collections;

import com.squareup.moshi.internal.Util;

public final class SurveyHandler_SurveyViewModelJsonAdapter extends JsonAdapter<SurveyHandler.SurveyViewModel> {
  private final JsonReader.Options options;

  private final JsonAdapter<String> titleAdapter;

  private final JsonAdapter<Boolean> showAdapter;

  public SurveyHandler_SurveyViewModelJsonAdapter(Moshi moshi) {
    super();
    // Positions in this table are the indexes selectName returns: 0 for title and 1 for show.
    JsonReader.Options of = JsonReader.Options.of("title", "show");
    this.options = of;
    JsonAdapter<String> adapter = moshi.adapter(String.class, Collections.emptySet(), "title");
    this.titleAdapter = adapter;
    // Boolean.TYPE asks Moshi for the primitive boolean adapter, matching the model's boolean
    // parameter.
    JsonAdapter<Boolean> adapter2 = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "show");
    this.showAdapter = adapter2;
  }

  @Override
  public SurveyHandler.SurveyViewModel fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Boolean show = null;
    String title = null;
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // Names outside the table are skipped along with their values, so extra fields in the JSON
        // are ignored.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          title = titleAdapter.fromJson(reader);
          // An explicit JSON null is rejected here and the field is named in the error; a field
          // that is absent altogether is caught after the loop as a missing property.
          if (title == null) {
            JsonDataException unexpectedNull = Util.
                    unexpectedNull("title", "title", reader);
            throw unexpectedNull;
          }
          break;
        case 1:
          show = showAdapter.fromJson(reader);
          if (show == null) {
            JsonDataException unexpectedNull2 = Util.
                    unexpectedNull("show", "show", reader);
            throw unexpectedNull2;
          }
          break;
      }
    }
    reader.endObject();
    // Both fields are required, and title is checked first, so an object lacking both reports
    // title. For example, {"show":true} fails on title, while {"title":"x","show":false} yields a
    // hidden model.
    if (title == null) {
      JsonDataException missingProperty = Util.missingProperty("title", "title", reader);
      throw missingProperty;
    } else if (show != null) {
      return new SurveyHandler.SurveyViewModel(title, show.booleanValue());
    } else {
      JsonDataException missingProperty2 = Util.missingProperty("show", "show", reader);
      throw missingProperty2;
    }
  }

  @Override
  public void toJson(JsonWriter writer, SurveyHandler.SurveyViewModel value) throws IOException {
    if (value != null) {
      writer.beginObject();
      writer.name("title");
      this.titleAdapter.toJson(writer, value.getTitle());
      writer.name("show");
      this.showAdapter.toJson(writer, Boolean.valueOf(value.getShow()));
      writer.endObject();
      return;
    }
    // Writing null is refused; the message points to nullSafe for callers that need null output.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    String builderAction = "SurveyHandler.SurveyViewModel";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GeneratedJsonAdapter(" + builderAction + ')');
    String sb = stringBuilder.toString();
    return sb;
  }
}

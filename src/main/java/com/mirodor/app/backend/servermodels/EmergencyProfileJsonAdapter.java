/*
 * Reads and writes EmergencyProfile as a flat JSON object with twelve keys, using snake_case names
 * such as "hair_color" and "medical_conditions". The constructor looks up five adapters from
 * Moshi: Integer, String, list of String, list of Race, and Ethnicity. Keys that share a type
 * share one adapter; for example, all five string keys use the same String adapter. fromJson
 * gathers each value into a local variable, keyed by its option index, and passes all of them to
 * the constructor once the object closes. toJson writes the same keys back in a fixed order. Every
 * property is nullable, so a missing key simply yields null.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class EmergencyProfileJsonAdapter extends JsonAdapter<EmergencyProfile> {
  private final JsonReader.Options options;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<List<String>> nullableListOfStringAdapter;

  private final JsonAdapter<List<Race>> nullableListOfRaceAdapter;

  private final JsonAdapter<Ethnicity> nullableEthnicityAdapter;

  public EmergencyProfileJsonAdapter(final Moshi moshi) {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // The case numbers in fromJson follow this order. Here "photo" is index 7 and "races" is index
    // 8, which differs from the request adapter's order. Moving a key without renumbering its case
    // would put values into the wrong fields.
    final JsonReader.Options options = JsonReader.Options.of("height", "weight", "hair_color", "nickname", "medications", "allergies", "medical_conditions", "photo", "races", "first_name", "last_name", "ethnicity");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"height\", \"weight\", \"…\"last_name\", \"ethnicity\")");
    this.options = options;
    // Both height and weight go through this Integer adapter. A JSON number with a fraction, such
    // as 5.5, is rejected with a JsonDataException rather than rounded.
    final JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "height");
    Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class…    emptySet(), \"height\")");
    this.nullableIntAdapter = intAdapter;
    final JsonAdapter<String> stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "hairColor");
    Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl… emptySet(), \"hairColor\")");
    this.nullableStringAdapter = stringAdapter;
    // Types.newParameterizedType builds the List<String> type, so Moshi returns a collection
    // adapter for it. The medications, allergies and medical conditions lists all share this
    // adapter.
    final JsonAdapter<List<String>> listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "medications");
    Intrinsics.checkNotNullExpressionValue(listOfStringAdapter, "moshi.adapter(Types.newP…t(),\n      \"medications\")");
    this.nullableListOfStringAdapter = listOfStringAdapter;
    // Each element of "races" is decoded by whatever adapter Moshi holds for Race, so an element
    // that adapter cannot map fails the whole read.
    final JsonAdapter<List<Race>> listOfRaceAdapter = moshi.adapter(Types.newParameterizedType(List.class, Race.class), SetsKt.emptySet(), "races");
    Intrinsics.checkNotNullExpressionValue(listOfRaceAdapter, "moshi.adapter(Types.newP…mptySet(),\n      \"races\")");
    this.nullableListOfRaceAdapter = listOfRaceAdapter;
    final JsonAdapter<Ethnicity> ethnicityAdapter = moshi.adapter(Ethnicity.class, SetsKt.emptySet(), "ethnicity");
    Intrinsics.checkNotNullExpressionValue(ethnicityAdapter, "moshi.adapter(Ethnicity:… emptySet(), \"ethnicity\")");
    this.nullableEthnicityAdapter = ethnicityAdapter;
  }

  @Override
  public EmergencyProfile fromJson(final JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    // beginObject throws unless the next token opens an object, so a top-level JSON null or an
    // array fails here.
    reader.beginObject();
    Integer height = null;
    Integer weight = null;
    String hairColor = null;
    String nickname = null;
    List<String> medications = null;
    List<String> allergies = null;
    List<String> conditions = null;
    String photo = null;
    List<Race> races = null;
    String firstName = null;
    String lastName = null;
    Ethnicity ethnicity = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unknown keys are skipped, both name and value, so extra fields the server adds do not
        // break parsing.
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
        case 0: {
          height = this.nullableIntAdapter.fromJson(reader);
          break;
        }
        case 1: {
          weight = this.nullableIntAdapter.fromJson(reader);
          break;
        }
        case 2: {
          hairColor = this.nullableStringAdapter.fromJson(reader);
          break;
        }
        case 3: {
          nickname = this.nullableStringAdapter.fromJson(reader);
          break;
        }
        case 4: {
          medications = this.nullableListOfStringAdapter.fromJson(reader);
          break;
        }
        case 5: {
          allergies = this.nullableListOfStringAdapter.fromJson(reader);
          break;
        }
        // The JSON key is "medical_conditions", but the value lands in the conditions field and is
        // passed as the constructor's seventh argument.
        case 6: {
          conditions = this.nullableListOfStringAdapter.fromJson(reader);
          break;
        }
        case 7: {
          photo = this.nullableStringAdapter.fromJson(reader);
          break;
        }
        case 8: {
          races = this.nullableListOfRaceAdapter.fromJson(reader);
          break;
        }
        case 9: {
          firstName = this.nullableStringAdapter.fromJson(reader);
          break;
        }
        case 10: {
          lastName = this.nullableStringAdapter.fromJson(reader);
          break;
        }
        case 11: {
          ethnicity = this.nullableEthnicityAdapter.fromJson(reader);
          break;
        }
      }
    }
    reader.endObject();
    // Any key that never appeared stays null. The argument order must match the EmergencyProfile
    // constructor, because several neighbouring parameters share a type, such as the three
    // List<String> values, and a swap would still compile.
    return new EmergencyProfile(height, weight, hairColor, nickname, medications, allergies, conditions, photo, races, firstName, lastName, ethnicity);
  }

  @Override
  public void toJson(final JsonWriter writer, final EmergencyProfile value) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    if (value != null) {
      // All twelve names are always emitted in option order. When a property is null, the nullable
      // adapter writes a JSON null, and whether that name and value pair appears in the output
      // depends on the writer's serializeNulls setting.
      writer.beginObject();
      writer.name("height");
      this.nullableIntAdapter.toJson(writer, value.getHeight());
      writer.name("weight");
      this.nullableIntAdapter.toJson(writer, value.getWeight());
      writer.name("hair_color");
      this.nullableStringAdapter.toJson(writer, value.getHairColor());
      writer.name("nickname");
      this.nullableStringAdapter.toJson(writer, value.getNickname());
      writer.name("medications");
      this.nullableListOfStringAdapter.toJson(writer, value.getMedications());
      writer.name("allergies");
      this.nullableListOfStringAdapter.toJson(writer, value.getAllergies());
      // The getter is getConditions, but the written key is "medical_conditions", which matches
      // the key read in case 6.
      writer.name("medical_conditions");
      this.nullableListOfStringAdapter.toJson(writer, value.getConditions());
      writer.name("photo");
      this.nullableStringAdapter.toJson(writer, value.getPhoto());
      writer.name("races");
      this.nullableListOfRaceAdapter.toJson(writer, value.getRaces());
      writer.name("first_name");
      this.nullableStringAdapter.toJson(writer, value.getFirstName());
      writer.name("last_name");
      this.nullableStringAdapter.toJson(writer, value.getLastName());
      writer.name("ethnicity");
      this.nullableEthnicityAdapter.toJson(writer, value.getEthnicity());
      writer.endObject();
      return;
    }
    // Thrown only for a null profile; wrap the adapter with nullSafe() to accept null.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    // 38 equals 21 for "GeneratedJsonAdapter(", plus 16 for "EmergencyProfile", plus 1 for ")".
    final StringBuilder builder = new StringBuilder(38);
    builder.append("GeneratedJsonAdapter(").append("EmergencyProfile").append(')');
    final String stringBuilder = builder.toString();
    Intrinsics.checkNotNullExpressionValue(stringBuilder, "StringBuilder(capacity).…builderAction).toString()");
    return stringBuilder;
  }
}

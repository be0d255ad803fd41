/*
 * Moshi adapter that translates UpgradePlan to and from a JSON object with nine snake_case names.
 * The constructor builds the name table and asks Moshi for one adapter per field type. String
 * fields share two adapters that differ only in whether a null result is rejected afterwards, and
 * the two string lists share one adapter. fromJson collects values into local variables and checks
 * the three required fields before calling the constructor, while toJson writes every field in
 * table order.
 */
package com.mirodor.app.handlers.feature_flag;

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import com.squareup.moshi.internal.Util;

public final class UpgradePlanJsonAdapter extends JsonAdapter<UpgradePlan> {
  private final JsonReader.Options options;

  private final JsonAdapter<Boolean> booleanAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<List<TrackingDeviceEntity.FeatureType>> featuresAdapter;

  private final JsonAdapter<List<String>> listStringAdapter;

  public UpgradePlanJsonAdapter(Moshi moshi) {
    super();
    // The order here fixes the indexes selectName returns, 0 for active through 8 for asset,
    // matching the switch cases below.
    JsonReader.Options of = JsonReader.Options.of("active", "checkout_success", "id", "name", "tier_id", "features",
        "plan_features_list", "background_color", "asset");
    this.options = of;
    JsonAdapter<Boolean> adapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "active");
    this.booleanAdapter = adapter;
    // Both string adapters come from the same String.class request and differ only in the label
    // passed to Moshi; nullability comes from whether fromJson checks the result for null.
    JsonAdapter<String> adapter2 = moshi.adapter(String.class, Collections.emptySet(),
        "checkoutSuccess");
    this.nullableStringAdapter = adapter2;
    JsonAdapter<String> adapter3 = moshi.adapter(String.class, Collections.emptySet(), "id");
    this.stringAdapter = adapter3;
    // Types.newParameterizedType builds List<FeatureType> at run time so Moshi can look up an
    // adapter for the element type.
    JsonAdapter<List<TrackingDeviceEntity.FeatureType>> adapter4 = moshi.adapter(Types.newParameterizedType(List.class, TrackingDeviceEntity.FeatureType.class), Collections.emptySet(), "features");
    this.featuresAdapter = adapter4;
    // Reused for both plan_features_list and background_color, since both are lists of strings.
    JsonAdapter<List<String>> adapter5 = moshi.adapter(Types.newParameterizedType(List.class, String.class), Collections.emptySet(), "planFeaturesList");
    this.listStringAdapter = adapter5;
  }

  @Override
  public UpgradePlan fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Boolean active = null;
    String checkoutSuccess = null;
    String id = null;
    String name = null;
    String tierId = null;
    List<TrackingDeviceEntity.FeatureType> features = null;
    List<String> planFeaturesList = null;
    List<String> backgroundColor = null;
    String asset = null;
    // Each known name overwrites its local variable every time it appears, so a duplicate key
    // keeps its last value.
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        // Unknown names and their values are skipped, so extra fields do not break parsing.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          active = this.booleanAdapter.fromJson(reader);
          // active, id and name reject an explicit null here. The other six fields accept null and
          // stay null when absent.
          if (active == null) {
            JsonDataException unexpectedNull = Util.
                    unexpectedNull("active", "active", reader);
            throw unexpectedNull;
          }
          break;
        case 1:
          checkoutSuccess = this.nullableStringAdapter.fromJson(reader);
          break;
        case 2:
          id = this.stringAdapter.fromJson(reader);
          if (id == null) {
            JsonDataException unexpectedNull2 = Util.
                    unexpectedNull("id", "id", reader);
            throw unexpectedNull2;
          }
          break;
        case 3:
          name = this.stringAdapter.fromJson(reader);
          if (name == null) {
            JsonDataException unexpectedNull3 = Util.
                    unexpectedNull("name", "name",
                    reader);
            throw unexpectedNull3;
          }
          break;
        case 4:
          tierId = this.nullableStringAdapter.fromJson(reader);
          break;
        case 5:
          // There is no null check, so a JSON null or a missing features key leaves the list null
          // in the plan.
          features = this.featuresAdapter.fromJson(reader);
          break;
        case 6:
          planFeaturesList = this.listStringAdapter.fromJson(reader);
          break;
        case 7:
          backgroundColor = this.listStringAdapter.fromJson(reader);
          break;
        case 8:
          asset = this.nullableStringAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();
    // Required fields are checked in the order active, id, name, and the first missing one is
    // reported. For example, {"id":"p1","name":"Pro"} fails on active; adding "active":true yields
    // a plan whose other six fields are null.
    if (active == null) {
      JsonDataException jsonDataException = Util.
              missingProperty("active", "active", reader);
      throw jsonDataException;
    } else {
      boolean booleanValue = active.booleanValue();
      if (id == null) {
        JsonDataException missingProperty = Util.missingProperty("id", "id", reader);
        throw missingProperty;
      } else if (name != null) {
        return new UpgradePlan(booleanValue, checkoutSuccess, id, name, tierId, features,
            planFeaturesList, backgroundColor, asset);
      } else {
        JsonDataException missingProperty2 = Util.
                missingProperty("name", "name", reader);
        throw missingProperty2;
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, UpgradePlan value) throws IOException {
    // Fields are written in the same order as the name table; nullable fields go through the same
    // adapters, so their null handling is that adapter's.
    if (value != null) {
      writer.beginObject();
      writer.name("active");
      this.booleanAdapter.toJson(writer, Boolean.valueOf(value.getActive()));
      writer.name("checkout_success");
      this.nullableStringAdapter.toJson(writer, value.getCheckoutSuccess());
      writer.name("id");
      this.stringAdapter.toJson(writer, value.getId());
      writer.name("name");
      this.stringAdapter.toJson(writer, value.getName());
      writer.name("tier_id");
      this.nullableStringAdapter.toJson(writer, value.getTierId());
      writer.name("features");
      this.featuresAdapter.toJson(writer, value.getFeatures());
      writer.name("plan_features_list");
      this.listStringAdapter.toJson(writer, value.getPlanFeaturesList());
      writer.name("background_color");
      this.listStringAdapter.toJson(writer, value.getBackgroundColor());
      writer.name("asset");
      this.nullableStringAdapter.toJson(writer, value.getAsset());
      writer.endObject();
      return;
    }
    // A null plan is refused; callers must wrap the adapter with nullSafe to write JSON null.
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    // Identifies the adapter by its target type when it is printed or logged.
    String builderAction = "UpgradePlan";
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("GeneratedJsonAdapter(" + builderAction + ')');
    String sb = stringBuilder.toString();
    return sb;
  }
}

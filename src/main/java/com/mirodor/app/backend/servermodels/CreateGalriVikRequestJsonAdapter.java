/*
 * Reads and writes a CreateGalriVikRequest as a JSON object with the keys name, longitude,
 * latitude, radius, address and type. The constructor fetches one Moshi adapter per kind of value,
 * so longitude and latitude share a double adapter. The type key goes through the adapter Moshi
 * supplies for TrustedPlaceEntity.PlaceType. fromJson collects keys in any order into boxed locals
 * and skips unknown keys. It then requires every key except address before unboxing the numbers
 * and building the request. toJson writes the six keys in the order of the options list.
 */
package com.mirodor.app.backend.servermodels;

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;

import kotlin.collections.SetsKt;

public final class CreateGalriVikRequestJsonAdapter extends JsonAdapter<CreateGalriVikRequest> {
   public static final int $stable = 8;
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   /**
    * Used for both longitude and latitude. It is requested for Double.TYPE, and its results are
    * unboxed into primitive doubles before the constructor call.
    */
   private final JsonAdapter<Double> doubleAdapter;
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   /**
    * Turns the type key into a TrustedPlaceEntity.PlaceType, and back, through whichever adapter
    * the Moshi instance supplies for that type.
    */
   private final JsonAdapter<TrustedPlaceEntity.PlaceType> placeTypeAdapter;

   public CreateGalriVikRequestJsonAdapter(Moshi moshi) {
      super();
      // The position of each name fixes its selectName index: 0 name, 1 longitude, 2 latitude, 3
      // radius, 4 address, 5 type. The switch cases in fromJson follow these indexes.
      JsonReader.Options names = JsonReader.Options.of("name", "longitude", "latitude", "radius", "address", "type");
      this.options = names;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
      this.stringAdapter = adapter;
      adapter = moshi.adapter(Double.TYPE, SetsKt.emptySet(), "longitude");
      this.doubleAdapter = adapter;
      adapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "radius");
      this.intAdapter = adapter;
      adapter = moshi.adapter(String.class, SetsKt.emptySet(), "address");
      this.nullableStringAdapter = adapter;
      adapter = moshi.adapter(TrustedPlaceEntity.PlaceType.class, SetsKt.emptySet(), "type");
      this.placeTypeAdapter = adapter;
   }

   @Override
   public CreateGalriVikRequest fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      // Boxed so that null can mark an absent key. A key whose JSON value is null is rejected in
      // the loop instead.
      Double longitude = null;
      Double latitude = null;
      Integer radius = null;
      String address = null;
      TrustedPlaceEntity.PlaceType type = null;

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               name = this.stringAdapter.fromJson(reader);
               if (name == null) {
                  JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                  throw exception;
               }
               break;
            case 1:
               longitude = this.doubleAdapter.fromJson(reader);
               if (longitude == null) {
                  JsonDataException exception = Util.unexpectedNull("longitude", "longitude", reader);
                  throw exception;
               }
               break;
            case 2:
               // latitude goes through the same adapter as longitude but has its own null check,
               // so the error names the right key.
               latitude = this.doubleAdapter.fromJson(reader);
               if (latitude == null) {
                  JsonDataException exception = Util.unexpectedNull("latitude", "latitude", reader);
                  throw exception;
               }
               break;
            case 3:
               // radius comes from the int adapter, separate from the double adapter used for the
               // coordinates.
               radius = this.intAdapter.fromJson(reader);
               if (radius == null) {
                  JsonDataException exception = Util.unexpectedNull("radius", "radius", reader);
                  throw exception;
               }
               break;
            case 4:
               // address is the only optional key. A null value or an absent key leaves the local
               // null, and it is passed through as is.
               address = this.nullableStringAdapter.fromJson(reader);
               break;
            case 5:
               type = this.placeTypeAdapter.fromJson(reader);
               if (type == null) {
                  JsonDataException exception = Util.unexpectedNull("type", "type", reader);
                  throw exception;
               }
         }
      }

      reader.endObject();
      // Required keys are checked in the order name, longitude, latitude, radius, type, and only
      // the first absent one is reported. For example, an object holding only name and type
      // reports longitude.
      if (name == null) {
         JsonDataException exception = Util.missingProperty("name", "name", reader);
         throw exception;
      } else if (longitude == null) {
         JsonDataException exception = Util.missingProperty("longitude", "longitude", reader);
         throw exception;
      } else {
         // Each number is unboxed only after its own null check has passed, so the unboxing cannot
         // throw.
         double longitudeDouble = longitude;
         if (latitude == null) {
            JsonDataException exception = Util.missingProperty("latitude", "latitude", reader);
            throw exception;
         } else {
            double latitudeDouble = latitude;
            if (radius == null) {
               JsonDataException exception = Util.missingProperty("radius", "radius", reader);
               throw exception;
            } else {
               int radiusInt = radius;
               if (type == null) {
                  JsonDataException exception = Util.missingProperty("type", "type", reader);
                  throw exception;
               } else {
                  // longitude comes before latitude in this call, the same order as their keys in
                  // options, and address may be null.
                  return new CreateGalriVikRequest(name, longitudeDouble, latitudeDouble, radiusInt, address, type);
               }
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, CreateGalriVikRequest value_) throws IOException {
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.name("longitude");
         this.doubleAdapter.toJson(writer, value_.getLongitude());
         writer.name("latitude");
         this.doubleAdapter.toJson(writer, value_.getLatitude());
         writer.name("radius");
         this.intAdapter.toJson(writer, value_.getRadius());
         writer.name("address");
         // address is written even when it is null, and the null is handed on to the string
         // adapter.
         this.nullableStringAdapter.toJson(writer, value_.getAddress());
         writer.name("type");
         this.placeTypeAdapter.toJson(writer, value_.getType());
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      // 48 = 21 for "GeneratedJsonAdapter(" + 26 for "CreateGalriVikRequest" + 1 for ")".
      String description = (new StringBuilder(48)).append("GeneratedJsonAdapter(").append("CreateGalriVikRequest").append(')').toString();
      return description;
   }
}

/*
 * Converts between SupportSteps values and JSON objects with the keys id, metadata and value,
 * using Moshi. The constructor fetches three adapters: a String adapter for id, a Metadata adapter
 * and a list-of-strings adapter. fromJson fills local variables key by key and builds a
 * SupportSteps at the closing brace. toJson writes the three keys back in the same order. Only id
 * is required.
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

public final class SupportStepsJsonAdapter extends JsonAdapter<SupportSteps> {
   public static final int $stable = 8;
   private final JsonAdapter<Metadata> nullableMetadataAdapter;
   private final JsonAdapter<List<String>> nullableListOfStringAdapter;
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public SupportStepsJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Positions 0, 1 and 2 here are the case labels in fromJson, so reordering the keys means
      // reordering the switch.
      JsonReader.Options readerOptions = JsonReader.Options.of("id", "metadata", "value");
      Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"id\", \"metadata\", \"value\")");
      this.options = readerOptions;
      JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "id");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
      this.stringAdapter = adapter;
      // The Metadata adapter comes from the same Moshi instance, so how metadata is parsed depends
      // on what that instance provides for Metadata.
      adapter = moshi.adapter(Metadata.class, SetsKt.emptySet(), "metadata");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Metadata::…  emptySet(), \"metadata\")");
      this.nullableMetadataAdapter = adapter;
      adapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), SetsKt.emptySet(), "value");
      Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…mptySet(),\n      \"value\")");
      this.nullableListOfStringAdapter = adapter;
   }

   @Override
   public SupportSteps fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String id = null;
      Metadata metadata = null;
      // Only id is checked at the end; metadata and value stay null when absent.
      List<String> value = null;

      while(true) {
         boolean hasNext = reader.hasNext();
         if (!hasNext) {
            reader.endObject();
            // For example, {"id":"s1"} gives SupportSteps("s1", null, null), while {"value":["a"]}
            // fails with a missing-property error for id.
            if (id != null) {
               return new SupportSteps(id, metadata, value);
            } else {
               JsonDataException exception = Util.missingProperty("id", "id", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
               throw exception;
            }
         }

         switch(reader.selectName(this.options)) {
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            id = this.stringAdapter.fromJson(reader);
            // A present but null id fails here rather than at the end check, so the error names
            // the key and the reader path of the null value.
            if (id == null) {
               JsonDataException exception = Util.unexpectedNull("id", "id", reader);
               Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
               throw exception;
            }
            break;
         case 1:
            // metadata and value are stored without null checks, so a JSON null is accepted for
            // both.
            metadata = this.nullableMetadataAdapter.fromJson(reader);
            break;
         case 2:
            value = this.nullableListOfStringAdapter.fromJson(reader);
         }
      }
   }

   @Override
   public String toString() {
      String result = new StringBuilder(34).append("GeneratedJsonAdapter(").append("SupportSteps").append(')').toString();
      Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
      return result;
   }

   @Override
   public void toJson(JsonWriter writer, SupportSteps steps) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null SupportSteps throws, while null metadata or value are still passed to their
      // adapters under their keys.
      if (steps != null) {
         writer.beginObject();
         writer.name("id");
         this.stringAdapter.toJson(writer, steps.getId());
         writer.name("metadata");
         this.nullableMetadataAdapter.toJson(writer, steps.getMetadata());
         writer.name("value");
         this.nullableListOfStringAdapter.toJson(writer, steps.getValue());
         writer.endObject();
      } else {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      }
   }
}

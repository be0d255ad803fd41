/*
 * Reads and writes the response envelope holding a list of TrackingDevice objects and a status
 * string; each list element goes to whatever adapter Moshi resolves for TrackingDevice. Both
 * tracking_devices and status are required and non-null. An explicit null fails as soon as it is
 * read, and an absent key fails after the object closes, with tracking_devices checked first.
 * Unknown keys are skipped, and toJson writes both fields in table order.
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

public final class TrackingDeviceResponseJsonAdapter extends JsonAdapter<TrackingDeviceResponse> {
  private final JsonReader.Options options;

  private final JsonAdapter<List<TrackingDevice>> listOfTrackingDeviceAdapter;

  private final JsonAdapter<String> stringAdapter;

  public TrackingDeviceResponseJsonAdapter(Moshi moshi) {
    // Index 0 is tracking_devices and 1 is status; the branches in fromJson test these numbers
    // directly.
    JsonReader.Options of = JsonReader.Options.of("tracking_devices", "status");
    this.options = of;
    this.listOfTrackingDeviceAdapter = moshi.adapter(Types.newParameterizedType(List.class, TrackingDevice.class),

            SetsKt.emptySet(), "trackingDevices");
    this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "status");
  }

  @Override
  public TrackingDeviceResponse fromJson(JsonReader reader) {
    try {
      reader.beginObject();
      List<TrackingDevice> trackingDevices = null;
      String status = null;
      while (reader.hasNext()) {
        // -1 falls through to skipping both name and value, 0 reads the list, and 1 reads the
        // status.
        int selectName = reader.selectName(this.options);
        if (selectName != -1) {
          if (selectName != 0) {
            if (selectName != 1)
              continue;
            String str = (String) this.stringAdapter.fromJson(reader);
            status = str;
            if (str == null) {
              JsonDataException unexpectedNullStatus = Util.unexpectedNull("status", "status", reader);
              throw unexpectedNullStatus;
            }
            continue;
          }
          List<TrackingDevice> list = (List<TrackingDevice>)this.listOfTrackingDeviceAdapter.fromJson(reader);
          trackingDevices = list;
          if (list == null) {
            JsonDataException unexpectedNull = Util.unexpectedNull("trackingDevices", "tracking_devices", reader);
            throw unexpectedNull;
          }
          continue;
        }
        reader.skipName();
        reader.skipValue();
      }
      reader.endObject();
      // With both keys absent, the error names trackingDevices because it is checked before
      // status.
      if (trackingDevices == null) {
        JsonDataException missingProperty = Util.missingProperty("trackingDevices", "tracking_devices", reader);
        throw missingProperty;
      }
      if (status != null)
        return new TrackingDeviceResponse(trackingDevices, status);
      JsonDataException missingStatus = Util.missingProperty("status", "status", reader);
      throw missingStatus;
    } catch (Throwable throwable) {
      // Checked exceptions, including IOException from the reader, leave unchanged through rethrow
      // without a throws clause.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, TrackingDeviceResponse value_) throws IOException {
    // A null root is refused, as in the TrackingDevice adapter; nullSafe() is needed to write JSON
    // null.
    if (value_ != null) {
      writer.beginObject();
      writer.name("tracking_devices");
      this.listOfTrackingDeviceAdapter.toJson(writer, value_.getTrackingDevices());
      writer.name("status");
      this.stringAdapter.toJson(writer, value_.getStatus());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    // 44 is exactly the length of "GeneratedJsonAdapter(TrackingDeviceResponse)".
    String str = new StringBuilder(44).append("GeneratedJsonAdapter").append('(').append("TrackingDeviceResponse").append(')').toString();
    return str;
  }

  // Throws any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast throws the original throwable unchanged.
    throw (T) thrown;
  }
}

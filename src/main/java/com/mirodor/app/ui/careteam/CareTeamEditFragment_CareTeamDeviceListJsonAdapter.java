/*
 * Converts CareTeamEditFragment.CareTeamDeviceList to and from JSON with Moshi, using the keys
 * deviceId, name, status and avatarUrl. The constructor fetches one adapter per value from the
 * given Moshi instance; fromJson collects the values in local variables and builds the object once
 * the loop ends, and toJson writes all four keys in a fixed order. Reading requires deviceId,
 * while name, status and avatarUrl may be absent and then stay null.
 */
package com.mirodor.app.ui.careteam;

import com.mirodor.app.backend.servermodels.CareTeamDeviceStatus;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class CareTeamEditFragment_CareTeamDeviceListJsonAdapter
        extends JsonAdapter<CareTeamEditFragment.CareTeamDeviceList> {

    /**
     * Lists the key names in the same order as cases 0 to 3 in fromJson.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> deviceIdAdapter;
    /**
     * Shared by name and avatarUrl, while deviceId has its own String adapter.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<CareTeamDeviceStatus> statusAdapter;

    public CareTeamEditFragment_CareTeamDeviceListJsonAdapter(final Moshi moshi) {

        this.options = JsonReader.Options.of(
                "deviceId",
                "name",
                "status",
                "avatarUrl"
        );

        this.deviceIdAdapter =
                moshi.adapter(
                        String.class,
                        ky.t0_2.d(),
                        "deviceId"
                );

        this.stringAdapter =
                moshi.adapter(
                        String.class,
                        ky.t0_2.d(),
                        "name"
                );

        this.statusAdapter =
                moshi.adapter(
                        CareTeamDeviceStatus.class,
                        ky.t0_2.d(),
                        "status"
                );

    }

    @Override
    public CareTeamEditFragment.CareTeamDeviceList fromJson(final JsonReader reader) throws IOException {

        // Each value starts as null, so a key missing from the input leaves that field null.
        String deviceId = null;
        String name = null;
        CareTeamDeviceStatus status = null;
        String avatarUrl = null;

        reader.b();

        while (reader.i()) {

            switch (reader.X(options)) {

                case -1:
                    reader.v0();
                    reader.w0();
                    break;

                case 0:
                    // A deviceId read as null fails at once with the error built below, instead of
                    // being kept until the end.
                    deviceId = deviceIdAdapter.fromJson(reader);

                    if (deviceId == null) {

                        final com.squareup.moshi.h_2 error =
                                sv.c_2.w(
                                        "deviceId",
                                        "deviceId",
                                        reader
                                );

                        throw error;
                    }
                    break;

                case 1:
                    name = stringAdapter.fromJson(reader);
                    break;

                case 2:
                    status = statusAdapter.fromJson(reader);
                    break;

                case 3:
                    avatarUrl = stringAdapter.fromJson(reader);
                    break;

                default:
                    break;
            }
        }

        reader.f();

        // Catches a deviceId key that never appeared, so every object returned has a non-null
        // deviceId.
        if (deviceId == null) {

            final com.squareup.moshi.h_2 error =
                    sv.c_2.n(
                            "deviceId",
                            "deviceId",
                            reader
                    );

            throw error;
        }

        return new CareTeamEditFragment.CareTeamDeviceList(
                deviceId,
                name,
                status,
                avatarUrl
        );
    }

    @Override
    public void toJson(
            final JsonWriter writer,
            final CareTeamEditFragment.CareTeamDeviceList value_
    ) throws IOException {

        // Null is rejected before anything is written, so the writer is left untouched.
        if (value_ == null) {

            throw new NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            );
        }

        writer.b();

        // All four keys are written in this order whatever their values, and each value is handed
        // to its adapter as it is.
        writer.y("deviceId");
        deviceIdAdapter.toJson(writer, value_.getDeviceId());

        writer.y("name");
        stringAdapter.toJson(writer, value_.getName());

        writer.y("status");
        statusAdapter.toJson(writer, value_.getStatus());

        writer.y("avatarUrl");
        stringAdapter.toJson(writer, value_.getAvatarUrl());

        writer.g();
    }

    /**
     * Gives the fixed label "GeneratedJsonAdapter(CareTeamEditFragment.CareTeamDeviceList)".
     */
    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder(61);

        sb.append("GeneratedJsonAdapter(");
        sb.append("CareTeamEditFragment.CareTeamDeviceList");
        sb.append(')');

        final String s = sb.toString();

        return s;
    }

}

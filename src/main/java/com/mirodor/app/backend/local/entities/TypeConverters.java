/*
 * Room type converters that store lists, string maps and EmergencyMode as JSON text, and enums as
 * their constant names. The list and map methods build a fresh Moshi with no custom adapters on
 * each call and use a parameterized List or Map adapter, so no state is shared between calls. Most
 * methods return null for null input. Each string-to-enum method catches a failed valueOf and
 * returns a fixed fallback constant such as PetType.OTHER, or null for PetSize and Ethnicity.
 * Enums are written with name(), the exact string valueOf expects, so each enum pair round-trips.
 */
package com.mirodor.app.backend.local.entities;

import androidx.room.TypeConverter;

import com.mirodor.app.backend.servermodels.Ethnicity;
import com.mirodor.app.backend.servermodels.Gender;
import com.mirodor.app.backend.servermodels.History;
import com.mirodor.app.backend.servermodels.HwRevision;
import com.mirodor.app.backend.servermodels.NotificationType;
import com.mirodor.app.backend.servermodels.PetSex;
import com.mirodor.app.backend.servermodels.PetType;
import com.mirodor.app.backend.servermodels.PlannedTrip;
import com.mirodor.app.backend.servermodels.ProfileType;
import com.mirodor.app.backend.servermodels.Race;
import com.mirodor.app.model.data.DeviceLocationData;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Map;

import jsonconvert.JsonConverter;

import model.AccountRole;
import devices.DeviceType;

public final class TypeConverters {
    @TypeConverter
    public final String fromStringList(List<String> value) {
        if (value == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        // The adapter is built for List<String>, so a two-element list is written as a JSON array
        // such as ["a","b"].
        ParameterizedType listMyData = Types.newParameterizedType(List.class, String.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        return adapter.toJson(value);
    }

    @TypeConverter
    public final List<String> toStringList(String value) throws IOException {
        // A null column returns early before any Moshi is built, so it reads back as null rather
        // than being parsed.
        if (value == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        ParameterizedType listMyData = Types.newParameterizedType(List.class, String.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        // fromJson returns Object through the raw adapter, so the cast is unchecked; malformed
        // JSON text makes fromJson throw rather than return null.
        return (List) adapter.fromJson(value);
    }

    @TypeConverter
    public final String fromHistoryList(List<History> list) {
        Moshi moshi = new Moshi.Builder().build();
        // History elements go through whatever adapter the plain Moshi resolves for that class,
        // since no custom adapters are added to the builder.
        ParameterizedType listMyData = Types.newParameterizedType(List.class, History.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        return adapter.toJson(list);
    }

    @TypeConverter
    public final List<History> toHistoryList(String value) throws IOException {
        if (value == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        ParameterizedType listMyData = Types.newParameterizedType(List.class, History.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        return (List) adapter.fromJson(value);
    }

    @TypeConverter
    public final String fromPlannedTripList(List<PlannedTrip> list) {
        if (list == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        ParameterizedType listMyData = Types.newParameterizedType(List.class, PlannedTrip.class);
        // Same JSON-array scheme as the string list, with PlannedTrip as the element type;
        // toPlannedTripList builds the same List<PlannedTrip> type to read it back.
        JsonAdapter adapter = moshi.adapter(listMyData);
        return adapter.toJson(list);
    }

    @TypeConverter
    public final List<PlannedTrip> toPlannedTripList(String value) throws IOException {
        if (value == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        ParameterizedType listMyData = Types.newParameterizedType(List.class, PlannedTrip.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        return (List) adapter.fromJson(value);
    }

    @TypeConverter
    public final String fromEmergencyMode(DeviceLocationData.EmergencyMode value) {
        if (value == null) {
            return null;
        }
        // EmergencyMode goes through JsonConverter rather than Moshi, and toEmergencyMode reads it
        // back with the same class.
        return new JsonConverter().toJson(value);
    }

    @TypeConverter
    public final DeviceLocationData.EmergencyMode toEmergencyMode(String value) {
        if (value == null) {
            return null;
        }
        return new JsonConverter().fromJson(value, DeviceLocationData.EmergencyMode.class);
    }

    @TypeConverter
    public final Map<String, String> toStringMap(String value) throws IOException {
        if (value == null) {
            return null;
        }
        Moshi moshiBuilder = new Moshi.Builder().build();
        // Both type arguments are String, so stored text such as {"k":"v"} reads back as a
        // one-entry map from k to v.
        ParameterizedType typeOfMap = Types.newParameterizedType(Map.class, String.class, String.class);
        JsonAdapter mapAdapter = moshiBuilder.adapter(typeOfMap);
        return (Map) mapAdapter.fromJson(value);
    }

    @TypeConverter
    public final String fromStringMap(Map<String, String> map) {
        // Builds the same Map<String, String> adapter as toStringMap, in a single expression.
        JsonAdapter<Map<String, String>> mapAdapter = new Moshi.Builder().build().adapter(Types.newParameterizedType(Map.class, String.class, String.class));
        String jsonValue = mapAdapter.toJson(map);
        return jsonValue;
    }

    @TypeConverter
    public final List<TrackingDeviceEntity.TrackingDeviceFeature> toTrackingDeviceFeatureList(String value) throws IOException {
        if (value == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        // The stored text is a JSON array of feature objects, and each element goes through the
        // adapter that Moshi resolves for TrackingDeviceFeature.
        ParameterizedType listMyData = Types.newParameterizedType(List.class, TrackingDeviceEntity.TrackingDeviceFeature.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        return (List) adapter.fromJson(value);
    }

    @TypeConverter
    public final String fromTrackingDeviceFeatureList(List<TrackingDeviceEntity.TrackingDeviceFeature> value) {
        if (value == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        ParameterizedType listMyData = Types.newParameterizedType(List.class, TrackingDeviceEntity.TrackingDeviceFeature.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        return adapter.toJson(value);
    }

    @TypeConverter
    public final TrackingDeviceEntity.PetSize toTrackingDeviceType(String value) {
        if (value == null) {
            return null;
        }
        try {
            // valueOf throws IllegalArgumentException for text that matches no constant. Here that
            // is mapped to null, so an unrecognised stored size reads the same as no size at all.
            return TrackingDeviceEntity.PetSize.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    @TypeConverter
    public final PetType toPetType(String value) {
        if (value == null) {
            return null;
        }
        try {
            // valueOf matches the exact constant name, case included, so any other text, such as a
            // lowercased name, falls back to OTHER.
            return PetType.valueOf(value);
        } catch (Exception e) {
            return PetType.OTHER;
        }
    }

    @TypeConverter
    public final Gender toGender(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Gender.valueOf(value);
        } catch (Exception e) {
            // Unrecognised text reads as Gender.UNKNOWN rather than null, so a null result is kept
            // for a null column only.
            return Gender.UNKNOWN;
        }
    }

    @TypeConverter
    public final String fromGender(Gender value) {
        if (value != null) {
            // name() yields the declared constant name, the same string that toGender passes to
            // valueOf.
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final PetSex toPetSex(String value) {
        if (value == null) {
            return null;
        }
        try {
            return PetSex.valueOf(value);
        } catch (Exception e) {
            // The fallback is MALE, so after a read an unrecognised value cannot be told apart
            // from a stored MALE.
            return PetSex.MALE;
        }
    }

    @TypeConverter
    public final String fromPetSex(PetSex value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final String fromTrackingDeviceType(TrackingDeviceEntity.PetSize value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final String fromPetType(PetType value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final Ethnicity toEthnicity(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Ethnicity.valueOf(value);
        } catch (Exception e) {
            // As in toTrackingDeviceType, unrecognised text maps to null rather than to a fallback
            // constant.
            return null;
        }
    }

    @TypeConverter
    public final String fromEthnicity(Ethnicity value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final ProfileType toProfileType(String value) {
        if (value == null) {
            return null;
        }
        try {
            return ProfileType.valueOf(value);
        } catch (Exception e) {
            // Unknown profile types become ProfileType.UNKNOWN here, unlike the list read in
            // toProfileTypeList.
            return ProfileType.UNKNOWN;
        }
    }

    @TypeConverter
    public final String fromProfileType(ProfileType value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final HwRevision toHwRevision(String value) {
        if (value == null) {
            return null;
        }
        try {
            return HwRevision.valueOf(value);
        } catch (Exception e) {
            // Unrecognised revisions become HwRevision.OTHER.
            return HwRevision.OTHER;
        }
    }

    @TypeConverter
    public final String fromHwRevision(HwRevision value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final DeviceType toDeviceStatus(String value) {
        if (value == null) {
            return null;
        }
        try {
            return DeviceType.valueOf(value);
        } catch (Exception e) {
            // Returns a DeviceType; unrecognised text becomes DeviceType.UNKNOWN.
            return DeviceType.UNKNOWN;
        }
    }

    @TypeConverter
    public final String fromDeviceStatus(DeviceType value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final TrustedPlaceEntity.AssociatedApSensitivity toAssociatedApSensitivity(String value) {
        if (value == null) {
            return null;
        }
        try {
            return TrustedPlaceEntity.AssociatedApSensitivity.valueOf(value);
        } catch (Exception e) {
            // With LOW as the fallback, a bad value cannot be told apart from a stored LOW after
            // reading.
            return TrustedPlaceEntity.AssociatedApSensitivity.LOW;
        }
    }

    @TypeConverter
    public final TrustedPlaceEntity.AssociatedApMode toAssociatedApMode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return TrustedPlaceEntity.AssociatedApMode.valueOf(value);
        } catch (Exception e) {
            // The fallback for mode is HYBRID.
            return TrustedPlaceEntity.AssociatedApMode.HYBRID;
        }
    }

    @TypeConverter
    public final TrustedPlaceEntity.PlaceType toPlaceType(String value) {
        if (value == null) {
            return null;
        }
        try {
            return TrustedPlaceEntity.PlaceType.valueOf(value);
        } catch (Exception e) {
            // Unrecognised place types read as OTHER, as unknown pet types do in toPetType.
            return TrustedPlaceEntity.PlaceType.OTHER;
        }
    }

    @TypeConverter
    public final String fromPlaceType(TrustedPlaceEntity.PlaceType value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final String fromAssociatedApSensitivity(TrustedPlaceEntity.AssociatedApSensitivity value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final String fromAssociatedApMode(TrustedPlaceEntity.AssociatedApMode value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final List<Race> toRaceList(String value) throws IOException {
        if (value == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        // Same array scheme as the other lists, with Race elements resolved by the plain Moshi.
        ParameterizedType listMyData = Types.newParameterizedType(List.class, Race.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        return (List) adapter.fromJson(value);
    }

    @TypeConverter
    public final String fromRaceList(List<? extends Race> value) {
        if (value == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        ParameterizedType listMyData = Types.newParameterizedType(List.class, Race.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        return adapter.toJson(value);
    }

    @TypeConverter
    public final List<ProfileType> toProfileTypeList(String value) throws IOException {
        if (value == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        ParameterizedType listMyData = Types.newParameterizedType(List.class, ProfileType.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        // An unknown name inside the array is not mapped to UNKNOWN as it is in toProfileType;
        // Moshi's enum adapter rejects it, and fromJson throws.
        return (List) adapter.fromJson(value);
    }

    @TypeConverter
    public final String fromProfileTypeList(List<? extends ProfileType> value) {
        if (value == null) {
            return null;
        }
        Moshi moshi = new Moshi.Builder().build();
        // The wildcard list is written through the same List<ProfileType> adapter that
        // toProfileTypeList reads with.
        ParameterizedType listMyData = Types.newParameterizedType(List.class, ProfileType.class);
        JsonAdapter adapter = moshi.adapter(listMyData);
        return adapter.toJson(value);
    }

    @TypeConverter
    public final NotificationType toNotificationType(String value) {
        if (value == null) {
            return null;
        }
        try {
            return NotificationType.valueOf(value);
        } catch (Exception e) {
            // Unrecognised notification types become NotificationType.UNKNOWN.
            return NotificationType.UNKNOWN;
        }
    }

    @TypeConverter
    public final String fromNotificationType(NotificationType value) {
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final String fromDeviceKind(AccountRole value) {
        // Writes an AccountRole by name; toSourceType reads it back.
        if (value != null) {
            return value.name();
        }
        return null;
    }

    @TypeConverter
    public final AccountRole toSourceType(String value) {
        if (value == null) {
            return null;
        }
        try {
            return AccountRole.valueOf(value);
        } catch (Exception e) {
            // Unrecognised roles read as AccountRole.UNKNOWN.
            return AccountRole.UNKNOWN;
        }
    }
}

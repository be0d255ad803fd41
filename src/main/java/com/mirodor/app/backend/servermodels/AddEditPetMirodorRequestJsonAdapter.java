/*
 * Reads and writes the JSON object form of AddEditPetMirodorRequest through Moshi, where three
 * properties can fall back to defaults. The constructor resolves the nine-key options table and
 * one delegate per property type once. fromJson gathers values into locals and clears a bit in
 * mask0 for each defaulted key it reads. If all three were read, it calls the public constructor
 * directly. Otherwise it reflectively calls a constructor that takes the mask and a marker as
 * extra arguments, and caches that constructor in constructorRef. toJson writes all nine keys in a
 * fixed order.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts AddEditPetMirodorRequest to and from JSON. pet_breed, pet_weight and pet_sex are
 * optional and may be null. The other six keys are required and may not be null.
 */
public final class AddEditPetMirodorRequestJsonAdapter extends JsonAdapter<AddEditPetMirodorRequest> {
    /**
     * Key order fixes the case numbers in fromJson: device_id is 0, pet_type 4, pet_breed 5,
     * pet_weight 6, pet_age 7 and pet_sex 8.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<ProfileType> profileTypeAdapter;

    private final JsonAdapter<PetType> petTypeAdapter;

    /**
     * Same String type as stringAdapter, but used only for pet_breed, whose null is accepted.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Integer delegate for pet_weight, whose null is accepted.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;

    /**
     * Delegate for pet_age, looked up for the primitive int; fromJson rejects a null result from
     * it.
     */
    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<PetSex> nullablePetSexAdapter;

    /**
     * Holds the reflective defaults constructor after its first lookup. It is volatile so a value
     * stored by one thread is seen by others, and concurrent first calls may each perform the
     * lookup and store it.
     */
    private volatile Constructor<AddEditPetMirodorRequest> constructorRef;

    public AddEditPetMirodorRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("device_id", "device_name", "avatar_url", "profile_type", "pet_type", "pet_breed",
                "pet_weight", "pet_age", "pet_sex");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"device_id\", \"device_\u2026t\", \"pet_age\", \"pet_sex\")");
        this.options = options;
        JsonAdapter adapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026ySet(),\n      \"deviceId\")");
        this.stringAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(ProfileType.class, SetsKt.emptySet(), "profileType");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(ProfileTyp\u2026mptySet(), \"profileType\")");
        this.profileTypeAdapter = adapter2;
        JsonAdapter adapter3 = moshi.adapter(PetType.class, SetsKt.emptySet(), "petType");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(PetType::c\u2026tySet(),\n      \"petType\")");
        this.petTypeAdapter = adapter3;
        JsonAdapter adapter4 = moshi.adapter(String.class, SetsKt.emptySet(), "petBreed");
        Intrinsics.checkNotNullExpressionValue(adapter4, "moshi.adapter(String::cl\u2026  emptySet(), \"petBreed\")");
        this.nullableStringAdapter = adapter4;
        JsonAdapter adapter5 = moshi.adapter(Integer.class, SetsKt.emptySet(), "petWeight");
        Intrinsics.checkNotNullExpressionValue(adapter5, "moshi.adapter(Int::class\u2026 emptySet(), \"petWeight\")");
        this.nullableIntAdapter = adapter5;
        JsonAdapter adapter6 = moshi.adapter(int.class, SetsKt.emptySet(), "petAge");
        Intrinsics.checkNotNullExpressionValue(adapter6, "moshi.adapter(Int::class\u2026va, emptySet(), \"petAge\")");
        this.intAdapter = adapter6;
        JsonAdapter adapter7 = moshi.adapter(PetSex.class, SetsKt.emptySet(), "petSex");
        Intrinsics.checkNotNullExpressionValue(adapter7, "moshi.adapter(PetSex::cl\u2026    emptySet(), \"petSex\")");
        this.nullablePetSexAdapter = adapter7;
    }

    @Override
    public AddEditPetMirodorRequest fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String deviceId = null;
            String deviceName = null;
            String avatarUrl = null;
            ProfileType profileType = null;
            PetType petType = null;
            String petBreed = null;
            Integer petWeight = null;
            Integer petAge = null;
            PetSex petSex = null;
            // A bit is cleared for each defaulted property (pet_breed, pet_weight, pet_sex) that was read.
            int mask0 = -1;
            while (reader.hasNext()) {
                // Unknown keys are skipped along with their values; a repeated key overwrites the
                // earlier value.
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        deviceId = stringAdapter.fromJson(reader);
                        // An explicit JSON null for a required key fails at once, reporting the
                        // reader's current path.
                        if (deviceId == null) {
                            JsonDataException exception = Util.unexpectedNull("deviceId", "device_id", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"deviceId\u2026     \"device_id\", reader)");
                            throw exception;
                        }
                        continue;
                    case 1:
                        deviceName = stringAdapter.fromJson(reader);
                        if (deviceName == null) {
                            JsonDataException exception = Util.unexpectedNull("deviceName", "device_name", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"deviceNa\u2026   \"device_name\", reader)");
                            throw exception;
                        }
                        continue;
                    case 2:
                        avatarUrl = stringAdapter.fromJson(reader);
                        if (avatarUrl == null) {
                            JsonDataException exception = Util.unexpectedNull("avatarUrl", "avatar_url", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"avatarUr\u2026    \"avatar_url\", reader)");
                            throw exception;
                        }
                        continue;
                    case 3:
                        profileType = profileTypeAdapter.fromJson(reader);
                        if (profileType == null) {
                            JsonDataException exception = Util.unexpectedNull("profileType", "profile_type", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"profileT\u2026, \"profile_type\", reader)");
                            throw exception;
                        }
                        continue;
                    case 4:
                        petType = petTypeAdapter.fromJson(reader);
                        if (petType == null) {
                            JsonDataException exception = Util.unexpectedNull("petType", "pet_type", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"petType\"\u2026      \"pet_type\", reader)");
                            throw exception;
                        }
                        continue;
                    case 5:
                        petBreed = nullableStringAdapter.fromJson(reader);
                        // Clears bit 5 (value 32), which matches petBreed's position 5 in the
                        // defaults constructor's arguments. The bit is cleared even when the value
                        // read is null, so an explicit null is kept rather than replaced by the
                        // default.
                        mask0 &= -33;
                        continue;
                    case 6:
                        petWeight = nullableIntAdapter.fromJson(reader);
                        // Clears bit 6 (value 64), matching petWeight's argument position 6; an
                        // explicit null is kept.
                        mask0 &= -65;
                        continue;
                    case 7:
                        petAge = intAdapter.fromJson(reader);
                        // pet_age has no default: it is required, rejects null and never changes
                        // mask0.
                        if (petAge == null) {
                            JsonDataException exception = Util.unexpectedNull("petAge", "pet_age", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"petAge\",\u2026age\",\n            reader)");
                            throw exception;
                        }
                        continue;
                    case 8:
                        petSex = nullablePetSexAdapter.fromJson(reader);
                        // Clears bit 8 (value 256), matching petSex's argument position 8; an
                        // explicit null is kept.
                        mask0 &= -257;
                        continue;
                    default:
                        continue;
                }
            }
            reader.endObject();
            // All defaulted properties present: the primary constructor can be used directly.
            if (mask0 == -353) {
                // The else-if chain reports only the first absent required key, in declaration
                // order.
                if (deviceId == null) {
                    JsonDataException exception = Util.missingProperty("deviceId", "device_id", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"deviceId\", \"device_id\", reader)");
                    throw exception;
                } else if (deviceName == null) {
                    JsonDataException exception = Util.missingProperty("deviceName", "device_name", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"deviceN\u2026e\",\n              reader)");
                    throw exception;
                } else if (avatarUrl == null) {
                    JsonDataException exception = Util.missingProperty("avatarUrl", "avatar_url", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"avatarUrl\", \"avatar_url\", reader)");
                    throw exception;
                } else if (profileType == null) {
                    JsonDataException exception = Util.missingProperty("profileType", "profile_type", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"profile\u2026e\",\n              reader)");
                    throw exception;
                } else if (petType == null) {
                    JsonDataException exception = Util.missingProperty("petType", "pet_type", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"petType\", \"pet_type\", reader)");
                    throw exception;
                } else if (petAge != null) {
                    // petBreed, petWeight and petSex may still be explicit nulls here, and they
                    // are passed on as they are.
                    return new AddEditPetMirodorRequest(deviceId, deviceName, avatarUrl, profileType, petType, petBreed, petWeight, petAge.intValue(), petSex);
                } else {
                    JsonDataException exception = Util.missingProperty("petAge", "pet_age", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"petAge\", \"pet_age\", reader)");
                    throw exception;
                }
            } else {
                // Otherwise the synthetic defaults constructor fills in the missing values.
                Constructor<AddEditPetMirodorRequest> localConstructor = constructorRef;
                // The volatile field is read once into a local, so the null check and the later
                // call use the same value.
                if (localConstructor == null) {
                    Class<String> cls = String.class;
                    // The parameter list is the nine property types in constructor order, then an
                    // int for the mask, then Moshi's marker type. If the request class has no
                    // matching constructor, NoSuchMethodException is thrown and rethrow passes it
                    // on.
                    localConstructor = AddEditPetMirodorRequest.class.getDeclaredConstructor(cls, cls, cls, ProfileType.class, PetType.class, cls, Integer.class, Integer.TYPE,
                            PetSex.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "AddEditPetMirodorRequest:\u2026his.constructorRef = it }");
                }
                // Eleven slots: nine property values, the mask at index 9 and the marker at index
                // 10.
                Object[] args = new Object[11];
                // Required keys are checked in the same order as on the direct path, so the error
                // reported does not depend on which path runs.
                if (deviceId == null) {
                    JsonDataException exception = Util.missingProperty("deviceId", "device_id", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"deviceId\", \"device_id\", reader)");
                    throw exception;
                }
                args[0] = deviceId;
                if (deviceName == null) {
                    JsonDataException exception = Util.missingProperty("deviceName", "device_name", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"deviceN\u2026\", \"device_name\", reader)");
                    throw exception;
                }
                args[1] = deviceName;
                if (avatarUrl == null) {
                    JsonDataException exception = Util.missingProperty("avatarUrl", "avatar_url", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"avatarUrl\", \"avatar_url\", reader)");
                    throw exception;
                }
                args[2] = avatarUrl;
                if (profileType == null) {
                    JsonDataException exception = Util.missingProperty("profileType", "profile_type", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"profile\u2026, \"profile_type\", reader)");
                    throw exception;
                }
                args[3] = profileType;
                if (petType == null) {
                    JsonDataException exception = Util.missingProperty("petType", "pet_type", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"petType\", \"pet_type\", reader)");
                    throw exception;
                }
                args[4] = petType;
                // Slots for unread defaulted keys hold null, and the constructor uses defaults for
                // positions whose mask bit is still set. For example, a body without pet_sex
                // leaves mask0 = -1 & -33 & -65 = -97; bit 256 is still set, so petSex takes its
                // default.
                args[5] = petBreed;
                args[6] = petWeight;
                if (petAge != null) {
                    // petAge is unboxed and reboxed to fill the primitive int parameter.
                    args[7] = Integer.valueOf(petAge.intValue());
                    args[8] = petSex;
                    args[9] = Integer.valueOf(mask0);
                    // The marker slot is passed as null; its type serves only to select this
                    // constructor's signature.
                    args[10] = null;
                    // This reflective call can throw, for example an InvocationTargetException
                    // wrapping an error raised while the request is built. Such exceptions leave
                    // through the catch below unchanged.
                    AddEditPetMirodorRequest newInstance2 = localConstructor.newInstance(args);
                    Intrinsics.checkNotNullExpressionValue(newInstance2, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    return newInstance2;
                }
                JsonDataException exception = Util.missingProperty("petAge", "pet_age", reader);
                Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"petAge\", \"pet_age\", reader)");
                throw exception;
            }
        } catch (Throwable thrown) {
            // Passes on JsonDataExceptions and reflection exceptions unchanged. rethrow lets the
            // checked ones leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AddEditPetMirodorRequest value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request is rejected; callers who want null written must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All nine keys are written in options order, the nullable ones included. A null petBreed,
        // petWeight or petSex becomes a JSON null, which the writer keeps or drops according to
        // its serializeNulls setting.
        writer.beginObject();
        writer.name("device_id");
        stringAdapter.toJson(writer, value_.getDeviceId());
        writer.name("device_name");
        stringAdapter.toJson(writer, value_.getDeviceName());
        writer.name("avatar_url");
        stringAdapter.toJson(writer, value_.getAvatarUrl());
        writer.name("profile_type");
        profileTypeAdapter.toJson(writer, value_.getProfileType());
        writer.name("pet_type");
        petTypeAdapter.toJson(writer, value_.getPetType());
        writer.name("pet_breed");
        nullableStringAdapter.toJson(writer, value_.getPetBreed());
        writer.name("pet_weight");
        nullableIntAdapter.toJson(writer, value_.getPetWeight());
        writer.name("pet_age");
        // petAge is a primitive, so it is boxed here for the Integer delegate.
        intAdapter.toJson(writer, Integer.valueOf(value_.getPetAge()));
        writer.name("pet_sex");
        nullablePetSexAdapter.toJson(writer, value_.getPetSex());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Builds the label GeneratedJsonAdapter(AddEditPetMirodorRequest); 45 is only the
        // builder's starting capacity.
        String sb = new StringBuilder(45).append("GeneratedJsonAdapter(").append("AddEditPetMirodorRequest").append(')').toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

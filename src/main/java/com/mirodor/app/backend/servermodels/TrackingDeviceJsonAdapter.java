/*
 * Converts between the server's snake_case JSON object and TrackingDevice. The constructor builds
 * one delegate adapter per field type from the Moshi instance. fromJson matches each incoming name
 * against a fixed options table and decodes the value with the delegate for that slot. It records
 * which optional properties were seen in an int bitmask, then builds the object through the plain
 * constructor or, when something was absent, through a reflectively found defaults constructor
 * cached in a volatile field. toJson writes all 31 names in a fixed order from the getters.
 * device_id must be present and non-null, and registered may be absent but not null.
 */
package com.mirodor.app.backend.servermodels;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.SetsKt;

import com.squareup.moshi.internal.Util;

import model.AccountRole;
import devices.DeviceType;

public final class TrackingDeviceJsonAdapter extends JsonAdapter<TrackingDevice> {
  /**
   * Name table whose positions are the indexes selectName returns; the switch in fromJson relies
   * on this exact order, so inserting or moving a name shifts every later case and its mask bit.
   */
  private final JsonReader.Options options;

  /**
   * Shared by every optional string property; stringAdapter below is used only for device_id,
   * whose null is rejected.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<AccountRole> nullableRoleAdapter;

  private final JsonAdapter<DeviceType> nullableDeviceTypeAdapter;

  /**
   * Built for the primitive boolean type because registered is a primitive in TrackingDevice;
   * tracking_myself uses the boxed nullableBooleanAdapter instead.
   */
  private final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Shared by registered_timestamp and date_of_birth.
   */
  private final JsonAdapter<Long> nullableLongAdapter;

  private final JsonAdapter<Gender> nullableGenderAdapter;

  private final JsonAdapter<Boolean> nullableBooleanAdapter;

  private final JsonAdapter<List<ProfileType>> nullableListOfProfileTypeAdapter;

  private final JsonAdapter<ProfileType> nullableProfileTypeAdapter;

  private final JsonAdapter<PetType> nullablePetTypeAdapter;

  /**
   * Shared by pet_weight and pet_age.
   */
  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<PetSex> nullablePetSexAdapter;

  private final JsonAdapter<List<Feature>> nullableListOfFeatureAdapter;

  private final JsonAdapter<EmergencyProfile> nullableEmergencyProfileAdapter;

  private final JsonAdapter<HwRevision> nullableHwRevisionAdapter;

  /**
   * Defaults constructor, looked up by the first fromJson call that meets a missing optional key.
   * It is volatile so other threads see the stored reference, and concurrent first calls at worst
   * look it up more than once.
   */
  private volatile Constructor<TrackingDevice> constructorRef;

  public TrackingDeviceJsonAdapter(Moshi moshi) {
    JsonReader.Options of = JsonReader.Options.of("device_name", "device_id", "avatar_url","account_role",
            "device_type", "ble_secret", "inviter_user_name", "inviter_user_photo_url", "cpuid", "iccid", "lfid",
            "registered", "registered_timestamp", "gender", "date_of_birth", "special_needs", "other_use_case",
            "tracking_myself", "profile_type_allowed", "profile_type", "pet_type", "pet_breed",
            "pet_weight", "pet_age", "pet_sex", "owner_id", "owner_name", "features", "emergency_profile",
            "hw_revision", "auth_key"
            );
    this.options = of;
    // The trailing string in each moshi.adapter call is a property name used in lookup error
    // messages; the adapter is chosen by the type and the empty annotation set.
    this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceName");
    this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "deviceId");
    this.nullableRoleAdapter = moshi.adapter(AccountRole.class, SetsKt.emptySet(), "accountRole");
    this.nullableDeviceTypeAdapter = moshi.adapter(DeviceType.class, SetsKt.emptySet(), "deviceType");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "registered");
    this.nullableLongAdapter = moshi.adapter(Long.class, SetsKt.emptySet(), "registeredTimestamp");
    this.nullableGenderAdapter = moshi.adapter(Gender.class, SetsKt.emptySet(), "gender");
    this.nullableBooleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "trackingMyself");
    // Types.newParameterizedType gives Moshi the element type, so the list adapter decodes each
    // entry as ProfileType.
    this.nullableListOfProfileTypeAdapter = moshi.adapter(Types.newParameterizedType(List.class, ProfileType.class),
            SetsKt.emptySet(), "profileTypeAllowed");
    this.nullableProfileTypeAdapter = moshi.adapter(ProfileType.class, SetsKt.emptySet(), "profileType");
    this.nullablePetTypeAdapter = moshi.adapter(PetType.class, SetsKt.emptySet(), "petType");
    this.nullableIntAdapter = moshi.adapter(Integer.class, SetsKt.emptySet(), "petWeight");
    this.nullablePetSexAdapter = moshi.adapter(PetSex.class, SetsKt.emptySet(), "petSex");
    this.nullableListOfFeatureAdapter = moshi.adapter(Types.newParameterizedType(List.class, Feature.class),
            SetsKt.emptySet(), "features");
    this.nullableEmergencyProfileAdapter = moshi.adapter(EmergencyProfile.class, SetsKt.emptySet(),
            "emergencyProfile");
    this.nullableHwRevisionAdapter = moshi.adapter(HwRevision.class, SetsKt.emptySet(),
            "hwRevision");
  }

  @Override
  public TrackingDevice fromJson(JsonReader reader) {
    try {
      // If registered never appears, bit 11 of the mask stays set, so this FALSE is only passed
      // along with that bit marking the parameter as absent.
      Boolean bool = Boolean.FALSE;
      reader.beginObject();
      // Each optional property clears its bit once read; set bits tell the default constructor what to fill in.
      int i = -1;
      String deviceName = null;
      String deviceId = null;
      String avatarUrl = null;
      AccountRole accountRole = null;
      DeviceType deviceType = null;
      String bleSecret = null;
      String inviterUserName = null;
      String inviterUserPhotoUrl = null;
      String cpuid = null;
      String iccid = null;
      String lfid = null;
      Long registeredTimestamp = null;
      Gender gender = null;
      Long dateOfBirth = null;
      String specialNeeds = null;
      String otherUseCase = null;
      Boolean trackingMyself = null;
      List<ProfileType> profileTypeAllowed = null;
      ProfileType profileType = null;
      PetType petType = null;
      String petBreed = null;
      Integer petWeight = null;
      Integer petAge = null;
      PetSex petSex = null;
      String ownerId = null;
      String ownerName = null;
      List<Feature> features = null;
      EmergencyProfile emergencyProfile = null;
      HwRevision hwRevision = null;
      String authKey = null;
      while (reader.hasNext()) {
        // Duplicate keys are each read and the last value wins. A JSON null for an optional key
        // still clears its bit, so null is passed rather than a default.
        switch (reader.selectName(this.options)) {
          // The name is not in the table; selectName leaves it unconsumed, so both the name and
          // its value must be skipped to keep the reader aligned.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            deviceName = (String) this.nullableStringAdapter.fromJson(reader);
            // -2 is ~1 and clears bit 0. Case n clears bit n; for example, case 5 ANDs with
            // 0xFFFFFFDF, which is ~(1 << 5).
            i &= -2;
            continue;
          case 1:
            // device_id has no mask bit because it can never take a default. An explicit null
            // fails here, while an absent key fails after the object closes.
            String readDeviceId = (String) this.stringAdapter.fromJson(reader);
            deviceId = readDeviceId;
            if (readDeviceId != null)
              continue;
            JsonDataException
              unexpectedNull = Util.unexpectedNull("deviceId", "device_id", reader);
            throw unexpectedNull;
          case 2:
            avatarUrl = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFFFFFFFB;
            continue;
          case 3:
            accountRole = (AccountRole) this.nullableRoleAdapter.fromJson(reader);
            i &= 0xFFFFFFF7;
            continue;
          case 4:
            deviceType = (DeviceType) this.nullableDeviceTypeAdapter.fromJson(reader);
            i &= 0xFFFFFFEF;
            continue;
          case 5:
            bleSecret = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFFFFFFDF;
            continue;
          case 6:
            inviterUserName = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFFFFFFBF;
            continue;
          case 7:
            inviterUserPhotoUrl = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFFFFFF7F;
            continue;
          case 8:
            cpuid = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFFFFFEFF;
            continue;
          case 9:
            iccid = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFFFFFDFF;
            continue;
          case 10:
            lfid = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFFFFFBFF;
            continue;
          case 11:
            // Only a present, non-null value clears bit 11; a JSON null is rejected because the
            // constructor parameter is primitive.
            Boolean readRegistered = (Boolean) this.booleanAdapter.fromJson(reader);
            bool = readRegistered;
            if (readRegistered != null) {
              i &= 0xFFFFF7FF;
              continue;
            }
            JsonDataException unexpectedNullRegistered = Util.unexpectedNull("registered", "registered", reader);
            throw unexpectedNullRegistered;
          case 12:
            registeredTimestamp = (Long) this.nullableLongAdapter.fromJson(reader);
            i &= 0xFFFFEFFF;
            continue;
          case 13:
            gender = (Gender) this.nullableGenderAdapter.fromJson(reader);
            i &= 0xFFFFDFFF;
            continue;
          case 14:
            dateOfBirth = (Long) this.nullableLongAdapter.fromJson(reader);
            i &= 0xFFFFBFFF;
            continue;
          case 15:
            specialNeeds = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFFFF7FFF;
            continue;
          case 16:
            otherUseCase = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFFFEFFFF;
            continue;
          case 17:
            trackingMyself = (Boolean) this.nullableBooleanAdapter.fromJson(reader);
            i &= 0xFFFDFFFF;
            continue;
          case 18:
            profileTypeAllowed = (List<ProfileType>) this.nullableListOfProfileTypeAdapter.fromJson(reader);
            i &= 0xFFFBFFFF;
            continue;

          case 19:
            profileType = (ProfileType) this.nullableProfileTypeAdapter.fromJson(reader);
            i &= 0xFFF7FFFF;
            continue;
          case 20:
            petType = (PetType) this.nullablePetTypeAdapter.fromJson(reader);
            i &= 0xFFEFFFFF;
            continue;
          case 21:
            petBreed = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFFDFFFFF;
            continue;
          case 22:
            petWeight = (Integer) this.nullableIntAdapter.fromJson(reader);
            i &= 0xFFBFFFFF;
            continue;
          case 23:
            petAge = (Integer) this.nullableIntAdapter.fromJson(reader);
            i &= 0xFF7FFFFF;
            continue;
          case 24:
            petSex = (PetSex) this.nullablePetSexAdapter.fromJson(reader);
            i &= 0xFEFFFFFF;
            continue;
          case 25:
            ownerId = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFDFFFFFF;
            continue;
          case 26:
            ownerName = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xFBFFFFFF;
            continue;
          case 27:
            features = (List<Feature>) this.nullableListOfFeatureAdapter.fromJson(reader);
            i &= 0xF7FFFFFF;
            continue;
          case 28:
            emergencyProfile = (EmergencyProfile) this.nullableEmergencyProfileAdapter.fromJson(reader);
            i &= 0xEFFFFFFF;
            continue;
          case 29:
            hwRevision = (HwRevision) this.nullableHwRevisionAdapter.fromJson(reader);
            i &= 0xDFFFFFFF;
            continue;
          case 30:
            authKey = (String) this.nullableStringAdapter.fromJson(reader);
            i &= 0xBFFFFFFF;
            continue;
        }
      }
      reader.endObject();
      // -2147483646 is 0x80000002. The 30 optional keys use bits 0 and 2–30, while bit 1
      // (device_id's slot) and bit 31 are never cleared, so equality means every optional key
      // appeared. Example: a body lacking only avatar_url leaves bit 2 set, giving i = 0x80000006
      // and the reflective path below.
      if (i == -2147483646) {
        // All optional keys were present, so the plain constructor is called with no reflection;
        // device_id may still be absent and is checked here.
        if (deviceId != null)
          return new TrackingDevice(deviceName, deviceId, avatarUrl, (AccountRole)accountRole,
                  deviceType, bleSecret, inviterUserName, inviterUserPhotoUrl, cpuid, iccid, lfid,
                  bool.booleanValue(), registeredTimestamp, (Gender)gender, dateOfBirth, specialNeeds, otherUseCase,
                  trackingMyself,
                  profileTypeAllowed, profileType, petType, petBreed, petWeight, petAge, petSex, ownerId, ownerName,
                  features, emergencyProfile, hwRevision, authKey);
        JsonDataException missingProperty = Util.missingProperty("deviceId", "device_id", reader);
        throw missingProperty;
      }
      // At least one optional key was missing. The constructor taking the 31 values, an int mask
      // and Moshi's marker type is resolved once and then reused from constructorRef.
      Constructor<TrackingDevice> constructor = this.constructorRef;
      if (constructor == null) {
        constructor = TrackingDevice.class.getDeclaredConstructor(new Class[] {
              String.class, String.class, String.class, AccountRole.class, DeviceType.class, String.class,
              String.class, String.class, String.class, String.class, String.class, boolean.class,
              Long.class, Gender.class, Long.class, String.class, String.class, Boolean.class,
              List.class, ProfileType.class, PetType.class, String.class, Integer.class, Integer.class,
              PetSex.class, String.class, String.class, List.class, EmergencyProfile.class,
              HwRevision.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER});
        this.constructorRef = constructor;
      }
      // The mask goes in as the int argument, so each set bit marks a parameter whose passed value
      // is replaced by the declared default. The trailing null fills the marker slot.
      if (deviceId != null)
        return constructor.newInstance(new Object[] {
              deviceName, deviceId, avatarUrl, accountRole, deviceType,
              bleSecret, inviterUserName, inviterUserPhotoUrl, cpuid, iccid, lfid,
              bool, registeredTimestamp, gender, dateOfBirth,
              specialNeeds, otherUseCase, trackingMyself,
              profileTypeAllowed, profileType, petType, petBreed,
              petWeight, petAge, petSex, ownerId,
              ownerName, features, emergencyProfile, hwRevision, authKey, Integer.valueOf(i), null
        });
      // A missing device_id raises the same error here as on the direct-constructor path.
      JsonDataException missingDeviceId = Util.missingProperty("deviceId", "device_id", reader);
      throw missingDeviceId;
    } catch (Throwable throwable) {
      // Reflection exceptions, exceptions from the constructor and IOException from the reader all
      // pass through rethrow unchanged, so fromJson needs no throws clause and callers see the
      // original exception type.
      throw rethrow(throwable);
    }
  }

  @Override
  public void toJson(JsonWriter writer, TrackingDevice value_) throws IOException {
    // A null root is refused; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ != null) {
      writer.beginObject();
      // Names go out in the options-table order. Nullable fields are handed to their delegates
      // even when null, and the writer's serializeNulls setting decides whether such a name and
      // null are emitted.
      writer.name("device_name");
      this.nullableStringAdapter.toJson(writer, value_.getDeviceName());
      writer.name("device_id");
      this.stringAdapter.toJson(writer, value_.getDeviceId());
      writer.name("avatar_url");
      this.nullableStringAdapter.toJson(writer, value_.getAvatarUrl());
      writer.name("account_role");
      this.nullableRoleAdapter.toJson(writer, value_.getAccountRole());
      writer.name("device_type");
      this.nullableDeviceTypeAdapter.toJson(writer, value_.getDeviceType());
      writer.name("ble_secret");
      this.nullableStringAdapter.toJson(writer, value_.getBleSecret());
      writer.name("inviter_user_name");
      this.nullableStringAdapter.toJson(writer, value_.getInviterUserName());
      writer.name("inviter_user_photo_url");
      this.nullableStringAdapter.toJson(writer, value_.getInviterUserPhotoUrl());
      writer.name("cpuid");
      this.nullableStringAdapter.toJson(writer, value_.getCpuId());
      writer.name("iccid");
      this.nullableStringAdapter.toJson(writer, value_.getIccId());
      writer.name("lfid");
      this.nullableStringAdapter.toJson(writer, value_.getLfid());
      writer.name("registered");
      // getRegistered returns a primitive, boxed here for the Boolean adapter.
      this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getRegistered()));
      writer.name("registered_timestamp");
      this.nullableLongAdapter.toJson(writer, value_.getRegisteredTimestamp());
      writer.name("gender");
      this.nullableGenderAdapter.toJson(writer, value_.getGender());
      writer.name("date_of_birth");
      this.nullableLongAdapter.toJson(writer, value_.getDateOfBirth());
      writer.name("special_needs");
      this.nullableStringAdapter.toJson(writer, value_.getSpecialNeeds());
      writer.name("other_use_case");
      this.nullableStringAdapter.toJson(writer, value_.getOtherUseCase());
      writer.name("tracking_myself");
      this.nullableBooleanAdapter.toJson(writer, value_.getTrackingMyself());
      writer.name("profile_type_allowed");
      this.nullableListOfProfileTypeAdapter.toJson(writer, value_.getProfileTypeAllowed());
      writer.name("profile_type");
      this.nullableProfileTypeAdapter.toJson(writer, value_.getProfileType());
      writer.name("pet_type");
      this.nullablePetTypeAdapter.toJson(writer, value_.getPetType());
      writer.name("pet_breed");
      this.nullableStringAdapter.toJson(writer, value_.getPetBreed());
      writer.name("pet_weight");
      this.nullableIntAdapter.toJson(writer, value_.getPetWeight());
      writer.name("pet_age");
      this.nullableIntAdapter.toJson(writer, value_.getPetAge());
      writer.name("pet_sex");
      this.nullablePetSexAdapter.toJson(writer, value_.getPetSex());
      writer.name("owner_id");
      this.nullableStringAdapter.toJson(writer, value_.getOwnerId());
      writer.name("owner_name");
      this.nullableStringAdapter.toJson(writer, value_.getOwnerName());
      writer.name("features");
      this.nullableListOfFeatureAdapter.toJson(writer, value_.getFeatures());
      writer.name("emergency_profile");
      this.nullableEmergencyProfileAdapter.toJson(writer, value_.getEmergencyProfile());
      writer.name("hw_revision");
      this.nullableHwRevisionAdapter.toJson(writer, value_.getHwRevision());
      writer.name("auth_key");
      this.nullableStringAdapter.toJson(writer, value_.getAuthKey());
      writer.endObject();
      return;
    }
    throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
  }

  @Override
  public String toString() {
    // 36 is exactly the length of the result, "GeneratedJsonAdapter(TrackingDevice)".
    String str = new StringBuilder(36).append("GeneratedJsonAdapter").append('(').append("TrackingDevice").append(')').toString();
    return str;
  }

  // Throws any throwable, checked or not, without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
    // return type only lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}

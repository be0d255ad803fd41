/*
 * Holds a mutable record of one tracking device, with profile fields for a person (gender, height,
 * medications) and for a pet (type, breed, size), and lets it travel between Android components as
 * a Parcelable. writeToParcel emits the fields in one fixed order and the CREATOR companion reads
 * them back in that same order, so the two must always change together. Feature entries are
 * written by TrackingDeviceFeature, which in turn hands its type to the FeatureType enum, so each
 * feature's data sits inline inside the device record. Equality, hashing and text output are
 * hand-written overrides, and the nested types carry Moshi annotations for JSON.
 */
package com.mirodor.app.backend.local.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.mirodor.app.backend.servermodels.Ethnicity
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.HwRevision
import com.mirodor.app.backend.servermodels.PetSex
import com.mirodor.app.backend.servermodels.PetType
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.Race
import com.squareup.moshi.JsonClass
import model.AccountRole
import devices.DeviceType

@Keep
data class TrackingDeviceEntity(
    var deviceId: String,
    var deviceName: String?,
    var avatarUrl: String?,
    var accountRole: AccountRole?,
    var deviceType: DeviceType?,
    var bleSecret: String?,
    var inviterUserName: String?,
    var inviterUserPhotoUrl: String?,
    var cpuId: String?,
    var iccid: String?,
    var lfid: String?,
    var registered: Boolean,
    var registeredTimestamp: Long?,
    var gender: Gender?,
    var dateOfBirth: Long?,
    var specialNeeds: String?,
    var otherUseCase: String?,
    var profileType: ProfileType?,
    var trackingMyself: Boolean,
    var profileTypesAllowed: List<ProfileType>?,
    var petType: PetType?,
    var petBreed: String?,
    var petWeight: Int?,
    var petSize: PetSize?,
    var petAge: Int?,
    var petSex: PetSex?,
    var ownerId: String?,
    var ownerName: String?,
    var features: List<TrackingDeviceFeature>?,
    var height: Int?,
    var weight: Int?,
    var hairColor: String?,
    var nickname: String?,
    var medications: List<String>?,
    var allergies: List<String>?,
    var conditions: List<String>?,
    var photo: String?,
    var races: List<Race>?,
    var firstName: String?,
    var lastName: String?,
    var ethnicity: Ethnicity?,
    var hwRevision: HwRevision?,
    var authKey: String?
) : Parcelable {
    /**
     * No-argument constructor that uses empty strings rather than null for most strings, zero for
     * registeredTimestamp, petWeight and petAge, Gender.UNKNOWN for gender and null for the rest.
     * Because those numbers are non-null, writeToParcel writes a presence flag of 1 plus the zero,
     * so a parcelled default instance reads back as 0, not null.
     */
    constructor() : this(
        "",
        "",
        "",
        null,
        null,
        "",
        "",
        "",
        "",
        "",
        "",
        false,
        0L,
        Gender.UNKNOWN,
        null,
        "",
        "",
        null,
        false,
        null,
        null,
        "",
        0,
        null,
        0,
        null,
        "",
        "",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Compares the fields one at a time and returns at the first difference. petSize and authKey
     * are not compared, so two entities that differ only in those are equal, and hashCode leaves
     * out the same two fields so the two methods agree.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, which differs from this class, so null returns false
        // here.
        if (javaClass != other?.javaClass) return false

        // The class check above guarantees this cast succeeds, so the lines below can read other's
        // fields directly.
        other as TrackingDeviceEntity

        if (deviceId != other.deviceId) return false
        if (deviceName != other.deviceName) return false
        if (avatarUrl != other.avatarUrl) return false
        if (accountRole != other.accountRole) return false
        if (deviceType != other.deviceType) return false
        if (bleSecret != other.bleSecret) return false
        if (inviterUserName != other.inviterUserName) return false
        if (inviterUserPhotoUrl != other.inviterUserPhotoUrl) return false
        if (cpuId != other.cpuId) return false
        if (iccid != other.iccid) return false
        if (lfid != other.lfid) return false
        if (registered != other.registered) return false
        if (registeredTimestamp != other.registeredTimestamp) return false
        if (gender != other.gender) return false
        if (dateOfBirth != other.dateOfBirth) return false
        if (specialNeeds != other.specialNeeds) return false
        if (otherUseCase != other.otherUseCase) return false
        if (profileType != other.profileType) return false
        if (trackingMyself != other.trackingMyself) return false
        // List fields use List.equals, which checks size and then element equality in order, so
        // the same items in a different order are unequal.
        if (profileTypesAllowed != other.profileTypesAllowed) return false
        if (petType != other.petType) return false
        if (petBreed != other.petBreed) return false
        if (petWeight != other.petWeight) return false
        if (petAge != other.petAge) return false
        if (petSex != other.petSex) return false
        if (ownerId != other.ownerId) return false
        if (ownerName != other.ownerName) return false
        // Feature elements are data classes, so each pair is compared by all five of its
        // constructor properties.
        if (features != other.features) return false
        if (height != other.height) return false
        if (weight != other.weight) return false
        if (hairColor != other.hairColor) return false
        if (nickname != other.nickname) return false
        if (medications != other.medications) return false
        if (allergies != other.allergies) return false
        if (conditions != other.conditions) return false
        if (photo != other.photo) return false
        if (races != other.races) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (ethnicity != other.ethnicity) return false
        if (hwRevision != other.hwRevision) return false

        return true
    }

    /**
     * Combines the fields that equals reads, in declaration order, by multiplying by 31 and
     * adding; a null field adds 0. Example: deviceId "a" starts result at 97, and a null
     * deviceName then gives 31 * 97 + 0 = 3007. Int overflow wraps around, which does not matter
     * for a hash code.
     */
    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + (deviceName?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (accountRole?.hashCode() ?: 0)
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        result = 31 * result + (bleSecret?.hashCode() ?: 0)
        result = 31 * result + (inviterUserName?.hashCode() ?: 0)
        result = 31 * result + (inviterUserPhotoUrl?.hashCode() ?: 0)
        result = 31 * result + (cpuId?.hashCode() ?: 0)
        result = 31 * result + (iccid?.hashCode() ?: 0)
        result = 31 * result + (lfid?.hashCode() ?: 0)
        // On the JVM, Boolean.hashCode is 1231 for true and 1237 for false, so registered and
        // trackingMyself always add a nonzero term.
        result = 31 * result + registered.hashCode()
        result = 31 * result + (registeredTimestamp?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
        result = 31 * result + (specialNeeds?.hashCode() ?: 0)
        result = 31 * result + (otherUseCase?.hashCode() ?: 0)
        result = 31 * result + (profileType?.hashCode() ?: 0)
        result = 31 * result + trackingMyself.hashCode()
        result = 31 * result + (profileTypesAllowed?.hashCode() ?: 0)
        result = 31 * result + (petType?.hashCode() ?: 0)
        result = 31 * result + (petBreed?.hashCode() ?: 0)
        result = 31 * result + (petWeight?.hashCode() ?: 0)
        result = 31 * result + (petAge?.hashCode() ?: 0)
        result = 31 * result + (petSex?.hashCode() ?: 0)
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + (ownerName?.hashCode() ?: 0)
        result = 31 * result + (features?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (weight?.hashCode() ?: 0)
        result = 31 * result + (hairColor?.hashCode() ?: 0)
        result = 31 * result + (nickname?.hashCode() ?: 0)
        result = 31 * result + (medications?.hashCode() ?: 0)
        result = 31 * result + (allergies?.hashCode() ?: 0)
        result = 31 * result + (conditions?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (races?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (ethnicity?.hashCode() ?: 0)
        result = 31 * result + (hwRevision?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every constructor property in declaration order, including petSize and authKey, which
     * equals skips.
     */
    override fun toString(): String {
        return "TrackingDeviceEntity(deviceId=$deviceId, deviceName=$deviceName, avatarUrl=$avatarUrl, accountRole=$accountRole, deviceType=$deviceType, bleSecret=$bleSecret, inviterUserName=$inviterUserName, inviterUserPhotoUrl=$inviterUserPhotoUrl, cpuId=$cpuId, iccid=$iccid, lfid=$lfid, registered=$registered, registeredTimestamp=$registeredTimestamp, gender=$gender, dateOfBirth=$dateOfBirth, specialNeeds=$specialNeeds, otherUseCase=$otherUseCase, profileType=$profileType, trackingMyself=$trackingMyself, profileTypesAllowed=$profileTypesAllowed, petType=$petType, petBreed=$petBreed, petWeight=$petWeight, petSize=$petSize, petAge=$petAge, petSex=$petSex, ownerId=$ownerId, ownerName=$ownerName, features=$features, height=$height, weight=$weight, hairColor=$hairColor, nickname=$nickname, medications=$medications, allergies=$allergies, conditions=$conditions, photo=$photo, races=$races, firstName=$firstName, lastName=$lastName, ethnicity=$ethnicity, hwRevision=$hwRevision, authKey=$authKey)"
    }

    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable strings get no flag because writeString stores null itself and readString
        // returns it. deviceId is non-null, which is why the reader can apply !! to the first
        // readString.
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeString(avatarUrl)
        parcel.writeInt(if (accountRole == null) 0 else 1)
        // Enums travel as their constant name and are restored with valueOf, so a parcel that
        // holds a name which is no longer a constant fails with IllegalArgumentException when
        // read.
        if (accountRole != null) parcel.writeString(accountRole?.name)
        parcel.writeInt(if (deviceType == null) 0 else 1)
        if (deviceType != null) parcel.writeString(deviceType?.name)
        parcel.writeString(bleSecret)
        parcel.writeString(inviterUserName)
        parcel.writeString(inviterUserPhotoUrl)
        parcel.writeString(cpuId)
        parcel.writeString(iccid)
        parcel.writeString(lfid)
        // Non-null Booleans are stored as 1 or 0 with no flag, and the reader turns any nonzero
        // int back into true.
        parcel.writeInt(if (registered) 1 else 0)
        parcel.writeInt(if (registeredTimestamp == null) 0 else 1)
        // registeredTimestamp is a var property, so Kotlin cannot smart-cast it after the null
        // check and !! is needed; the same holds for the nullable numbers and lists further down.
        if (registeredTimestamp != null) parcel.writeLong(registeredTimestamp!!)
        parcel.writeInt(if (gender == null) 0 else 1)
        if (gender != null) parcel.writeString(gender?.name)
        parcel.writeInt(if (dateOfBirth == null) 0 else 1)
        if (dateOfBirth != null) parcel.writeLong(dateOfBirth!!)
        parcel.writeString(specialNeeds)
        parcel.writeString(otherUseCase)
        parcel.writeInt(if (profileType == null) 0 else 1)
        if (profileType != null) parcel.writeString(profileType?.name)
        parcel.writeInt(if (trackingMyself) 1 else 0)
        parcel.writeInt(if (profileTypesAllowed == null) 0 else 1)
        // Lists are written as flag, element count, then one name per element. A two-element list
        // writes 1, 2 and two names; an empty list writes 1, 0 and reads back as an empty list
        // rather than null.
        if (profileTypesAllowed != null) {
            parcel.writeInt(profileTypesAllowed!!.size)
            profileTypesAllowed!!.forEach { type ->
                parcel.writeString(type.name)
            }
        }
        parcel.writeInt(if (petType == null) 0 else 1)
        if (petType != null) parcel.writeString(petType?.name)
        parcel.writeString(petBreed)
        // Example: petWeight 12 writes 1 then 12, while null writes only 0, and the reader skips
        // the second read when it sees that 0.
        parcel.writeInt(if (petWeight == null) 0 else 1)
        if (petWeight != null) parcel.writeInt(petWeight!!)
        parcel.writeInt(if (petSize == null) 0 else 1)
        // PetSize is written by constant name, not by its sizeToSend number.
        if (petSize != null) parcel.writeString(petSize?.name)
        parcel.writeInt(if (petAge == null) 0 else 1)
        if (petAge != null) parcel.writeInt(petAge!!)
        parcel.writeInt(if (petSex == null) 0 else 1)
        if (petSex != null) parcel.writeString(petSex?.name)
        parcel.writeString(ownerId)
        parcel.writeString(ownerName)
        parcel.writeInt(if (features == null) 0 else 1)
        if (features != null) {
            parcel.writeInt(features!!.size)
            // Each feature appends its own data inline with no length prefix, so the reader must
            // consume exactly what TrackingDeviceFeature.writeToParcel wrote to stay aligned for
            // the height flag that follows.
            features!!.forEach { feature ->
                feature.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (height == null) 0 else 1)
        if (height != null) parcel.writeInt(height!!)
        parcel.writeInt(if (weight == null) 0 else 1)
        if (weight != null) parcel.writeInt(weight!!)
        parcel.writeString(hairColor)
        parcel.writeString(nickname)
        // These three lists rely on the platform's own null handling in writeStringList instead of
        // the flag scheme, so they must be read back with createStringArrayList.
        parcel.writeStringList(medications)
        parcel.writeStringList(allergies)
        parcel.writeStringList(conditions)
        parcel.writeString(photo)
        parcel.writeInt(if (races == null) 0 else 1)
        if (races != null) {
            parcel.writeInt(races!!.size)
            races!!.forEach { race ->
                parcel.writeString(race.name)
            }
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeInt(if (ethnicity == null) 0 else 1)
        if (ethnicity != null) parcel.writeString(ethnicity?.name)
        parcel.writeInt(if (hwRevision == null) 0 else 1)
        if (hwRevision != null) parcel.writeString(hwRevision?.name)
        // authKey is the last value written; any field added after it must also be read after the
        // final readString in createFromParcel.
        parcel.writeString(authKey)
    }

    /**
     * Named CREATOR so the Android Parcelable framework finds it as this class's creator field.
     */
    companion object CREATOR : Parcelable.Creator<TrackingDeviceEntity> {
        override fun createFromParcel(parcel: Parcel): TrackingDeviceEntity {
            // Kotlin evaluates constructor arguments left to right, so each read below consumes
            // the parcel in the exact order writeToParcel wrote it. One extra or missing read
            // shifts every later field and usually ends in a wrong value or an exception. Each let
            // reads the flag first and reads the value only when the flag is nonzero.
            return TrackingDeviceEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else AccountRole.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else DeviceType.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else Gender.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else ProfileType.valueOf(parcel.readString()!!) },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else mutableListOf<ProfileType>().apply {
                    // The size is read only after a flag of 1, as the writer does; a size of 0
                    // makes repeat add nothing and leaves an empty mutable list.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(ProfileType.valueOf(parcel.readString()!!))
                    }
                } },
                parcel.readInt().let { if (it == 0) null else PetType.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else PetSize.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else PetSex.valueOf(parcel.readString()!!) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else mutableListOf<TrackingDeviceFeature>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        // Uses the nested creator, which reads a feature type name and then four
                        // values, each of which may be preceded by a flag.
                        add(TrackingDeviceFeature.CREATOR.createFromParcel(parcel))
                    }
                } },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else mutableListOf<Race>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        // valueOf throws IllegalArgumentException for a name that is not a Race
                        // constant, which stops the whole read.
                        add(Race.valueOf(parcel.readString()!!))
                    }
                } },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else Ethnicity.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else HwRevision.valueOf(parcel.readString()!!) },
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * requires for typed array reads.
         */
        override fun newArray(size: Int): Array<TrackingDeviceEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * generateAdapter = false means Moshi's code generator produces no adapter for this enum.
     */
    @JsonClass(generateAdapter = false)
    enum class PetSize(val displayName: String, val sizeToSend: Int) {
        /**
         * For each constant, sizeToSend falls inside the range its displayName shows: 5 is under
         * 10, 15 is within 10-20, 35 is within 21-50 and 100 is above 51.
         */
        SMALL("Small (<10lbs)", 5),
        MEDIUM("Medium (10-20lbs)", 15),
        LARGE("Large (21-50lbs)", 35),
        EXTRA_LARGE("Extra Large (>51lbs)", 100)
    }

    /**
     * Moshi's code generator builds a JSON adapter for this class, so featureId must be present in
     * the JSON while the four nullable properties may be missing and become null.
     */
    @JsonClass(generateAdapter = true)
    data class TrackingDeviceFeature(
        val featureId: FeatureType,
        val days: Int?,
        val mode: String?,
        val emailAllowed: Boolean?,
        val smsAllowed: Boolean?
    ) : Parcelable {
        /**
         * type is a read-only alias that returns featureId; it has no backing field and is not
         * part of the parcel data.
         */
        val type: FeatureType get() = featureId

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes featureId's name first, then days as flag plus int, mode as a nullable string,
         * and each Boolean as flag plus 1 or 0. Example: emailAllowed false writes 1, 0, while
         * null writes only 0.
         */
        override fun writeToParcel(output: Parcel, flags: Int) {
            featureId.writeToParcel(output, flags)
            output.writeInt(if (days == null) 0 else 1)
            // days is a val here, so the null check smart-casts it and no !! is needed.
            if (days != null) output.writeInt(days)
            output.writeString(mode)
            output.writeInt(if (emailAllowed == null) 0 else 1)
            if (emailAllowed != null) output.writeInt(if (emailAllowed!!) 1 else 0)
            output.writeInt(if (smsAllowed == null) 0 else 1)
            if (smsAllowed != null) output.writeInt(if (smsAllowed!!) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<TrackingDeviceFeature> {
            /**
             * Reads in the same order as writeToParcel. The Boolean lambdas turn a stored 1 back
             * into true and 0 into false, and a zero flag yields null without reading a value.
             */
            override fun createFromParcel(parcel: Parcel): TrackingDeviceFeature {
                return TrackingDeviceFeature(
                    FeatureType.createFromParcel(parcel),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
                )
            }

            override fun newArray(size: Int): Array<TrackingDeviceFeature?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Implements Parcelable so TrackingDeviceFeature can write and read it through the standard
     * writeToParcel and CREATOR calls.
     */
    @JsonClass(generateAdapter = false)
    enum class FeatureType : Parcelable {
        SOS,
        LOCATION_HISTORY,
        SUPPLEMENTAL_NOTIFICATIONS,
        EMERGENCY_SERVICE,
        UNKNOWN;

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant name is written, with no presence flag. featureId is non-null, so the
         * reader's !! holds for any data written by this method.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<FeatureType> {
            override fun createFromParcel(parcel: Parcel): FeatureType {
                // A name that is not one of the five constants makes valueOf throw
                // IllegalArgumentException rather than map to UNKNOWN.
                return FeatureType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FeatureType?> {
                return arrayOfNulls(size)
            }
        }
    }
}

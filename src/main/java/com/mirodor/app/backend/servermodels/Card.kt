/*
 * Holds payment card details that Moshi reads from JSON and that Android components pass to each
 * other as a Parcelable. writeToParcel and the private parcel constructor must use the same field
 * order and types, because a parcel is read back by position.
 */
package com.mirodor.app.backend.servermodels

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
    @field:Json(name = "expiry_month")
    val expiryMonth: Int,
    @field:Json(name = "last4")
    val last4: String,
    @field:Json(name = "last_name")
    val lastName: String,
    @field:Json(name = "card_type")
    val cardType: CardType,
    @field:Json(name = "first_name")
    val firstName: String,
    @field:Json(name = "expiry_year")
    val expiryYear: Int
):Parcelable{
    /**
     * Reads fields in writeToParcel's order; each !! throws if its string slot held null, and
     * valueOf throws for a name not in CardType.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        CardType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(expiryMonth)
        out.writeString(last4)
        out.writeString(lastName)
        // Stored by enum name so that the parcel constructor can rebuild it with valueOf.
        out.writeString(cardType.name)
        out.writeString(firstName)
        out.writeInt(expiryYear)
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            return Card(parcel)
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}

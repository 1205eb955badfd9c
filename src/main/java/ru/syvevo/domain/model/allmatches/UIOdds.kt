/*
 * Carries one bookmaker's odds and links, and copies them to and from an Android Parcel by hand.
 * writeToParcel writes the fields in declaration order, and the Parcel constructor reads them back
 * in that same order, so both must change together. Each nullable number is preceded by an int
 * flag: 0 means null, 1 means a value follows.
 */
package ru.syvevo.domain.model.allmatches

import android.os.Parcel
import android.os.Parcelable

data class UIOdds(
    val bkId: Int,
    val bkLogo: String,
    val oddX: Double?,
    val odd2Change: Int?,
    val bkLegal: Boolean,
    val bkContractSigned: Boolean,
    val bkLink: String,
    val bkRefLink: String,
    val odd1: Double?,
    val odd1Change: Int?,
    val odd2: Double?,
    val oddxChange: Int?
) : Parcelable {
    /**
     * A flag of 0 yields null and reads nothing further, so the next read lands on the next
     * field's data; a 1 is followed by the Double or Int itself.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bkId)
        parcel.writeString(bkLogo)
        // Example: oddX = 1.85 writes 1 and then 1.85, while null writes only 0.
        if (oddX == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(oddX)
        }
        if (odd2Change == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(odd2Change)
        }
        // Booleans are stored as ints, true as 1 and false as 0, and the constructor reads any
        // nonzero value as true.
        parcel.writeInt(if (bkLegal) 1 else 0)
        parcel.writeInt(if (bkContractSigned) 1 else 0)
        parcel.writeString(bkLink)
        parcel.writeString(bkRefLink)
        if (odd1 == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(odd1)
        }
        if (odd1Change == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(odd1Change)
        }
        if (odd2 == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(odd2)
        }
        if (oddxChange == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oddxChange)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the creator through the companion named CREATOR; newArray returns an array
     * of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<UIOdds> {
        override fun createFromParcel(parcel: Parcel): UIOdds {
            return UIOdds(parcel)
        }

        override fun newArray(size: Int): Array<UIOdds?> {
            return arrayOfNulls(size)
        }
    }

}

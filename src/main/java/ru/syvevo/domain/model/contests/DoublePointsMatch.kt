/*
 * Pairs an optional int id with optional attributes and parcels both. Each nullable field is
 * marked with a presence flag.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

data class DoublePointsMatch(
    val id: Int?,
    val attributes: DoublePointsMatchAttributesAttributes?
) : Parcelable {
    /**
     * Each field is preceded by a flag int. A 0 means null and nothing more is read for that
     * field; any other value means the payload follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else DoublePointsMatchAttributesAttributes.createFromParcel(
            parcel
        )
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id = 7 this writes 1 then 7. For a null id it writes only 0, which the constructor
        // reads back as null.
        if (id == null)  parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (attributes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoublePointsMatch> {
        override fun createFromParcel(parcel: Parcel): DoublePointsMatch {
            return DoublePointsMatch(parcel)
        }

        override fun newArray(size: Int): Array<DoublePointsMatch?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * An attribute object with no fields whose parcel form is a single int. It still takes one slot
 * that every reader must consume.
 */
package ru.syvevo.domain.model.contests

import android.os.Parcel
import android.os.Parcelable

class DoublePointsMatchAttributesAttributes() : Parcelable {
    constructor(parcel: Parcel) : this() {
        // The value is read and discarded so the parcel position stays aligned with what
        // writeToParcel wrote.
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoublePointsMatchAttributesAttributes> {
        override fun createFromParcel(parcel: Parcel): DoublePointsMatchAttributesAttributes {
            return DoublePointsMatchAttributesAttributes(parcel)
        }

        override fun newArray(size: Int): Array<DoublePointsMatchAttributesAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
